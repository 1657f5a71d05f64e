// Host stand-in: one entry of a remote FTP directory listing.
package com.dralelor.api.net;

import java.util.Date;

public record FTPFileInfo(String name, long size, boolean directory, Date timestamp)
{
}
