/*
 * Wraps a core media file for scripts. Factory.ctor makes each wrapper bound to itself, and getURL
 * turns the wrapped file's catalog ID and path into a static URL.
 */
package dw.content;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A media file, such as an image.
 */
public class MediaFile extends Adapter2<com.dralelor.beehive.core.capi.domain.MediaFile, MediaFile.Factory>
{
    public static class Factory extends SimpleAdapterFactory<MediaFile, com.dralelor.beehive.core.capi.domain.MediaFile>
    {
        @Override
        public MediaFile ctor(final com.dralelor.beehive.core.capi.domain.MediaFile iobj)
        {
            return new MediaFile(this, iobj);
        }
    }

    private MediaFile(final Factory factory, final com.dralelor.beehive.core.capi.domain.MediaFile iobj)
    {
        super(factory, iobj);
    }

    /**
     * The static URL of the file in its catalog.
     */
    public dw.web.URL getURL()
    {
        // Builds the URL in the catalog context from the catalog ID and path; a new URL on every
        // call.
        return dw.web.URLUtils.staticURL(dw.web.URLUtils.CONTEXT_CATALOG, impl.getCatalogID(), impl.getPath());
    }
}
