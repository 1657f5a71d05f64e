package dw.campaign;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.capi.sourcecode.redirect.InvalidRedirectInfoException;
import com.dralelor.beehive.core.capi.sourcecode.redirect.SourceCodeRedirectInfo;
import com.dralelor.beehive.core.capi.sourcecode.redirect.SourceCodeRedirectResolver;
import com.dralelor.beehive.core.internal.url.URLRedirectLocation;
import com.dralelor.beehive.core.web.sourcecode.SourceCodePreferences;
import com.dralelor.beehive.core.web.sourcecode.SourceCodePreferencesProvider;
import com.dralelor.beehive.core.web.sourcecode.SourceCodePreferencesUnavailableException;
import com.dralelor.beehive.core.web.sourcecode.SourceCodeSessionMgr;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import dw.web.URLRedirect;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Script wrapper over a resolved source code. It exposes the code, its group and its status, and
 * the redirect for the code resolved in the current request.
 */
public class SourceCodeInfo extends Adapter2<com.dralelor.beehive.core.web.sourcecode.SourceCodeInfo, SourceCodeInfo.Factory>
{
    
    /**
     * Creates wrappers and holds the injected collaborators. Instances reach them through
     * __factory().
     */
    public static class Factory extends SimpleAdapterFactory<SourceCodeInfo, com.dralelor.beehive.core.web.sourcecode.SourceCodeInfo>
    {
        @Autowired
        private SourceCodeGroup.Factory sourceCodeGroupFactory;
        
        @Autowired
        private URLRedirect.Factory urlRedirectFactory;
        
        @Autowired
        private SourceCodeSessionMgr sourceCodeSessionMgr;
        
        @Autowired
        private SourceCodePreferencesProvider sourceCodePreferencesProvider;
        
        @Autowired
        private SourceCodeRedirectResolver sourceCodeRedirectResolver;
        
        private SourceCodeGroup.Factory getSourceCodeGroupFactory()
        {
            return this.sourceCodeGroupFactory;
        }
        
        private URLRedirect.Factory getURLRedirectFactory()
        {
            return this.urlRedirectFactory;
        }

        @Override
        public SourceCodeInfo ctor(com.dralelor.beehive.core.web.sourcecode.SourceCodeInfo iobj)
        {
            return new SourceCodeInfo(this, iobj);
        }

        private SourceCodeSessionMgr getSourceCodeSessionMgr()
        {
            return this.sourceCodeSessionMgr;
        }

        private SourceCodePreferencesProvider getSourceCodePreferencesProvider()
        {
            return this.sourceCodePreferencesProvider;
        }

        private SourceCodeRedirectResolver getSourceCodeRedirectResolver()
        {
            return this.sourceCodeRedirectResolver;
        }
    }
    
    /** status value indicating the source code is not active */
    public static final int STATUS_INACTIVE = 1;
    
    /** status value indicating the source code is active */
    public static final int STATUS_ACTIVE = 2;
    
    /** status value indicating the source code is invalid */
    public static final int STATUS_INVALID = 0;
    
    /**
     * Shared fallback used when no source code, or no group, was resolved for the request.
     */
    private static final SourceCodeRedirectInfo HOME_INFO = new SourceCodeRedirectInfo("home");
    
    private static final Logger LOG = Logger.getLogger(SourceCodeInfo.class);
    

    protected SourceCodeInfo(Factory factory, com.dralelor.beehive.core.web.sourcecode.SourceCodeInfo iobj)
    {
        super(factory, iobj);
    }
    
    /**
     * Returns the code
     * @return the code
     */
    public String getCode()
    {
        return impl.getCode();
    }

    /**
     * Returns the source code group. 
     * @return the source code group to which the source code belongs. May return {@code null} 
     * in case no source code group has been found.
     */
    public SourceCodeGroup getGroup()
    {
        // The group comes from this wrapped code. If the code has no group, this returns the null
        // documented above.
        return __factory().getSourceCodeGroupFactory().wrap(impl.getGroup());
    }

