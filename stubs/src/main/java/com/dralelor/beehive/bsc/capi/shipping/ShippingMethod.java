// Host stand-in: a shipping method of a site, a record of kind ShippingMethod in the site domain (site
// data file): Online ("true": active), Default ("true": the site's default), CurrencyCode
// (the site's currency if it names none), BaseMethod (the ID of the method it derives from),
// CustomerGroups (the IDs of the groups it is open to, separated by commas; none: everyone) and Costs,
// its cost table: entries "<order value>=<cost>", separated by commas or line breaks; an order
// value costs the entry with the greatest order value up to it.
package com.dralelor.beehive.bsc.capi.shipping;

import com.dralelor.beehive.core.capi.currency.CurrencyMgr;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class ShippingMethod extends ExtensibleObject
{
    public interface CustomerGroups
    {
        Set<String> getIncludedCustomerGroupIDs();
    }

    public ShippingMethod(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return record.getID();
    }

    boolean is(String flag)
    {
        return "true".equals(String.valueOf(record.get(flag)).trim());
    }

    public String getCurrencyMnemonic()
    {
        Object code = record.get("CurrencyCode");
        return code != null ? code.toString().trim()
            : Beans.getBean(CurrencyMgr.class).getSiteCurrency(Beans.getBean(DomainMgr.class).getDomainByName(record.getDomain())).getMnemonic();
    }

    /**
     * The method this one derives from; null if it names none that the site has.
     */
    public ShippingMethod getBaseShippingMethod()
    {
        Record base = Beans.getBean(Store.class).get(record.getDomain(), "ShippingMethod", (String)record.get("BaseMethod"));
        return base == null ? null : new ShippingMethod(base);
    }

    public CustomerGroups getCustomerGroups()
    {
        Object groups = record.get("CustomerGroups");
        Set<String> ids = groups == null ? Set.of()
            : Arrays.stream(groups.toString().split(",")).map(String::trim).filter(id -> !id.isEmpty()).collect(Collectors.toSet());
        return () -> ids;
    }

    /**
     * The cost of an order value by the cost table; null if no entry covers it.
     */
    public BigDecimal getCost(BigDecimal orderValue)
    {
        TreeMap<BigDecimal, BigDecimal> costs = new TreeMap<>();
        Object table = record.get("Costs");
        for (String entry : table == null ? new String[0] : table.toString().trim().split("[,\\s]+"))
        {
            String[] valueAndCost = entry.split("=");
            costs.put(new BigDecimal(valueAndCost[0]), new BigDecimal(valueAndCost[1]));
        }
        var cost = costs.floorEntry(orderValue);
        return cost == null ? null : cost.getValue();
    }
}
