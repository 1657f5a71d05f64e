package dw.customer;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The base of script objects that hold encrypted values, such as payment instruments.
 */
public abstract class EncryptedObject<T, F> extends Adapter2<T, F>
{
    /**
     * Adds nothing to SimpleAdapterFactory. It gives factories of encrypted objects a common base
     * type.
     */
    public abstract static class AbstractFactory<T, S> extends SimpleAdapterFactory<T, S>
    {
    }

    /**
     * Protected, so it is only built by subclasses.
     */
    protected EncryptedObject(F factory, T object)
    {
        super(factory, object);
    }
}
