// Host stand-in: the basic tax table of the sites (see TaxClass, TaxJurisdiction, TaxRate) and the
// taxation policy, the site preference TaxationPolicy: "net" (1) or "gross" (0, also if unset).
package com.dralelor.beehive.btc.capi.tax;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.preference.PreferenceMgr;
import com.dralelor.component.foundation.customer.SimpleAddress;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Comparator;
import java.util.Objects;
import java.util.function.Function;

import org.springframework.stereotype.Component;

@Component("BasicTaxMgr")
public class BasicTaxMgr
{
    private final Store store;
    private final PreferenceMgr preferenceMgr;

    public BasicTaxMgr(Store store, PreferenceMgr preferenceMgr)
    {
        this.store = store;
        this.preferenceMgr = preferenceMgr;
    }

    private <T> T get(Domain domain, String kind, String id, Function<Record, T> type)
    {
        Record record = store.get(domain.getDomainName(), kind, id);
        return record == null ? null : type.apply(record);
    }

    private <T> T getDefault(Domain domain, String kind, Function<Record, T> type)
    {
        return store.select(domain.getDomainName(), kind, "Default", "true").stream().findFirst().map(type).orElse(null);
    }

    public TaxClass getTaxClass(Domain domain, String id)
    {
        return get(domain, "TaxClass", id, BasicTaxClass::new);
    }

    public TaxClass getDefaultTaxClass(Domain domain)
    {
        return getDefault(domain, "TaxClass", BasicTaxClass::new);
    }

    public TaxJurisdiction getTaxJurisdiction(Domain domain, String id)
    {
        return get(domain, "TaxJurisdiction", id, TaxJurisdiction::new);
    }

    public TaxJurisdiction getDefaultTaxJurisdiction(Domain domain)
    {
        return getDefault(domain, "TaxJurisdiction", TaxJurisdiction::new);
    }

    /**
     * The jurisdiction of the address's country and state, else of its country; null if none
     * covers it.
     */
    public TaxJurisdiction getTaxJurisdiction(Domain domain, SimpleAddress address)
    {
        return store.select(domain.getDomainName(), "TaxJurisdiction", "Country", String.valueOf(address.getCountryCode())).stream()
                        .filter(j -> j.get("State") == null || j.get("State").equals(address.getStateCode()))
                        .max(Comparator.comparing(j -> j.get("State") != null)).map(TaxJurisdiction::new).orElse(null);
    }

    /**
     * The rate of the class in the jurisdiction; null if the table has none.
     */
    public TaxRate getTaxRate(TaxJurisdiction jurisdiction, BasicTaxClass taxClass)
    {
        return store.select(jurisdiction.getRecord().getDomain(), "TaxRate", "TaxJurisdiction", jurisdiction.getCode()).stream()
                        .filter(rate -> Objects.equals(rate.get("TaxClass"), taxClass.getTaxCode())).findFirst().map(TaxRate::new)
                        .orElse(null);
    }

    public int getTaxationPolicy(Domain domain)
    {
        return "net".equalsIgnoreCase(preferenceMgr.getStringPreference("TaxationPolicy", domain)) ? 1 : 0;
    }
}
