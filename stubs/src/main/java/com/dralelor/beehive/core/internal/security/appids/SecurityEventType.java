// Host stand-in: the kinds of security events that the server's intrusion detection records.
package com.dralelor.beehive.core.internal.security.appids;

public enum SecurityEventType
{
    ATTEMPT_TO_UPLOAD_OR_ACCESS_FILE_IN_ILLEGAL_LOCATION
}
