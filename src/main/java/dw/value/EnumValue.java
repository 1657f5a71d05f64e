/*
 * Holds an enum value together with its display text. Instances are made only through the shared
 * Factory.instance, since the constructor is private.
 */
package dw.value;

/**
 * The value of an enum attribute together with its display value.
 */
public class EnumValue
{
    public static class Factory
    {
        /**
         * One shared factory; it holds no state, so a single instance serves every caller.
         */
        public static final Factory instance = new Factory();

        public EnumValue ctor(Object value, String displayValue)
        {
            return new EnumValue(value, displayValue);
        }
    }

    private final Object value;
    private final String displayValue;

    private EnumValue(Object value, String displayValue)
    {
        this.value = value;
        this.displayValue = displayValue;
    }

    /**
     * The value exactly as it was given to ctor.
     */
    public Object getValue()
    {
        return value;
    }
}
