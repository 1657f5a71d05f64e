// Host stand-in: a media file of the server, such as a category's image or thumbnail: a file path
// among the static files of a catalog.
package com.dralelor.beehive.core.capi.domain;

public class MediaFile
{
    private final String catalogID;
    private final String path;

    public MediaFile(String catalogID, String path)
    {
        this.catalogID = catalogID;
        this.path = path;
    }

    public String getCatalogID()
    {
        return catalogID;
    }

    public String getPath()
    {
        return path;
    }
}
