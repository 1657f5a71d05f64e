package dw.io;

import com.dralelor.core.script.capi.adapter.Adapter2;

/**
 * Writes characters to the stream it wraps; close() writes out what is buffered and releases it.
 */
public class Writer<T extends java.io.Writer, F> extends Adapter2<T, F>
{
    protected Writer(F factory, T writer)
    {
        super(factory, writer);
    }

    /**
     * Any IOException from the wrapped writer passes to the caller unchanged.
     */
    public void write(String str) throws java.io.IOException
    {
        impl.write(str);
    }

    /**
     * After close, the wrapped writer is released, so later writes go to a closed stream.
     */
    public void close() throws java.io.IOException
    {
        impl.close();
    }
}
