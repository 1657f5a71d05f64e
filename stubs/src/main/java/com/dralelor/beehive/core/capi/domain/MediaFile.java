// Host stand-in: a media file of the server, such as a category's image or thumbnail.
package com.dralelor.beehive.core.capi.domain;

public class MediaFile
{
}