    /**
     * Returns the status of the source code. 
     * @return the status of the source code
     * @see #STATUS_ACTIVE
     * @see #STATUS_INACTIVE
     * @see #STATUS_INVALID
     */
    public int getStatus()
    {
        // Status depends only on the group. A code without a group counts as invalid, whatever its
        // own state.
        SourceCodeGroup group = getGroup();
        if (group == null)
        {
            return STATUS_INVALID;
        }
        // The wrapper is unwrapped to the core group type so that isActive() can be read.
        return group.__impl().isActive() ? STATUS_ACTIVE : STATUS_INACTIVE;
    }

    /**
     * Returns the redirect for the source code resolved in the current request.
     * 
     * @return the redirect, or {@code null} in case no redirect can be determined. Without a resolved source code
     * or source code group the home redirect is returned. Otherwise the redirect of the source code group is used;
     * if the group has none, the default active or default inactive redirect from the source code preferences is
     * returned, depending on whether the group is active.
     */
    public URLRedirect getRedirect()
    {
        // This reads the source code resolved for the current request's session, not the code this
        // instance wraps. So two SourceCodeInfo objects in the same request return the same
        // redirect.
        SourceCodeSessionMgr sourceCodeSessionMgr = __factory().getSourceCodeSessionMgr();
        
        // determine resolved source code info
        com.dralelor.beehive.core.web.sourcecode.SourceCodeInfo requestInfo = sourceCodeSessionMgr.getRequestSourceCodeInfo(Request.getCurrent().getSession());
        SourceCodeRedirectInfo redirectInfo = null;
        // Precedence, highest first: no resolved code or no group gives home; otherwise the
        // group's own redirect; otherwise the preference default, picked by whether the group is
        // active.
        if (requestInfo == null)
        {
            // no resolved source code - return home redirect
            redirectInfo = HOME_INFO;
        }
        else
        {
            com.dralelor.beehive.core.capi.sourcecode.SourceCodeGroup group = requestInfo.getGroup();
            if (group == null)
            {
                // no resolved source code group - return home redirect
                redirectInfo = HOME_INFO;
            }
            else
            {
                // determine redirect info
                redirectInfo = group.getRedirectInfo();
                // The preferences are only looked up when the group defines no redirect. That
                // keeps the domain lookup off the common path.
                if (redirectInfo == null)
                {
                    // get the preferences domain
                    Domain domain = DomainProvider.getInstance().getSitePreferenceDomain();
                    SourceCodePreferences preferences;
                    
                    // get the source code preferences
                    try
                    {
                        preferences = __factory().getSourceCodePreferencesProvider().getSourceCodePreferences(domain);
                    }
                    catch (SourceCodePreferencesUnavailableException e)
                    {
                        // Missing preferences are logged and turned into the documented null
                        // instead of being thrown to the script caller.
                        LOG.error("failed to get source code preferences", e);
                        return null;
                    }
                    
                    // get preferred redirect
                    if (group.isActive())
                    {
                        redirectInfo = preferences.getDefaultActiveRedirectInfo();
                    }
                    else
                    {
                        redirectInfo = preferences.getDefaultInactiveRedirectInfo();
                    }
                }
            }
        }
        
        // Every path that gets here has a redirectInfo, either HOME_INFO or one from the group or
        // the preferences. A preference default that is itself null is handed to the resolver as
        // it is.
        try
        {
            return __factory().getURLRedirectFactory().wrap(new URLRedirectLocation(
                            __factory().getSourceCodeRedirectResolver().getRedirectUrl(redirectInfo)));
        }
        catch (InvalidRedirectInfoException e)
        {
            // An unresolvable redirect info is logged and gives null, the same as missing
            // preferences.
            LOG.error("failed to get redirect url", e);
            return null;
        }
    }

}
