package dw.om.common;

/**
 * The script form of record enums, converted to and from them by constant name; no constants are
 * named in this code.
 */
public enum InvoiceAdviceTransactionTypeEnum
{
    ;

    /**
     * Exact, case-sensitive lookup. An unknown name throws IllegalArgumentException, and a null
     * one throws NullPointerException.
     */
    public static InvoiceAdviceTransactionTypeEnum __valueOf(final String name)
    {
        return valueOf(name);
    }
}
