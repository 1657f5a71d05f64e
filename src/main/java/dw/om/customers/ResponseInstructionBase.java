/*
 * Generic base of the customers answer script objects, with record type T and factory type F. The
 * constructor takes a loosely typed factory and record and casts them to F and T before handing
 * them to Adapter2.
 */
package dw.om.customers;

import com.dralelor.api.om.v1.customers.ResponseInstructionBaseOM;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Base of the script objects of customers answers to instructions, over their records.
 */
public abstract class ResponseInstructionBase<T extends ResponseInstructionBaseOM, F extends ResponseInstructionBase.AbstractFactory<?, ?>> extends Adapter2<T, F> {
    /**
     * Empty base that defines the factory bound; concrete answer factories extend it.
     */
    public static abstract class AbstractFactory<T extends Adapter<S>, S> extends SimpleAdapterFactory<T, S> {
    }

    /**
     * Under erasure these casts check nothing at run time, so callers must pass a factory and
     * record that match the subclass's F and T.
     */
    @SuppressWarnings("unchecked")
    protected ResponseInstructionBase(final AbstractFactory<?, ?> factory, final ResponseInstructionBaseOM iobj) {
        super((F)factory, (T)iobj);
    }
}
