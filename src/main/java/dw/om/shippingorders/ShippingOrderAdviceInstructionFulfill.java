/*
 * Adapts a fulfil instruction record to script code: cost, notification suppression, shipping
 * method, tracking number, fulfilled items and ship date. Each accessor reads or writes the record
 * returned by __impl() and converts between record types and script types along the way. Decimal
 * and ShippingMethodKey go through the Spring-injected factories, and the suppression setting is
 * mapped between two enum types by constant name. The item list becomes a script array, and the
 * ship date moves between java.util.Date and Joda DateTime. The setters for the key, cost, enum
 * and date map a null argument to null explicitly.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceFulfillItemOM;
import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionFulfillOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.scriptobject.JSArray;
import com.dralelor.core.script.capi.adapter.scriptobject.JSIterable;
import com.dralelor.core.script.util.JSCollectionHelper;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.NotificationSuppressionTypeEnum;
import dw.om.common.ShippingMethodKey;
import dw.util.Decimal;

import java.util.Date;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "ShippingOrderAdviceInstructionFulfill")
public class ShippingOrderAdviceInstructionFulfill extends InstructionBase<ShippingOrderAdviceInstructionFulfillOM, ShippingOrderAdviceInstructionFulfill.Factory> {
    private static final BeanRef<ShippingOrderAdviceInstructionFulfill.Factory> factoryRef = new BeanRef(ShippingOrderAdviceInstructionFulfill.Factory.class);

    private ShippingOrderAdviceInstructionFulfill(Factory factory, ShippingOrderAdviceInstructionFulfillOM iobj) {
        super(factory, iobj);
    }

    public ShippingOrderAdviceInstructionFulfill() {
        super(factoryRef.get(), Records.newRecord(ShippingOrderAdviceInstructionFulfillOM.class));
    }

    /**
     * Holds the two injected factories that the cost and shipping-method getters reach through the
     * static bean reference.
     */
    public static class Factory extends InstructionBase.AbstractFactory<ShippingOrderAdviceInstructionFulfill, ShippingOrderAdviceInstructionFulfillOM> {
        @Autowired
        private Decimal.Factory decimalFactory;
        @Autowired
        private ShippingMethodKey.Factory shippingMethodKeyFactory;

        Decimal.Factory __DecimalFactory() {
            return this.decimalFactory;
        }

        ShippingMethodKey.Factory __ShippingMethodKeyFactory() {
            return this.shippingMethodKeyFactory;
        }

        @Override
        public ShippingOrderAdviceInstructionFulfill ctor(ShippingOrderAdviceInstructionFulfillOM iobj) {
            return new ShippingOrderAdviceInstructionFulfill(this, iobj);
        }
    }

    public Decimal getCost() {
        return factoryRef.get().__DecimalFactory().wrap(this.__impl().getCost());
    }

    public void setCost(Decimal cost) {
        this.__impl().setCost(cost == null ? null : cost.__impl());
    }

    public NotificationSuppressionTypeEnum getSuppressNotifications() {
        // Converts by constant name: a record value whose name() is X becomes
        // NotificationSuppressionTypeEnum.__valueOf("X"). The record getter is called twice, once
        // for the null check and once for the name.
        return this.__impl().getSuppressNotifications() == null ? null : NotificationSuppressionTypeEnum.__valueOf(this.__impl().getSuppressNotifications().name());
    }

    public void setSuppressNotifications(NotificationSuppressionTypeEnum suppress_notifications) {
        // The argument's toString() must equal a constant name of SuppressNotificationsEnum.
        // Otherwise Enum.valueOf throws IllegalArgumentException and the record is left unchanged.
        this.__impl().setSuppressNotifications(suppress_notifications == null ? null : ShippingOrderAdviceInstructionFulfillOM.SuppressNotificationsEnum.valueOf(suppress_notifications.toString()));
    }

    public ShippingMethodKey getShippingMethod() {
        return factoryRef.get().__ShippingMethodKeyFactory().wrap(this.__impl().getShippingMethod());
    }

    public void setShippingMethod(ShippingMethodKey shipping_method) {
        this.__impl().setShippingMethod(shipping_method == null ? null : shipping_method.__impl());
    }

    public String getTrackingNumber() {
        return this.__impl().getTrackingNumber();
    }

    public void setTrackingNumber(String tracking_number) {
        this.__impl().setTrackingNumber(tracking_number);
    }

    public JSArray getItems() {
        return JSCollectionHelper.createArray(this.__impl().getItems(), ShippingOrderAdviceFulfillItemOM.class);
    }

    public void setItems(JSIterable items) {
        // Script entries are unpacked into a list typed as ShippingOrderAdviceFulfillItemOM before
        // being handed to the record.
        this.__impl().setItems(JSCollectionHelper.unpackAsList(items, ShippingOrderAdviceFulfillItemOM.class));
    }

    public Date getShipDate() {
        // toDate keeps the instant. For example, a DateTime at epoch millisecond 0 comes back as a
        // Date whose getTime() is 0.
        return this.__impl().getShipDate() == null ? null : this.__impl().getShipDate().toDate();
    }

    public void setShipDate(Date ship_date) {
        // new DateTime(Date) keeps the Date's instant but uses the JVM default time zone. The
        // stored zone therefore depends on where this runs, while the moment in time is preserved.
        this.__impl().setShipDate(ship_date == null ? null : new DateTime(ship_date));
    }
}
