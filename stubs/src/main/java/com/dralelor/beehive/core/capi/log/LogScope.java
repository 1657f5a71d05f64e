// Host stand-in: the levels of the host's log.
package com.dralelor.beehive.core.capi.log;

public enum LogScope
{
    DEBUG, INFO, WARN, ERROR
}
