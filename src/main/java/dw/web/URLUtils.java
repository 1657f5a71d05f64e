package dw.web;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.internal.url.URLParameterSet;
import com.dralelor.beehive.core.internal.url.URLPipelineAction;
import com.dralelor.beehive.foundation.util.URLUtils2;
import com.dralelor.beehive.xcs.capi.library.Library;
import com.dralelor.beehive.xcs.capi.library.LibraryMgr;
import com.dralelor.component.mvc.capi.catalog.MVCatalogMgr;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.core.script.util.ScriptableAsMapWrapper;
import com.dralelor.kernel.spring.BeanRef;
import com.dralelor.kernel.spring.Beans;

import dw.catalog.Catalog;
import dw.catalog.CatalogMgr;

import java.util.Map;

import javax.inject.Provider;

/**
 * The URLUtils API provides functions for generating URLs. Pipelet parameters or directives like &lt;isredirect&gt; often expect strings; such a string can be created by
 * toString() for every created URL object.
 *
 * @example Example of how to create a URL
 * <assetScript>function execute(args : PipelineDictionary) : Number {
 * var url : dw.web.URL = dw.web.URLUtils.url("Account-Show");
 * return PIPELET_NEXT;
 * }
 * </assetScript>
 */
@SuppressWarnings({ "PMD.AvoidDeeplyNestedIfStmts", "PMD.CyclomaticComplexity", "PMD.ExcessiveClassLength", "PMD.ExcessiveMethodLength", "PMD.NPathComplexity", "PMD.ShortMethodName", "PMD.TooManyMethods" })
public class URLUtils extends API {
	/** Lazily loaded {@link MVCatalogMgr} instance. */
	private static MVCatalogMgr mvcCatalogMgr;

	/**
	 * Returns the global {@link MVCatalogMgr} instance.
	 *
	 * @return Global {@link MVCatalogMgr} instance.
	 */
	private static MVCatalogMgr mvcCatalogMgr() {
		// Lazy lookup without synchronization. Concurrent first calls may each fetch the bean,
		// which is harmless only as long as the bean is a singleton.
		if (mvcCatalogMgr == null) {
			mvcCatalogMgr = Beans.getBean(MVCatalogMgr.class);
		}
		return mvcCatalogMgr;
	}

	/** Lazily loaded {@link LibraryMgr} instance. */
	private static LibraryMgr libraryMgr;

	/**
	 * Returns the global {@link LibraryMgr} instance.
	 *
	 * @return Global {@link LibraryMgr} instance.
	 */
	private static LibraryMgr libraryMgr() {
		// Same unsynchronized lazy lookup as mvcCatalogMgr().
		if (libraryMgr == null) {
			libraryMgr = Beans.getBean(LibraryMgr.class);
		}
		return libraryMgr;
	}

	/** Lazily loaded {@link URLUtils2} instance. */
	private static URLUtils2 urlUtils;

	/**
	 * Returns the global {@link URLUtils2} instance.
	 *
	 * @return Global {@link URLUtils2} instance.
	 */
	private static URLUtils2 urlUtils() {
		// Same unsynchronized lazy lookup as mvcCatalogMgr().
		if (urlUtils == null) {
			urlUtils = Beans.getBean(URLUtils2.class);
		}
		return urlUtils;
	}

	/** Injected {@link URL.Factory} instance. */
	private static final Provider<URL.Factory> urlFactory = new BeanRef(URL.Factory.class);

	/** Identifies the current catalog domain. */
	public static final String CONTEXT_CATALOG = "ContextCatalog";

	/** Identifies the current library domain. */
	public static final String CONTEXT_LIBRARY = "ContextLibrary";


	/** Identifies the global storefront domain. */
	public static final String CONTEXT_SITE = "ContextSite";


	// Static utility; not instantiable.
	private URLUtils() {}

	/**
	 * Returns the root URL for the current request.
	 *
	 * @deprecated Deprecated API.
	 */
	@Deprecated
	public static URL webRoot() {
		return urlFactory.get().wrap(urlUtils().webRoot(getRequest()));
	}

	/**
	 * Returns the absolute webroot URL for the current request.
	 *
	 * @deprecated Deprecated API.
	 */
	@Deprecated
	public static URL absWebRoot() {
		return urlFactory.get().wrap(urlUtils().absWebRoot(getRequest()));
	}

