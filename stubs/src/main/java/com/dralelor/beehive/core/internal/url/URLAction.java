// Host stand-in: what a URL calls on the server, as it appears in the URL's path.
package com.dralelor.beehive.core.internal.url;

public interface URLAction
{
    String getPath();
}
