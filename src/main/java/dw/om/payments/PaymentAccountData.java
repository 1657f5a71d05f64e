/*
 * Presents a PaymentAccountDataOM record to script code as account data: reference and customer
 * IDs, processor token, card number and verification, issue, start and expiry fields, plus a
 * nested payment method key and holder. Plain string fields pass straight through to the record.
 * The two nested objects go through factories that Spring injects into the nested Factory. Their
 * getters fetch those factories via the static factoryRef and wrap the nested record on each call,
 * while their setters store the argument's backing record. The private constructor serves ctor for
 * existing records, and the public one starts from an empty record.
 */
package dw.om.payments;

import com.dralelor.api.om.v1.payments.PaymentAccountDataOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "PaymentAccountData")
public class PaymentAccountData extends Adapter2<PaymentAccountDataOM, PaymentAccountData.Factory>
 {

    /**
     * Shared by the public constructor and by getPaymentMethod and getHolder, which need the
     * sibling factories injected into Factory.
     */
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    public static class Factory extends SimpleAdapterFactory<PaymentAccountData, PaymentAccountDataOM>

    {

        @Autowired
private PaymentMethodKey.Factory paymentMethodKeyFactory;
/**
 * Package-private accessor that getPaymentMethod reaches through factoryRef.
 */
PaymentMethodKey.Factory __PaymentMethodKeyFactory() { return paymentMethodKeyFactory; }

        @Autowired
private HolderEntry.Factory holderEntryFactory;
/**
 * Package-private accessor that getHolder reaches through factoryRef.
 */
HolderEntry.Factory __HolderEntryFactory() { return holderEntryFactory; }

        @Override
        public PaymentAccountData ctor(final PaymentAccountDataOM iobj) {
            return new PaymentAccountData(this, iobj);
        }

    }

    private PaymentAccountData(final Factory factory, final PaymentAccountDataOM iobj) {
        super(factory, iobj);
    }

    public PaymentAccountData() {
        super(factoryRef.get(), Records.newRecord(PaymentAccountDataOM.class));
    }

    public String getReferenceId() {
        return __impl().getReferenceId();
    }

    public void setReferenceId(final String reference_id) {
        __impl().setReferenceId(reference_id);
    }

    public String getCustomerId() {
        return __impl().getCustomerId();
    }

    public void setCustomerId(final String customer_id) {
        __impl().setCustomerId(customer_id);
    }

    public PaymentMethodKey getPaymentMethod() {
        // Converts the record held in the payment method field into a PaymentMethodKey through the
        // injected factory at each read.
        return factoryRef.get().__PaymentMethodKeyFactory().wrap(__impl().getPaymentMethod());
    }

    public void setPaymentMethod(final PaymentMethodKey payment_method) {
    // Unwraps to the argument's backing record; null passes through as null instead of being
    // dereferenced.
    __impl().setPaymentMethod(payment_method == null ? null : payment_method.__impl());
    }

    public String getPaymentProcessorToken() {
        return __impl().getPaymentProcessorToken();
    }

    public void setPaymentProcessorToken(final String payment_processor_token) {
        __impl().setPaymentProcessorToken(payment_processor_token);
    }

    /**
     * Number, verification, issue, month and year values are all strings here and are passed
     * unchanged; nothing in this class parses or checks them.
     */
    public String getNumber() {
        return __impl().getNumber();
    }

    public void setNumber(final String number) {
        __impl().setNumber(number);
    }

    public String getVerificationNumber() {
        return __impl().getVerificationNumber();
    }

    public void setVerificationNumber(final String verification_number) {
        __impl().setVerificationNumber(verification_number);
    }

    public String getIssueNumber() {
        return __impl().getIssueNumber();
    }

    public void setIssueNumber(final String issue_number) {
        __impl().setIssueNumber(issue_number);
    }

    public String getStartMonth() {
        return __impl().getStartMonth();
    }

    public void setStartMonth(final String start_month) {
        __impl().setStartMonth(start_month);
    }

    public String getStartYear() {
        return __impl().getStartYear();
    }

    public void setStartYear(final String start_year) {
        __impl().setStartYear(start_year);
    }

    public String getExpirationMonth() {
        return __impl().getExpirationMonth();
    }

    public void setExpirationMonth(final String expiration_month) {
        __impl().setExpirationMonth(expiration_month);
    }

    public String getExpirationYear() {
        return __impl().getExpirationYear();
    }

    public void setExpirationYear(final String expiration_year) {
        __impl().setExpirationYear(expiration_year);
    }

    public HolderEntry getHolder() {
        // Same pattern as getPaymentMethod, using the injected HolderEntry factory.
        return factoryRef.get().__HolderEntryFactory().wrap(__impl().getHolder());
    }

    public void setHolder(final HolderEntry holder) {
    // Null passes through; otherwise the HolderEntry's backing record is stored.
    __impl().setHolder(holder == null ? null : holder.__impl());
    }
}
