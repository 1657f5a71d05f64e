// Host stand-in: the path of a resource that permissions are granted on; a site's path is the site ID.
package com.dralelor.component.foundation.acl;

public class ResourcePath
{
    private final String path;

    public ResourcePath(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }
}
