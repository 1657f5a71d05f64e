// Host stand-in: the indexer. It builds a site's index from the products of the site's catalog (the
// products assigned to its categories; a variant stands for its master), one document per product:
// - in the suggest index the phrases to suggest (stored Phrase: each run of words of the product's
//   attribute Name, as key phrase) and each beginning of them, as key phrase in the field that
//   SuggestIndexingHelper and SearchUtils name for the site and the locale "default", and as unique
//   key (LowerCaseLetterDigitOnlyEncoder) in the unqualified field;
// - in every other index a product hit (XProductHit): ID, Name, the represented products
//   (Represented), their lowest and highest price in the site's price books (MinPrice,
//   MaxPrice, Currency) and the IDs of the site's active promotions that discount them
//   (DiscountedPromotion) or that they qualify for (QualifyingPromotion), as PromotionPlan tells.
// An update builds the index again, as a rebuild does.
package com.dralelor.component.search.internal.task;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.localization.LocaleInformation;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.beehive.xcs.capi.product.Product;
import com.dralelor.beehive.xcs.internal.catalog.CatalogCategoryPO;
import com.dralelor.component.mvc.capi.catalog.Catalog;
import com.dralelor.component.mvc.capi.catalog.MVCatalogMgr;
import com.dralelor.component.pricing.capi.pricebook.PriceBookMgr;
import com.dralelor.component.search.capi.index.GuidedSearchIndex;
import com.dralelor.component.search.internal.indexer.SuggestIndexingHelper;
import com.dralelor.component.search.util.LowerCaseLetterDigitOnlyEncoder;
import com.dralelor.component.search.util.SearchUtils;
import com.dralelor.component.transaction.promotion.PromotionMgr;
import com.dralelor.component.transaction.promotion.PromotionPlan;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;

public class IndexTask implements Runnable
{
    public enum Tasks
    {
        UPDATE, REBUILD
    }

    public enum Modes
    {
        SYNCHRONOUS, ASYNCHRONOUS
    }

    private static final LowerCaseLetterDigitOnlyEncoder encoder = new LowerCaseLetterDigitOnlyEncoder();

    private final GuidedSearchIndex index;

    public IndexTask(GuidedSearchIndex index, Tasks task)
    {
        this.index = index;
    }

    @Override
    public void run()
    {
        List<Document> documents = new ArrayList<>();
        for (Product product : products(index.getSite()))
        {
            documents.add(index.getType() == GuidedSearchIndex.IndexType.SUGGEST ? suggestions(product) : productHit(product));
        }
        index.replace(documents);
    }

    private static Collection<Product> products(Domain site)
    {
        Catalog catalog = Beans.getBean(MVCatalogMgr.class).getSiteCatalog(site);
        Map<String, Product> products = new LinkedHashMap<>();
        List<Record> categories = catalog == null ? List.of()
            : Beans.getBean(Store.class).select(DomainMgr.ORGANIZATION, "Category", "Catalog", catalog.getID());
        for (Record category : categories)
        {
            new CatalogCategoryPO(category).createSortedProductsIterator().forEachRemaining(assigned ->
            {
                Product product = (Product)assigned;
                Product master = product.getMasterProduct();
                products.putIfAbsent((master == null ? product : master).getID(), master == null ? product : master);
            });
        }
        return products.values();
    }

    private Document suggestions(Product product)
    {
        Document document = new Document();
        document.add(new StringField("ID", product.getID(), Field.Store.YES));
        LocaleInformation locale = new LocaleInformation("default");
        for (String phrase : SuggestIndexingHelper.getPhrases(Objects.toString(product.getAttribute("Name"), "")))
        {
            document.add(new StoredField("Phrase", phrase));
            for (int end = 1; end <= phrase.length(); end++)
            {
                String keyPhrase = SuggestIndexingHelper.getKeyPhrase(phrase.substring(0, end));
                document.add(new StringField(SearchUtils.createFieldName(index.getSite(),
                                SuggestIndexingHelper.getKeyPhraseFieldName(keyPhrase), locale, null), keyPhrase, Field.Store.NO));
            }
            String key = encoder.encode(phrase);
            for (int end = 1; end <= key.length(); end++)
            {
                String keyPart = key.substring(0, end);
                document.add(new StringField(SuggestIndexingHelper.getKeyPhraseFieldName(keyPart), keyPart, Field.Store.NO));
            }
        }
        return document;
    }

    private Document productHit(Product product)
    {
        Document document = new Document();
        document.add(new StringField("ID", product.getID(), Field.Store.YES));
        document.add(new TextField("Name", Objects.toString(product.getAttribute("Name"), ""), Field.Store.YES));
        List<Product> represented = product.getVariants().isEmpty() ? List.of(product) : product.getVariants();
        Money min = null;
        Money max = null;
        Date now = new Date();
        PromotionPlan promotions = new PromotionPlan(Beans.getBean(PromotionMgr.class).getPromotionAssignments(index.getSite()).stream()
                        .filter(promotion -> promotion.isActive(now, now)).toList());
        for (Product part : represented)
        {
            document.add(new StoredField("Represented", part.getID()));
            promotions.getDiscountedProductPromotionAssignments(part, 0).forEach(p -> document.add(new StoredField("DiscountedPromotion", p.getID())));
            promotions.getQualifyingProductPromotionAssignmentsOld(part, 0).forEach(p -> document.add(new StoredField("QualifyingPromotion", p.getID())));
            Money price = Beans.getBean(PriceBookMgr.class).getPrice(index.getSite(), part.getID());
            if (price != null && (min == null || price.getValue().compareTo(min.getValue()) < 0))
            {
                min = price;
            }
            if (price != null && (max == null || price.getValue().compareTo(max.getValue()) > 0))
            {
                max = price;
            }
        }
        if (min != null)
        {
            document.add(new StoredField("MinPrice", min.getValue().toPlainString()));
            document.add(new StoredField("MaxPrice", max.getValue().toPlainString()));
            document.add(new StoredField("Currency", Objects.toString(min.getCurrencyCode(), "")));
        }
        return document;
    }
}
