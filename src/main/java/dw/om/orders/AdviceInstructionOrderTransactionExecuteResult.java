/*
 * Wraps the record of an order transaction result as a script object that has no accessors of its
 * own. The constructor is private, so the nested factory's ctor is the only path to an instance,
 * and the wrapper keeps that factory as its owner.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.orders.AdviceInstructionOrderTransactionExecuteResultOM;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The script object of the result of an order transaction, over its record.
 */
public class AdviceInstructionOrderTransactionExecuteResult extends Adapter2<AdviceInstructionOrderTransactionExecuteResultOM, AdviceInstructionOrderTransactionExecuteResult.Factory>
{
    /**
     * The factory turns a result record into its script object; each call wraps the given record
     * in a new instance.
     */
    public static class Factory extends SimpleAdapterFactory<AdviceInstructionOrderTransactionExecuteResult, AdviceInstructionOrderTransactionExecuteResultOM>
    {
        @Override
        public AdviceInstructionOrderTransactionExecuteResult ctor(final AdviceInstructionOrderTransactionExecuteResultOM iobj)
        {
            // Passes this factory so the wrapper can reach it later through Adapter2.
            return new AdviceInstructionOrderTransactionExecuteResult(this, iobj);
        }
    }

    /**
     * Private, so instances can only come from Factory.ctor.
     */
    private AdviceInstructionOrderTransactionExecuteResult(final Factory factory, final AdviceInstructionOrderTransactionExecuteResultOM iobj)
    {
        super(factory, iobj);
    }
}
