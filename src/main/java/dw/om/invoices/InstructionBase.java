/*
 * Generic base of the invoices instruction script objects, with record type T and factory type F.
 * The constructor takes both already typed and forwards them to Adapter2.
 */
package dw.om.invoices;

import com.dralelor.api.om.v1.invoices.InstructionBaseOM;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Base of the script objects of invoices instructions, over their records.
 */
public abstract class InstructionBase<T extends InstructionBaseOM, F extends InstructionBase.AbstractFactory<?, ?>> extends Adapter2<T, F> {
    /**
     * Empty base that sets the bound for F; concrete factories extend it.
     */
    public static abstract class AbstractFactory<T extends Adapter<S>, S> extends SimpleAdapterFactory<T, S> {
    }

    /**
     * The parameters are typed F and T, so the compiler checks the pair and no cast is needed.
     */
    protected InstructionBase(final F factory, final T iobj) {
        super(factory, iobj);
    }
}
