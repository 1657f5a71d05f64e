// Host stand-in: a payment method of a site, a record of kind PaymentMethod in the site domain (site
// data file): Name, Enabled ("true"), PaymentProcessor (its processor's ID), and what limits where it
// applies: Countries and CustomerGroups (IDs separated by commas; none: any) and MinAmount and
// MaxAmount (the payment amount).
package com.dralelor.component.transaction.payment;

import com.dralelor.beehive.bpc.capi.payment.PaymentProcessor;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.Arrays;
import java.util.List;

public class PaymentMethod extends ExtensibleObject
{
    public PaymentMethod(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return record.getID();
    }

    public String getName()
    {
        return (String)record.get("Name");
    }

    public boolean isEnabled()
    {
        return "true".equals(String.valueOf(record.get("Enabled")).trim());
    }

    /**
     * The processor; null if the method names none that the site has.
     */
    public PaymentProcessor getPaymentProcessor()
    {
        Record processor = Beans.getBean(Store.class).get(record.getDomain(), "PaymentProcessor", (String)record.get("PaymentProcessor"));
        return processor == null ? null : new PaymentProcessor(processor);
    }

    /**
     * The values of the attribute, separated by commas; empty if it has none.
     */
    public List<String> getList(String name)
    {
        Object value = record.get(name);
        return value == null || value.toString().isBlank() ? List.of()
            : Arrays.stream(value.toString().split(",")).map(String::trim).toList();
    }
}