	/**
	 * Creates an HTTP URL pointing to the web root for the current request.
	 *
	 * @deprecated Deprecated API.
	 */
	@Deprecated
	public static URL httpWebRoot() {
		return urlFactory.get().wrap(urlUtils().httpWebRoot(getRequest()));
	}

	/**
	 * Creates an HTTPS URL pointing to the web root for the current request.
	 *
	 * @deprecated Deprecated API.
	 */
	@Deprecated
	public static URL httpsWebRoot() {
		return urlFactory.get().wrap(urlUtils().httpsWebRoot(getRequest()));
	}


	/**
	 * Creates an absolute URL for the given action and parameters. Null parameters are skipped.
	 */
	public static URL abs(final URLAction action, final URLParameter... params) {
		// The null check on individual parameters happens in getURLParameterSet. A null action,
		// however, throws here.
		return urlFactory.get().wrap(urlUtils().abs(getRequest(), action.__impl(), getURLParameterSet(params)));
	}

	/**
	 * Creates an absolute URL. The appendSID flag is ignored.
	 *
	 * @deprecated Use {@link #abs(URLAction, URLParameter[])} instead.
	 */
	@Deprecated
	public static URL abs(final boolean appendSID, final URLAction action, final URLParameter... params) {
		return urlFactory.get().wrap(urlUtils().abs(getRequest(), action.__impl(), getURLParameterSet(params)));
	}

	/**
	 * This is the same as calling {@link #url(java.lang.String, java.lang.String[]) }, but creates an absolute URL.
	 */
	public static URL abs(final String action, final String... namesAndParams) {
		// The action string is wrapped as a pipeline action, in the form pipeline name, '-', start
		// node name.
		return urlFactory.get().wrap(urlUtils().abs(getRequest(), new URLPipelineAction(action), getURLParameterSet(namesAndParams)));
	}

	/**
	 * @deprecated use {@link #abs(URLAction, URLParameter[])} instead.
	 */
	@Deprecated
	public static URL abs(final boolean appendSID, final String action, final String... namesAndParams) {
		return urlFactory.get().wrap(urlUtils().abs(getRequest(), new URLPipelineAction(action), getURLParameterSet(namesAndParams)));
	}

	/**
	 * Creates an absolute HTTP URL for the given action and parameters.
	 */
	public static URL http(final URLAction action, final URLParameter... params) {
		return urlFactory.get().wrap(urlUtils().http(getRequest(), action.__impl(), getURLParameterSet(params)));
	}

	/**
	 * Creates an absolute HTTP URL. The appendSID flag is ignored.
	 *
	 * @deprecated Use {@link #http(URLAction, URLParameter[])} insetad.
	 */
	@Deprecated
	public static URL http(final boolean appendSID, final URLAction action, final URLParameter... params) {
		return urlFactory.get().wrap(urlUtils().http(getRequest(), action.__impl(), getURLParameterSet(params)));
	}

	/**
	 * This is the same as calling {@link #url(java.lang.String, java.lang.String[]) }, but creates an absolute HTTP URL.
	 */
	public static URL http(final String action, final String... namesAndParams) {
		return urlFactory.get().wrap(urlUtils().http(getRequest(), new URLPipelineAction(action), getURLParameterSet(namesAndParams)));
	}

	/** @deprecated Use {@link #http(String, java.lang.String[]) }. */
	@Deprecated
	public static URL http(final boolean appendSID, final String action, final String... namesAndParams) {
		return urlFactory.get().wrap(urlUtils().http(getRequest(), new URLPipelineAction(action), getURLParameterSet(namesAndParams)));
	}

	/**
	 * Creates an absolute HTTPS URL for the given action and parameters.
	 */
	public static URL https(final URLAction action, final URLParameter... params) {
		return urlFactory.get().wrap(urlUtils().https(getRequest(), action.__impl(), getURLParameterSet(params)));
	}

	/**
	 * Creates an absolute HTTPS URL. The appendSID flag is ignored.
	 *
	 * @deprecated Use {@link #https(URLAction, URLParameter[])} instead.
	 */
	@Deprecated
	public static URL https(final boolean appendSID, final URLAction action, final URLParameter... params) {
		return urlFactory.get().wrap(urlUtils().https(getRequest(), action.__impl(), getURLParameterSet(params)));
	}

	/**
	 * This is the same as calling {@link #url(java.lang.String, java.lang.String[]) }, but creates an absolute HTTPS URL.
	 */
	public static URL https(final String action, final String... namesAndParams) {
		return urlFactory.get().wrap(urlUtils().https(getRequest(), new URLPipelineAction(action), getURLParameterSet(namesAndParams)));
	}

