// Host stand-in: shows sensitive values (card and account numbers, codes) shortened or masked.
package com.dralelor.beehive.core.capi.crypt;

public class EncryptedAttributeDisplayUtils
{
    /**
     * The last digits characters of the value (all of a shorter one); null stays null.
     */
    public static String last(String value, int digits)
    {
        return value == null ? null : value.substring(Math.max(0, value.length() - digits));
    }

    /**
     * The value with every character but the last digits replaced by '*'; null stays null.
     */
    public static String mask(String value, int digits)
    {
        return value == null ? null : "*".repeat(Math.max(0, value.length() - digits)) + last(value, digits);
    }
}
