/*
 * Exposes a snapshot of an HTTP answer from the order-management service to scripts. The status
 * code, status line and body are each read from the snapshot when asked. Instances come only from
 * the nested factory, because the constructor is private. The annotation ties the class to the
 * OM_SCRIPTAPI_V1 feature under the script name OMResponse.
 */
package dw.om;

import com.dralelor.component.transaction.ocintegration.om.HttpResponseSnapshot;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * What the order-management service answered to OMClient: the status, the status line and the body,
 * an error status included.
 */
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OMResponse")
public class OMResponse extends Adapter2<HttpResponseSnapshot, OMResponse.Factory> {
    /**
     * Its ctor is the only path to an OMResponse, and it hands itself over as the owning factory.
     */
    public static class Factory extends SimpleAdapterFactory<OMResponse, HttpResponseSnapshot> {
        @Override
        public OMResponse ctor(final HttpResponseSnapshot iobj) {
            return new OMResponse(this, iobj);
        }
    }

    private OMResponse(final Factory factory, final HttpResponseSnapshot iobj) {
        super(factory, iobj);
    }

    /**
     * The snapshot's status is passed through unchecked, so an error status comes back as an
     * ordinary number rather than an exception.
     */
    public int getStatusCode() {
        return __impl().statusCode();
    }

    public String getStatusLine() {
        return __impl().statusLine();
    }

    /**
     * The body is returned as the snapshot holds it; it is not parsed or decoded here.
     */
    public String getBody() {
        return __impl().body();
    }
}