	/** @deprecated Use {@link #https(String, java.lang.String[]) } insetad. */
	@Deprecated
	public static URL https(final boolean appendSID, final String action, final String... namesAndParams) {
		return urlFactory.get().wrap(urlUtils().https(getRequest(), new URLPipelineAction(action), getURLParameterSet(namesAndParams)));
	}

	/**
	 * This method returns an {@link URL} object for a {@link URLAction}. The result of the call is a {@link URL} object, which contains the context-relative URL for a
	 * self-created {@link URLAction}.
	 */
	public static URL url(final URLAction action, final URLParameter... params) {
		// The flag passed here has no effect; the three-argument overload ignores it.
		return url(true, action, params);
	}

	/**
	 * Creates a URL for the given action and parameters. The appendSID flag is ignored.
	 *
	 * @deprecated Use {@link #url(URLAction, URLParameter[]) } instead.
	 */
	@Deprecated
	public static URL url(final boolean appendSID, final URLAction action, final URLParameter... params) {
		return urlFactory.get().wrap(urlUtils().url(getRequest(), action.__impl(), getURLParameterSet(params)));
	}

	/**
	 * This is a shorthand notation for the creation of an URL. The action describes the called pipeline, followed by the pipeline start node name, separated by a
	 * '-'. The remaining arguments are alternating parameter names and values.
	 */
	public static URL url(final String action, final String... namesAndParams) {
		// The flag passed here has no effect; the three-argument overload ignores it.
		return url(true, action, namesAndParams);
	}

	/**
	 * This is a shorthand notation for the creation of an URL. The action describes the called pipeline, followed by the pipeline start node name, separated by a
	 * '-'. The appendSID flag is ignored.
	 *
	 * @deprecated Use {@link #url(String, java.lang.String[]) }.
	 */
	@Deprecated
	public static URL url(final boolean appendSID, final String action, final String... namesAndParams) {
		return urlFactory.get().wrap(urlUtils().url(getRequest(), new URLPipelineAction(action), getURLParameterSet(namesAndParams)));
	}

	/**
	 * Returns an HTTP continue URL for the current request.
	 */
	public static URL httpContinue() {
		return urlFactory.get().wrap(urlUtils().httpContinue(getRequest()));
	}

	/**
	 * Returns an HTTPS continue URL for the current request.
	 */
	public static URL httpsContinue() {
		return urlFactory.get().wrap(urlUtils().httpsContinue(getRequest()));
	}

	/**
	 * Returns a URL for a static resource. The URL generated depends on the compound key of the context and contextID parameters. The parameter relPath points to the
	 * relative location of the static resource. Example: <blockquote>
	 *
	 * <pre>
	 * URL url = URLUtils.staticURL(URLUtils.CONTEXT_LIBRARY, "SharedLibrary", "/content/a.jpg");
	 * </pre>
	 *
	 * </blockquote> The context is one of {@link #CONTEXT_CATALOG}, {@link #CONTEXT_LIBRARY} or {@link #CONTEXT_SITE}. For the catalog and library contexts an empty
	 * contextID selects the site's catalog or library.
	 */
	public static URL staticURL(final String context, final String contextID, final String relPath) {
		return urlFactory.get().wrap(urlUtils().staticURL(getRequest(), getContextPath(context, contextID), relPath));
	}

	/**
	 * Returns an absolute image URL. The URL generated depends on the triple of context, contextID and relPath. The parameter transform specifies the image
	 * transformation as a Map or JavaScript object.
	 */
	public static URL imageURL(final String context, final String contextID, final String relPath, final Object transform) {
		// Image URLs are always absolute, so this simply delegates to absImage.
		return absImage(context, contextID, relPath, transform);
	}

	/**
	 * Returns a HTTP URL for a static resource. See {@link #staticURL(java.lang.String, java.lang.String, java.lang.String) } for details.
	 */
	public static URL httpStatic(final String context, final String contextID, final String relPath) {
		return urlFactory.get().wrap(urlUtils().httpStatic(getRequest(), getContextPath(context, contextID), relPath));
	}

	/**
	 * Returns a HTTP URL for a static resource. See {@link #staticURL(java.lang.String, java.lang.String, java.lang.String) } for details.
	 *
	 * @param host
	 *        Host of the generated URL.
	 */
	public static URL httpStatic(final String host, final String context, final String contextID, final String relPath) {
		return urlFactory.get().wrap(urlUtils().httpStatic(getRequest(), host, getContextPath(context, contextID), relPath));

	}

