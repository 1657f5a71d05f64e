/*
 * Runs a query for one configured type of system object and puts the resulting pageable iterator
 * and its element count into the pipeline dictionary. The type is read once in init and stays
 * fixed for every execute call, so init must run first. execute combines three things: the search
 * and sort expressions built by inherited helpers, the domain chosen for the type by
 * getDomainForQuery, and one of three query-manager calls, picked by which expressions are
 * present.
 */
package com.dralelor.pipelet.query;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.SystemObjectQueryMgr;
import com.dralelor.beehive.core.capi.paging.PageableIterator;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.pipeline.PipelineInitializationException;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Query system objects by type, optional search condition and optional result sorting.
 * Required configuration parameter "ObjectType" has to be set to one system object type
 * of the following list of SystemObjectTypes:
 * <ul>
 * <li>Profile</li>
 * <li>Order</li>
 * <li>Store</li>
 * <li>GiftCertificate</li>
 * <li>SourceCodeGroup</li>
 * <li>ProductList</li>
 * </ul>
 */
public class SearchSystemObject extends AbstractSearchPipelet {
    // config parameters
    public static final String CN_OBJECT_TYPE = "ObjectType";
    /**
     * Holds the "ObjectType" configuration value. init replaces it and throws if the key is
     * absent; the value is not checked against the supported types there.
     */
    private String cfg_objectType = "";

    // result parameters
    public static final String DN_SEARCH_RESULT = "SearchResult";
    public static final String DN_SEARCH_RESULT_COUNT = "SearchResultCount";

    // Library elements
    @Autowired
    private SystemObjectQueryMgr systemObjectQueryMgr;

    /**
     * {@inheritDoc}
     */
    @Override
    public void init() throws PipelineInitializationException {

        super.init();

        // An unsupported type still passes here and only fails in execute, when getDomainForQuery
        // returns null.
        this.cfg_objectType = (String) getConfiguration().get(CN_OBJECT_TYPE);
        if (null == cfg_objectType) {
            throw new PipelineInitializationException(
                    "Mandatory attribute '" + CN_OBJECT_TYPE + "' not found in pipelet configuration.");
        }
    }

    /**
     * {@inheritDoc}
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException {
        // The same six-slot array is given to the search-expression builder and then passed
        // unchanged to the query calls, so whatever the builder places in it goes with the
        // expression.
        Object[] searchParams = new Object[6];
        String searchExpression = buildSearchExpression(dict, searchParams);
        String sortExpression = buildSortExpression(dict);

        Domain domain = getDomainForQuery(cfg_objectType);

        // A null domain means the type matched none of the names in getDomainForQuery; for example
        // "Product" ends here with an exception.
        if (domain == null) {
            throw new PipeletExecutionException("Can't determine domain for object type '" + cfg_objectType + "'.");
        }

        PageableIterator result;

        // Both null fetches every object of the type; only the sort null runs an unsorted query;
        // any sort expression takes the last branch, even when the search expression is null.
        if ((searchExpression == null) && (sortExpression == null)) {
            result = systemObjectQueryMgr.getAllSystemObjects(domain, cfg_objectType);
        } else if (sortExpression == null) {
            result = systemObjectQueryMgr.querySystemObjects(
                    domain, cfg_objectType, searchExpression, searchParams);
        } else {
            result = systemObjectQueryMgr.queryAndSortSystemObjects(
                    domain, cfg_objectType, searchExpression, sortExpression, searchParams);
        }

        dict.put(DN_SEARCH_RESULT, result);
        // The count comes from the iterator itself, boxed as an Integer.
        dict.put(DN_SEARCH_RESULT_COUNT, Integer.valueOf(result.getElementCount()));

        return PIPELET_NEXT;
    }

    /** Returns the domain to be used for the specified system object type. */
    private Domain getDomainForQuery(String type) {
        DomainProvider domainProvider = DomainProvider.getInstance();

        // Matching ignores case, so "order" and "ORDER" both resolve to the order domain.
        if ("Profile".equalsIgnoreCase(type)) {
            return domainProvider.getCustomerDomain();
        }

        if ("Order".equalsIgnoreCase(type)) {
            return domainProvider.getOrderDomain();
        }

        if ("Store".equalsIgnoreCase(type)
            || "GiftCertificate".equalsIgnoreCase(type)
            || "SourceCodeGroup".equalsIgnoreCase(type)
            || "ProductList".equalsIgnoreCase(type)) {
            return domainProvider.getSiteDataDomain();
        }

        // Any other type, including the empty string, yields null.
        return null;
    }
}
