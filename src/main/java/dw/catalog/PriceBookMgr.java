package dw.catalog;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.request.SessionMgr;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Collection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class PriceBookMgr extends API {

    /* SINGLETONS */
    private static Provider<Collection.Factory> collectionFactory = new BeanRef(Collection.Factory.class);
    private static Provider<PriceBook.Factory> priceBookFactory = new BeanRef(PriceBook.Factory.class);
    private static Provider<SessionMgr> sessionMgr = new BeanRef(SessionMgr.class);
    private static Provider<com.dralelor.component.pricing.capi.pricebook.PriceBookMgr> priceBookMgr = new BeanRef(
            com.dralelor.component.pricing.capi.pricebook.PriceBookMgr.class);

    /**
     * The constructor is private because all access goes through the static methods.
     */
    private PriceBookMgr() {
    }

    /**
     * get all existing pricebooks
     * 
     * @returns Collection with all existing PriceBook objects.
     */
    public static Collection getAllPriceBooks() {
        return collectionFactory.get().wrapIterator(
                priceBookMgr.get().getPriceBooks().iterator());
    }

    /**
     * get all site-specific pricebooks
     * 
     * @returns Collection with the PriceBook objects assigned to the current
     *          site.
     */
    public static Collection getSitePriceBooks() {
        // Only price books assigned to the current site domain are returned. getAllPriceBooks
        // returns every price book.
        return (Collection) collectionFactory.get()
                .wrap(priceBookMgr.get().getAssignedPriceBooks(DomainProvider.getInstance().getSiteDomain()));
    }

    /**
     * Gets a PriceBook by its ID.
     * 
     * @return PriceBook object
     */
    public static PriceBook getPriceBook(String priceBookID) {
        return priceBookFactory.get().wrap(priceBookMgr.get().getPriceBookByID(priceBookID));
    }

    /**
     * Sets the applicable price books for the current session. Their IDs are
     * stored in the session in the provided order. Passing null removes them
     * from the session.
     * 
     * @param books
     *            A list of pricebooks.
     * 
     */
    public static void setApplicablePriceBooks(PriceBook... books) {
        // Price book choice is held in the session, so it lasts for this session only and is never
        // shared with other sessions.
        Session currentSession = sessionMgr.get().getCurrentSession();
        if (books == null) {
            // A null array drops the key. An empty array instead stores an empty list, which reads
            // back as an empty collection.
            currentSession.removeObject("ApplicablePriceBooks");
        } else {
            List list = new ArrayList();
            // IDs are stored in call order. An element that is null in the array throws a
            // NullPointerException, and nothing is stored.
            for (int i = 0; i < books.length; i++) {
                list.add(books[i].getID());
            }
            currentSession.putObject("ApplicablePriceBooks", list);
        }
    }

    /**
     * Gets the applicable price books for the current session. IDs that no
     * longer resolve to a pricebook are skipped.
     * 
     * @return Collection<PriceBook>
     */
    public static Collection getApplicablePriceBooks() {
        List list = (List) sessionMgr.get().getCurrentSession().getObject("ApplicablePriceBooks");
        List objects = new ArrayList<PriceBook>();
        // An absent key and an empty list both give an empty collection, never null.
        if (list != null && list.size() > 0) {
            for (String id : (List<String>) list) {
                PriceBook pb = getPriceBook(id);
                // IDs whose price book has since gone are skipped, so the result can be shorter
                // than the stored list.
                if (pb != null)
                    objects.add(pb);
            }
        }
        return (Collection) collectionFactory.get().wrap(objects);
    }
}
