/*
 * Wraps a host fulfillment TrackingInfo for scripts. Factory.ctor hands itself to each wrapper, so
 * every TrackingInfo keeps the factory that made it.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A tracking info of a shipping order.
 */
public class TrackingInfo extends Adapter2<com.dralelor.beehive.bts.capi.orderprocess.fulfillment.TrackingInfo, TrackingInfo.Factory> {
    public static class Factory extends SimpleAdapterFactory<TrackingInfo, com.dralelor.beehive.bts.capi.orderprocess.fulfillment.TrackingInfo> {
        @Override
        public TrackingInfo ctor(com.dralelor.beehive.bts.capi.orderprocess.fulfillment.TrackingInfo object) {
            return new TrackingInfo(this, object);
        }
    }

    /**
     * Only the factory, this package and subclasses build a TrackingInfo.
     */
    protected TrackingInfo(Factory factory, com.dralelor.beehive.bts.capi.orderprocess.fulfillment.TrackingInfo object) {
        super(factory, object);
    }
}
