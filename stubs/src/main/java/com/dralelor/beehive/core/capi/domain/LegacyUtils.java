// Host stand-in: the server's helper that reads a value of an older kind as a string.
package com.dralelor.beehive.core.capi.domain;

public class LegacyUtils
{
    /**
     * The value's string form; null stays null.
     */
    public static String safeGet(Object value)
    {
        return value == null ? null : value.toString();
    }
}
