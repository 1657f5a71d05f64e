/*
 * Presents a PaymentAuthorizeRequestOM record to script code: identifiers for customer, invoice,
 * order, payment account, processor instance and shipping order, a payment date, a processor mode,
 * a nested request transaction and two Boolean flags. Most accessors pass values straight through.
 * The date and the mode are converted between the script-side types and the record's types. The
 * transaction is wrapped through a PaymentRequestTransaction factory that Spring injects into
 * Factory and that getters reach via the static factoryRef.
 */
package dw.om.payments;

import com.dralelor.api.om.v1.payments.PaymentAuthorizeRequestOM;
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

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "PaymentAuthorizeRequest")
public class PaymentAuthorizeRequest extends Adapter2<PaymentAuthorizeRequestOM, PaymentAuthorizeRequest.Factory>
 {

    /**
     * Resolved by the public constructor and by getRequestTransaction, which needs the factory
     * injected into Factory.
     */
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    public static class Factory extends SimpleAdapterFactory<PaymentAuthorizeRequest, PaymentAuthorizeRequestOM>

    {

        @Autowired
private PaymentRequestTransaction.Factory paymentRequestTransactionFactory;
/**
 * Package-private so getRequestTransaction can reach the injected factory through factoryRef.
 */
PaymentRequestTransaction.Factory __PaymentRequestTransactionFactory() { return paymentRequestTransactionFactory; }

        @Override
        public PaymentAuthorizeRequest ctor(final PaymentAuthorizeRequestOM iobj) {
            return new PaymentAuthorizeRequest(this, iobj);
        }

    }

    private PaymentAuthorizeRequest(final Factory factory, final PaymentAuthorizeRequestOM iobj) {
        super(factory, iobj);
    }

    public PaymentAuthorizeRequest() {
        // Starts from a new empty request record; ctor is the path for wrapping one that already
        // exists.
        super(factoryRef.get(), Records.newRecord(PaymentAuthorizeRequestOM.class));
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
        // Reads the Joda DateTime from the record and returns a java.util.Date for the same
        // instant. An unset date stays null.
        return __impl().getPaymentDate() == null ? null : __impl().getPaymentDate().toDate();
    }

    public void setPaymentDate(final Date payment_date) {
        // new DateTime(Date) keeps the instant and attaches the JVM default time zone, so the zone
        // carried by the stored value depends on that setting.
        __impl().setPaymentDate(payment_date == null ? null : new DateTime(payment_date));
    }

    public String getProcessorInstanceGuid() {
        return __impl().getProcessorInstanceGuid();
    }

    public void setProcessorInstanceGuid(final String processor_instance_guid) {
        __impl().setProcessorInstanceGuid(processor_instance_guid);
    }

	public dw.om.common.PaymentProcessorModeEnum getProcessorMode() {
    // Maps the record's enum to the script enum by constant name through __valueOf; a null mode
    // stays null.
    return __impl().getProcessorMode() == null ? null : 
        PaymentProcessorModeEnum.__valueOf(__impl().getProcessorMode().name()); 
    }

	public void setProcessorMode(final dw.om.common.PaymentProcessorModeEnum processor_mode) {

    // Converts the other way through toString, so the script enum's toString must match a constant
    // name of PaymentAuthorizeRequestOM.ProcessorModeEnum; Enum.valueOf throws
    // IllegalArgumentException when none matches.
    __impl().setProcessorMode(processor_mode == null ? null : com.dralelor.api.om.v1.payments.PaymentAuthorizeRequestOM.ProcessorModeEnum.valueOf(processor_mode.toString())); 

    }

    public PaymentRequestTransaction getRequestTransaction() {
        // Wraps the nested transaction record through the injected factory on each read.
        return factoryRef.get().__PaymentRequestTransactionFactory().wrap(__impl().getRequestTransaction());
    }

    public void setRequestTransaction(final PaymentRequestTransaction request_transaction) {
    // Stores the wrapper's backing record; a null argument passes through as null.
    __impl().setRequestTransaction(request_transaction == null ? null : request_transaction.__impl());
    }

    public Boolean getRetainFailedPayment() {
        // The return type is Boolean, so any null from the record reaches the caller rather than
        // being unboxed.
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

    public Boolean getSuppressDuplicateCheck() {
        return __impl().getSuppressDuplicateCheck();
    }

    public void setSuppressDuplicateCheck(final Boolean suppress_duplicate_check) {
        // Stored as given; nothing in this class acts on the flag.
        __impl().setSuppressDuplicateCheck(suppress_duplicate_check);
    }
}
