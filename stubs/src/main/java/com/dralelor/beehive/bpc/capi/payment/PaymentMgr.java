// Host stand-in: the payment methods and cards of the sites (see PaymentMethod and PaymentCard), in
// the order of their IDs.
package com.dralelor.beehive.bpc.capi.payment;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.group.CustomerGroupMgr;
import com.dralelor.component.transaction.payment.PaymentCard;
import com.dralelor.component.transaction.payment.PaymentMethod;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Component;

/**
 * Looks payment methods and cards up in the store by the domain's name, kind and ID; the
 * applicable filter resolves each group ID a method lists in the current site and skips IDs that
 * resolve to null.
 */
@Component("PaymentMgr")
public class PaymentMgr
{
    private final Store store;
    private final CustomerGroupMgr customerGroupMgr;

    public PaymentMgr(Store store, CustomerGroupMgr customerGroupMgr)
    {
        this.store = store;
        this.customerGroupMgr = customerGroupMgr;
    }

    public PaymentMethod getPaymentMethod(Domain domain, String id)
    {
        Record method = store.get(domain.getDomainName(), "PaymentMethod", id);
        return method == null ? null : new PaymentMethod(method);
    }

    public List<PaymentMethod> getEnabledPaymentMethods(Domain domain)
    {
        return store.list(domain.getDomainName(), "PaymentMethod").stream().sorted(Comparator.comparing(Record::getID))
                        .map(PaymentMethod::new).filter(PaymentMethod::isEnabled).toList();
    }

    /**
     * The enabled methods of the current site that apply: to the country (unless null), to the
     * customer's groups (a null customer is in none) and to the amount (unless null).
     */
    public List<PaymentMethod> getApplicablePaymentMethods(Customer customer, String countryCode, BigDecimal amount)
    {
        Domain site = DomainProvider.getInstance().getSiteDataDomain();
        return getEnabledPaymentMethods(site).stream().filter(method -> {
            List<String> countries = method.getList("Countries"), groups = method.getList("CustomerGroups");
            BigDecimal min = bound(method, "MinAmount"), max = bound(method, "MaxAmount");
            return (countryCode == null || countries.isEmpty() || countries.contains(countryCode))
                && (groups.isEmpty() || customer != null && groups.stream().map(id -> customerGroupMgr.getCustomerGroup(id, site))
                                .filter(Objects::nonNull).anyMatch(customer::isMemberOfCustomerGroup))
                && (amount == null || (min == null || amount.compareTo(min) >= 0) && (max == null || amount.compareTo(max) <= 0));
        }).toList();
    }

    private static BigDecimal bound(PaymentMethod method, String name)
    {
        Object value = method.getAttribute(name);
        return value == null ? null : new BigDecimal(value.toString().trim());
    }

    public PaymentCard getPaymentCard(Domain domain, String cardType)
    {
        Record card = store.get(domain.getDomainName(), "PaymentCard", cardType);
        return card == null ? null : new PaymentCard(card);
    }
}
