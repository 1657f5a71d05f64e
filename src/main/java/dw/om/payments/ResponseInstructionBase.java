/*
 * Generic base of the payments answer script objects: T is the record type and F the factory type.
 * The constructor receives both already typed and passes them straight to Adapter2.
 */
package dw.om.payments;

import com.dralelor.api.om.v1.payments.ResponseInstructionBaseOM;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Base of the script objects of payments answers to instructions, over their records.
 */
public abstract class ResponseInstructionBase<T extends ResponseInstructionBaseOM, F extends ResponseInstructionBase.AbstractFactory<?, ?>> extends Adapter2<T, F> {
    /**
     * Empty base that bounds F; concrete answer factories extend it.
     */
    public static abstract class AbstractFactory<T extends Adapter<S>, S> extends SimpleAdapterFactory<T, S> {
    }

    /**
     * Typed as F and T, so the compiler checks the pair and no cast is needed.
     */
    protected ResponseInstructionBase(final F factory, final T iobj) {
        super(factory, iobj);
    }
}
