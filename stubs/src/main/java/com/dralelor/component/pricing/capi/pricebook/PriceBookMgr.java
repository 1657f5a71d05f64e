// Host stand-in: the price books of the organization (see PriceBook) and the prices they give.
package com.dralelor.component.pricing.capi.pricebook;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.math.BigDecimal;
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

    /**
     * The product's price on the site: the lowest that the site's price books give it (a book's
     * attribute Prices: "<product ID>:<amount>", separated by commas; its attribute Currency: the
     * currency code); null if none does.
     */
    public Money getPrice(Domain site, String productID)
    {
        Money lowest = null;
        for (Object book : getAssignedPriceBooks(site))
        {
            Record record = ((PriceBook)book).getRecord();
            for (String entry : Objects.toString(record.get("Prices"), "").split(","))
            {
                String[] idAndAmount = entry.trim().split(":");
                if (idAndAmount.length == 2 && idAndAmount[0].equals(productID)
                    && (lowest == null || new BigDecimal(idAndAmount[1].trim()).compareTo(lowest.getValue()) < 0))
                {
                    lowest = new Money((String)record.get("Currency"), idAndAmount[1].trim());
                }
            }
        }
        return lowest;
    }
}
