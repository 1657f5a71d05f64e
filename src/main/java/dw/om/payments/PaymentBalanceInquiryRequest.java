/*
 * Exposes a PaymentBalanceInquiryRequestOM record to script code, with customer, invoice, order,
 * payment account, processor instance and shipping order identifiers, a payment date, a processor
 * mode, a retain-failed-payment flag and a nested request transaction. String and Boolean fields
 * pass straight through. The date is converted between java.util.Date and Joda DateTime, and the
 * mode is converted between the script enum and the record's own nested enum. The nested
 * transaction is wrapped by a PaymentRequestTransaction factory injected into Factory and reached
 * via the static factoryRef.
 */
package dw.om.payments;

import com.dralelor.api.om.v1.payments.PaymentBalanceInquiryRequestOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.PaymentProcessorModeEnum;

import java.util.Date;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "PaymentBalanceInquiryRequest")
public class PaymentBalanceInquiryRequest extends Adapter2<PaymentBalanceInquiryRequestOM, PaymentBalanceInquiryRequest.Factory>
 {

    /**
     * Needed by the public constructor and by getRequestTransaction to get the Spring-managed
     * Factory with its injected transaction factory.
     */
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    public static class Factory extends SimpleAdapterFactory<PaymentBalanceInquiryRequest, PaymentBalanceInquiryRequestOM>

    {

        @Autowired
private PaymentRequestTransaction.Factory paymentRequestTransactionFactory;
/**
 * Package-private accessor that getRequestTransaction calls through factoryRef.
 */
PaymentRequestTransaction.Factory __PaymentRequestTransactionFactory() { return paymentRequestTransactionFactory; }

        @Override
        public PaymentBalanceInquiryRequest ctor(final PaymentBalanceInquiryRequestOM iobj) {
            // Wraps a record that already exists; the public constructor is the path that creates
            // a fresh one.
            return new PaymentBalanceInquiryRequest(this, iobj);
        }

    }

    private PaymentBalanceInquiryRequest(final Factory factory, final PaymentBalanceInquiryRequestOM iobj) {
        super(factory, iobj);
    }

    public PaymentBalanceInquiryRequest() {
        // Builds an inquiry backed by a new empty PaymentBalanceInquiryRequestOM record.
        super(factoryRef.get(), Records.newRecord(PaymentBalanceInquiryRequestOM.class));
    }

    public String getCustomerGuid() {
        return __impl().getCustomerGuid();
    }

    public void setCustomerGuid(final String customer_guid) {
        __impl().setCustomerGuid(customer_guid);
    }

    public String getInvoiceGuid() {
        return __impl().getInvoiceGuid();
    }

    public void setInvoiceGuid(final String invoice_guid) {
        __impl().setInvoiceGuid(invoice_guid);
    }

    public String getOrderGuid() {
        return __impl().getOrderGuid();
    }

    public void setOrderGuid(final String order_guid) {
        __impl().setOrderGuid(order_guid);
    }

    public String getPaymentAccountGuid() {
        return __impl().getPaymentAccountGuid();
    }

    public void setPaymentAccountGuid(final String payment_account_guid) {
        __impl().setPaymentAccountGuid(payment_account_guid);
    }

    public Date getPaymentDate() {
        // Converts the stored Joda DateTime to a java.util.Date of the same instant; an unset date
        // returns null without calling toDate.
        return __impl().getPaymentDate() == null ? null : __impl().getPaymentDate().toDate();
    }

    public void setPaymentDate(final Date payment_date) {
        // A null Date clears nothing special here; it is simply passed on as null. A non-null Date
        // becomes a DateTime in the JVM default zone with the same instant.
        __impl().setPaymentDate(payment_date == null ? null : new DateTime(payment_date));
    }

    public String getProcessorInstanceGuid() {
        return __impl().getProcessorInstanceGuid();
    }

    public void setProcessorInstanceGuid(final String processor_instance_guid) {
        __impl().setProcessorInstanceGuid(processor_instance_guid);
    }

	public dw.om.common.PaymentProcessorModeEnum getProcessorMode() {
    // Looks up the script enum constant whose name equals the record enum's name(); null stays
    // null.
    return __impl().getProcessorMode() == null ? null : 
        PaymentProcessorModeEnum.__valueOf(__impl().getProcessorMode().name()); 
    }

	public void setProcessorMode(final dw.om.common.PaymentProcessorModeEnum processor_mode) {

    // Relies on the script enum's toString matching a constant of
    // PaymentBalanceInquiryRequestOM.ProcessorModeEnum; otherwise Enum.valueOf throws
    // IllegalArgumentException.
    __impl().setProcessorMode(processor_mode == null ? null : com.dralelor.api.om.v1.payments.PaymentBalanceInquiryRequestOM.ProcessorModeEnum.valueOf(processor_mode.toString())); 

    }

    public PaymentRequestTransaction getRequestTransaction() {
        // Each read wraps the nested record through the injected transaction factory.
        return factoryRef.get().__PaymentRequestTransactionFactory().wrap(__impl().getRequestTransaction());
    }

    public void setRequestTransaction(final PaymentRequestTransaction request_transaction) {
    // Stores the argument's backing record, or null when the argument is null.
    __impl().setRequestTransaction(request_transaction == null ? null : request_transaction.__impl());
    }

    public Boolean getRetainFailedPayment() {
        // Boolean return type, so a null from the record is returned as is rather than unboxed.
        return __impl().getRetainFailedPayment();
    }

    public void setRetainFailedPayment(final Boolean retain_failed_payment) {
        __impl().setRetainFailedPayment(retain_failed_payment);
    }

    public String getShippingOrderGuid() {
        return __impl().getShippingOrderGuid();
    }

    public void setShippingOrderGuid(final String shipping_order_guid) {
        __impl().setShippingOrderGuid(shipping_order_guid);
    }
}
