// Host stand-in: the price books of the organization (see PriceBook).
package com.dralelor.component.pricing.capi.pricebook;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.springframework.stereotype.Component;

@Component("PriceBookMgr")
public class PriceBookMgr
{
    private final Store store;

    public PriceBookMgr(Store store)
    {
        this.store = store;
    }

    public Collection getPriceBooks()
    {
        return store.list(DomainMgr.ORGANIZATION, "PriceBook").stream().map(PriceBook::new).toList();
    }

    public Collection getAssignedPriceBooks(Domain site)
    {
        return store.list(DomainMgr.ORGANIZATION, "PriceBook").stream()
                        .filter(book -> Arrays.stream(Objects.toString(book.get("Sites"), "").split(",")).anyMatch(
                                        id -> (DomainMgr.ORGANIZATION + "-" + id.trim() + "-Site").equals(site.getDomainName())))
                        .map(PriceBook::new).toList();
    }

    public PriceBook getPriceBookByID(String id)
    {
        Record book = store.get(DomainMgr.ORGANIZATION, "PriceBook", id);
        return book == null ? null : new PriceBook(book);
    }
}
