package com.dralelor.pipelet.content;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.xcs.capi.library.Content;
import com.dralelor.beehive.xcs.capi.library.LibraryMgr;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Simple Pipelet to retrieve the Content object for a given content ID.
 */
public class GetContent
    extends Pipelet
{
    /**
     * Input- and output parameter names.
     */
    public static final String DN_CONTENT_ID = "ContentID";
    public static final String DN_CONTENT = "Content";

    @Autowired
    private LibraryMgr libraryMgr;

    /**
     * The execute method. This method obtains the site domain, then retrieves the content with the given ID
     * and puts it into the dictionary if it is online.
     */
    @Override
    public int execute(final PipelineDictionary dict)
    {
        // A missing ID is a routing error, not an exception, so callers can branch on the error
        // exit instead of failing the pipeline.
        final String contentID = (String)dict.get(DN_CONTENT_ID);
        if (contentID == null)
        {
            return PIPELET_ERROR;
        }

        final DomainProvider domainProvider = DomainProvider.getInstance();
        // Lookup is scoped to the current site domain; the same ID in another site is not found
        // here.
        final Content content = libraryMgr.getContent(domainProvider.getSiteDomain(), contentID);
        if (content == null)
        {
            return PIPELET_ERROR;
        }
        else if (content.isOnline() == true)
        {
            // The output is written only on success; on either error path any earlier value under
            // this key is left unchanged.
            dict.put(DN_CONTENT, content);
            return PIPELET_NEXT;
        }
        else
        {
            // Content is offline
            return PIPELET_ERROR;
        }
    }

}