	/**
	 * Returns a HTTPS URL for a static resource. See #staticURL For details
	 */
	public static URL httpsStatic(final String context, final String contextID, final String relPath) {
		return urlFactory.get().wrap(urlUtils().httpsStatic(getRequest(), getContextPath(context, contextID), relPath));
	}

	/**
	 * Returns a HTTPS URL for a static resource. See #staticURL for details.
	 *
	 * @param host
	 *        Host of the generated URL.
	 */
	public static URL httpsStatic(final String host, final String context, final String contextID, final String relPath) {
		return urlFactory.get().wrap(urlUtils().httpsStatic(getRequest(), host, getContextPath(context, contextID), relPath));

	}

	/**
	 * Returns a HTTPS Image URL. See #imageURL for details.
	 */
	public static URL httpsImage(final String context, final String contextID, final String relPath, final Object transform) {
		// A scheme of "https" forces the protocol. absImage passes null instead, leaving the
		// protocol to the shared builder.
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(),  "https", getContextPath(context, contextID), relPath, asTransformMap(transform)));
	}

	/**
	 * Returns a HTTPS Image URL. See #imageURL for details.
	 *
	 * @param host
	 *        Host of the generated URL.
	 */
	public static URL httpsImage(final String host, final String context, final String contextID, final String relPath, final Object transform) {
		// The host overloads call a different absImage signature with a trailing false. The exact
		// meaning of that flag is defined by URLUtils2.
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(),  "https", host, getContextPath(context, contextID), relPath, asTransformMap(transform), false));

	}

	/**
	 * Returns a HTTP Image URL. See #imageURL for details.
	 */
	public static URL httpImage(final String context, final String contextID, final String relPath, final Object transform) {
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(), "http", getContextPath(context, contextID), relPath, asTransformMap(transform)));
	}

	/**
	 * Returns a HTTP Image URL. See #imageURL for details.
	 *
	 * @param host
	 *        Host of the generated URL.
	 */
	public static URL httpImage(final String host, final String context, final String contextID, final String relPath, final Object transform) {
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(),  "http", host, getContextPath(context, contextID), relPath, asTransformMap(transform), false));

	}


	/**
	 * Returns an absolute static URL. See #staticURL for details.
	 */
	public static URL absStatic(final String context, final String contextID, final String relPath) {
		return urlFactory.get().wrap(urlUtils().absStatic(getRequest(), getContextPath(context, contextID), relPath));
	}

	/**
	 * Returns an absolute image URL. See #imageURL for details.
	 */
	public static URL absImage(final String context, final String contextID, final String relPath, final Object transform) {
		// A null scheme means no protocol is forced; compare httpImage and httpsImage.
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(), null, getContextPath(context, contextID), relPath, asTransformMap(transform)));
	}

	/**
	 * Returns a static URL without a context. See #staticURL for details.
	 */
	public static URL staticURL(final String relPath) {
		// A null context path produces a URL without any catalog or library domain.
		return urlFactory.get().wrap(urlUtils().staticURL(getRequest(), null, relPath));
	}

	/**
	 * Returns an absolute image URL. See #imageURL for details.
	 */
	public static URL imageURL(final String relPath, final Object transform) {
		return absImage(relPath, transform);
	}

	/**
	 * Returns a HTTP static URL. See #httpStatic for details.
	 */
	public static URL httpStatic(final String relPath) {
		return urlFactory.get().wrap(urlUtils().httpStatic(getRequest(), null, relPath));
	}

	/**
	 * Returns a HTTP static URL. See #httpStatic for details.
	 *
	 * @param host
	 *        Host of the generated URL.
	 */
	public static URL httpStatic(final String host, final String relPath) {
		return urlFactory.get().wrap(urlUtils().httpStatic(getRequest(), host, null, relPath));
	}

	/**
	 * Returns a HTTP image URL. See #httpImage for details.
	 */
	public static URL httpImage(final String relPath, final Object transform) {
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(), "http", null, relPath, asTransformMap(transform)));
	}

	/**
	 * Returns a HTTP image URL. See #httpImage for details.
	 *
	 * @param host
	 *        Host of the generated URL.
	 */
	public static URL httpImage(final String host, final String relPath, final Object transform) {
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(), "http", host, null, relPath, asTransformMap(transform), false));
	}

	/**
	 * Returns a HTTPS static URL. See #httpsStatic for details.
	 */
	public static URL httpsStatic(final String relPath) {
		return urlFactory.get().wrap(urlUtils().httpsStatic(getRequest(), null, relPath));
	}

	/**
	 * Returns a HTTPS static URL. See #httpsStatic for details.
	 *
	 * @param host
	 *        Host of the generated URL.
	 */
	public static URL httpsStatic(final String host, final String relPath) {
		return urlFactory.get().wrap(urlUtils().httpsStatic(getRequest(), host, null, relPath));
	}

	/**
	 * Returns a HTTPS image URL. See #httpsImage for details.
	 */
	public static URL httpsImage(final String relPath, final Object transform) {
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(), "https", null, relPath, asTransformMap(transform)));
	}

	/**
	 * Returns a HTTPS image URL. See #httpsImage for details.
	 *
	 * @param host
	 *        Host of the generated URL.
	 */
	public static URL httpsImage(final String host, final String relPath, final Object transform) {
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(), "https", host, null, relPath, asTransformMap(transform), false));
	}

	/**
	 * Returns an absolute static URL without a context. See staticURL for details.
	 */
	public static URL absStatic(final String relPath) {
		return urlFactory.get().wrap(urlUtils().absStatic(getRequest(), null, relPath));
	}

	/**
	 * Returns an absolute image URL. See #imageURL for details.
	 */
	public static URL absImage(final String relPath, final Object transform) {
		return urlFactory.get().wrap(urlUtils().absImage(getRequest(), null, null, relPath, asTransformMap(transform)));
	}

	/**
	 * Returns a session redirect URL for the given host and target URL.
	 *
	 * @param host
	 *        The host of the redirect
	 * @param url
	 *        The target URL, may be null.
	 */
	public static URL sessionRedirect(final String host, final URL url) {
		// A null target URL is passed on as null. The final true selects the mode that is not
		// HTTP-only; sessionRedirectHttpOnly passes false.
		return urlFactory.get().wrap(urlUtils().sessionRedirect(host, url == null ? null : url.__impl(), true));
	}

	/**
	 * Same as {@link #sessionRedirect(java.lang.String, dw.web.URL) }, but creates an HTTP-only session redirect URL.
	 *
	 * @param host
	 *        The host of the redirect
	 * @param url
	 *        The target URL, may be null.
	 */
	public static URL sessionRedirectHttpOnly(final String host, final URL url) {
		return urlFactory.get().wrap(urlUtils().sessionRedirect(host, url == null ? null : url.__impl(), false));
	}


	/**
	 * Returns the continue URL for the current request.
	 */
	public static URL continueURL() {
		return urlFactory.get().wrap(urlUtils().continueURL(getRequest()));
	}

	/**
	 * Returns the starting storefront page URL.
	 */
	public static URL home() {
		// A null scheme leaves the protocol choice to home(); the http and https variants force
		// it.
		return urlFactory.get().wrap(urlUtils().home(null));
	}

	/**
	 * Returns the (http) starting storefront page URL.
	 */
	public static URL httpHome() {
		return urlFactory.get().wrap(urlUtils().home("http"));
	}

	/**
	 * Returns the (https) starting storefront page URL.
	 */
	public static URL httpsHome() {
		return urlFactory.get().wrap(urlUtils().home("https"));
	}

    /**
     * Gets a Map object based on assigned JavaScript object
     * @param obj JavaScript object to wrap with Map adapter
     * @return Map adapter
     */
    private static Map<String, Object> asTransformMap(final Object obj) {
    	// A null transform passes through as null, meaning no transformation. Any other object
    	// that cannot be wrapped as a map is rejected rather than ignored.
    	Map<String, Object> parameter = null;
    	if (obj != null) {
    		parameter = ScriptableAsMapWrapper.getMapWrapper(obj);
    		if (parameter == null) {
    			throw new IllegalArgumentException("Transformation parameter for image urls must be a Map or a JavaScript object.");
    		}
    	}
    	return parameter;
    }

	// Maps a context constant and ID to the domain path used for static and image URLs. Null is
	// returned for a null type, for CONTEXT_SITE, for any unknown type, and when the catalog or
	// library cannot be resolved. All of these produce a context-less URL.
	private static String getContextPath(final String contextType, final String contextName) {
		String contextPath = null;

		if (contextType == null) {
			contextPath = null;
		}
		else if (contextType.equals(URLUtils.CONTEXT_CATALOG)) {
			// Catalog IDs are not trimmed, so a whitespace-only contextName is used as given. For
			// library IDs, by contrast, whitespace-only input falls back to the site library.
			final String catalogID = ((contextName != null) && (contextName.length() > 0)) ? contextName : getSiteCatalogID();
			// No explicit ID and no site catalog gives no catalog path at all, rather than a path
			// built around a null ID.
			if (catalogID == null) {
				return null;
			}

			// Builds the path as organization domain name, '-', catalog ID, for example
			// "Org-storefront" for organization "Org" and catalog "storefront". getOrganizationID
			// looks up the site catalog, not the requested one, so an explicit catalog ID is still
			// prefixed with the site's organization.
			contextPath = getOrganizationID() + '-' + catalogID;
		}
		else if (contextType.equals(URLUtils.CONTEXT_LIBRARY)) {
			Library referencedLibrary = null;
			String libraryID;
			libraryID = (contextName != null) && (contextName.trim().length() > 0) ? contextName.trim() : null;
			if (libraryID != null) {
				referencedLibrary = libraryMgr().getLibrary(DomainProvider.getInstance().getOrganizationDomain(), libraryID);
			}
			// An unknown library ID silently falls back to the site's library instead of failing.
			// A mistyped ID therefore yields a site-library URL.
			if (referencedLibrary == null) {
				referencedLibrary = libraryMgr().getLibraryForSite(DomainProvider.getInstance().getSiteDomain());
			}
			// Neither the named library nor a site library exists, so no context path is built.
			if (referencedLibrary == null) {
				return null;
			}
			contextPath = referencedLibrary.getDomain().getDomainName();
		}
		else if (contextType.equals(URLUtils.CONTEXT_SITE)) {
			contextPath = null;
		}

		return contextPath;
	}

	// Every URL builder depends on a current request bound to the thread, so calls from a thread
	// without one fail fast here.
	private static Request getRequest() {
		final Request req = Request.getCurrent();
		if (req == null) throw new IllegalStateException("No request is associated with the calling thread");
		return req;
	}

	// Returns null, not an empty set, when there are no parameters or all of them are null. The
	// set is only created on the first non-null parameter, so callers must accept a null parameter
	// set.
	private static URLParameterSet getURLParameterSet(final URLParameter... params) {
		URLParameterSet set = null;
		if ((params != null) && (params.length > 0)) {
			for (final URLParameter param : params) {
				if (param != null) {
					if (set == null) set = new URLParameterSet();
					set.addURLParameter(param.__impl());
				}
			}
		}
		return set;
	}

	// Pairs names with values in argument order, so the index advances twice per round. An
	// odd-length array leaves the last name without a value, and it is added with an empty string.
	// A null name drops its whole pair without shifting the rest, so {"a", "1", null, "2", "b"}
	// yields a=1 and b="". A null value becomes an empty string. Unlike the URLParameter variant,
	// a non-empty array always yields a set, even when every name is null.
	private static URLParameterSet getURLParameterSet(final String... namesAndValues) {
		URLParameterSet set = null;
		if ((namesAndValues != null) && (namesAndValues.length > 0)) {
			set = new URLParameterSet();
			for (int i = 0; i < namesAndValues.length; i++) {
				final String name = namesAndValues[i];
				// Steps onto the value slot; the loop's own increment then moves to the next name.
				i++;
				String value = null;
				// Guards the trailing name of an odd-length array, which has no value slot.
				if (i < namesAndValues.length) {
					value = namesAndValues[i];
				}
				if (name != null) {
					if (value == null) {
						value = "";
					}
					set.addURLParameter(name, value);
				}
			}
		}
		return set;
	}

	/**
	 * Returns the ID of the catalog associated with the current site or null if no catalog is associated with the site.
	 */
	private static String getSiteCatalogID() {
		final Catalog siteCatalog = CatalogMgr.getSiteCatalog();
		return (siteCatalog != null) ? siteCatalog.getID() : null;
	}

	/**
	 * Returns the ID of the organization containing the catalog associated with the current site or, if no catalog is associated with the site, of the site's organization.
	 */
	private static String getOrganizationID() {
		return getSiteCatalogID() != null ? mvcCatalogMgr().getSiteCatalog(DomainProvider.getInstance().getSiteDomain()).getOrganization().getDomain().getDomainName() : DomainProvider.getInstance().getOrganizationDomain().getDomainName();
	}

}
