package dw.order;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import dw.customer.Customer;
import dw.util.List;

import java.math.BigDecimal;

import javax.inject.Provider;

public class PaymentMgr
        extends API
{
    private static com.dralelor.beehive.bpc.capi.payment.PaymentMgr paymentMgr;

    /**
     * Resolved lazily on first use and then cached in a static field; there is no synchronization,
     * so concurrent first calls may each perform the lookup, which only repeats the same manager
     * lookup.
     */
    private static com.dralelor.beehive.bpc.capi.payment.PaymentMgr paymentMgr() {
        if (paymentMgr == null) {
            paymentMgr = (com.dralelor.beehive.bpc.capi.payment.PaymentMgr) NamingMgr.getInstance().lookupManager("PaymentMgr");
        }
        return paymentMgr;
    }


    private static Provider<PaymentMethod.Factory> paymentMethodFactory = new BeanRef(PaymentMethod.Factory.class);
    private static Provider<List.Factory> listFactory = new BeanRef(List.Factory.class);
    private static Provider<PaymentCard.Factory> paymentCardFactory = new BeanRef(PaymentCard.Factory.class);


    private PaymentMgr() {
    }

    /**
     * Returns a payment method in the current site.
     *
     * @param methodID payment method ID.
     * @return the wrapped payment method.
     */
    public static PaymentMethod getPaymentMethod(String methodID) {
        // Lookups are scoped to the current site's data domain, so the same method ID can resolve
        // differently per site.
        com.dralelor.component.transaction.payment.PaymentMethod method =
                paymentMgr().getPaymentMethod(DomainProvider.getInstance().getSiteDataDomain(), methodID);
        return paymentMethodFactory.get().wrap(method);
    }

    /**
     * Returns a list of all the enabled payment methods defined
     * for a site.
     *
     * @return the active payment methods.
     */
    public static List getActivePaymentMethods() {
        return listFactory.get().wrap(paymentMgr().getEnabledPaymentMethods(DomainProvider.getInstance().getSiteDataDomain()));
    }

    /**
     * Returns the payment methods applicable for the given customer, country and payment amount.
     *
     * @param customer      Customer to evaluate, may be null.
     * @param countryCode   Country code of the country.
     * @param paymentAmount Amount of the payment to evaluate, may be null.
     * @return List of the applicable payment methods.
     */
    public static List getApplicablePaymentMethods(Customer customer, String countryCode, Number paymentAmount) {
        com.dralelor.component.foundation.customer.Customer customerImpl = null;
        BigDecimal paymentAmountImpl = null;

        if (customer != null) {
            customerImpl = customer.__impl();
        }

        if (paymentAmount != null) {
            // BigDecimal.valueOf takes the double's shortest decimal form, so 0.1 stays 0.1.
            paymentAmountImpl = BigDecimal.valueOf(paymentAmount.doubleValue());
        }

        // Null customer and null amount are passed on as null rather than rejected.
        java.util.List result = paymentMgr().getApplicablePaymentMethods(customerImpl, countryCode, paymentAmountImpl);
        return (List)listFactory.get().wrap(result);
    }

    /**
     * Gets the payment card configured with the provided card type ID.
     * @param cardType The card type ID.
     * @return the payment card
     */
    public static PaymentCard getPaymentCard(String cardType)
    {
        com.dralelor.component.transaction.payment.PaymentCard card =
                paymentMgr().getPaymentCard(DomainProvider.getInstance().getSiteDataDomain(), cardType);
         return  paymentCardFactory.get().wrap(card);
    }

}
