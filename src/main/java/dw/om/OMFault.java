/*
 * Wraps a fault record from the order-management service as a script object whose code and message
 * are read from that record on each call. The constructor is private, so the nested factory is the
 * only way to build one. OMFaultException builds its message from these two getters.
 */
package dw.om;

import com.dralelor.component.transaction.ocintegration.om.OMFaultRecord;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A fault that the order-management service answered with: its code and message.
 */
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OMFault")
public class OMFault extends Adapter2<OMFaultRecord, OMFault.Factory> {
    /**
     * Passes itself to the new wrapper, so each OMFault keeps a link to the factory that made it.
     */
    public static class Factory extends SimpleAdapterFactory<OMFault, OMFaultRecord> {
        @Override
        public OMFault ctor(final OMFaultRecord iobj) {
            return new OMFault(this, iobj);
        }
    }

    private OMFault(final Factory factory, final OMFaultRecord iobj) {
        super(factory, iobj);
    }

    /**
     * Nothing is cached, so the value always matches the wrapped record.
     */
    public String getCode() {
        return __impl().getCode();
    }

    public String getMessage() {
        return __impl().getMessage();
    }
}
