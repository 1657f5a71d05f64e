package dw.util;

/**
 * An unchangeable sequence of bytes.
 */
public class Bytes
{
    public static class Factory
    {
        public static final Factory instance = new Factory();

        /**
         * A Bytes holding a copy of the array.
         */
        public Bytes create(byte[] bytes)
        {
            // Copied so that later changes to the caller's array do not reach this Bytes.
            return new Bytes(bytes.clone());
        }

        /**
         * A Bytes holding a copy of length bytes from offset on.
         */
        public Bytes create(byte[] bytes, int offset, int length)
        {
            byte[] copy = new byte[length];
            // Throws IndexOutOfBoundsException if offset plus length runs past the array. For
            // example, offset 2 and length 3 copy bytes 2 to 4.
            System.arraycopy(bytes, offset, copy, 0, length);
            return new Bytes(copy);
        }
    }

    private final byte[] bytes;

    private Bytes(byte[] bytes)
    {
        this.bytes = bytes;
    }

    /**
     * A copy of the bytes.
     */
    public byte[] __toArray()
    {
        return bytes.clone();
    }
}
