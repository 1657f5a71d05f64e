/*
 * Generic base of the customers instruction script objects: T is the record type and F the factory
 * type, and both are handed to Adapter2. Subclasses pass the factory and record with loose types,
 * and the constructor casts them to F and T.
 */
package dw.om.customers;

import com.dralelor.api.om.v1.customers.InstructionBaseOM;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Base of the script objects of customers instructions, over their records.
 */
public abstract class InstructionBase<T extends InstructionBaseOM, F extends InstructionBase.AbstractFactory<?, ?>> extends Adapter2<T, F> {
    /**
     * Empty base that sets the bound F must meet; concrete factories extend it.
     */
    public static abstract class AbstractFactory<T extends Adapter<S>, S> extends SimpleAdapterFactory<T, S> {
    }

    /**
     * The casts to type variables are unchecked because of erasure, so a mismatched factory or
     * record is not rejected here.
     */
    @SuppressWarnings("unchecked")
    protected InstructionBase(final AbstractFactory<?, ?> factory, final InstructionBaseOM iobj) {
        super((F)factory, (T)iobj);
    }
}
