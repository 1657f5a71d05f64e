// Host stand-in: a client of the search service. The service's index holds the store's objects, so
// the query manager answers a search through it from the store (SystemObjectQueryMgr).
package com.dralelor.component.search3;

public class SearchSvcSearchClient
{
    private final SearchClientProfileAttributeBuilder attributeBuilder;

    public SearchSvcSearchClient(SearchClientProfileAttributeBuilder attributeBuilder)
    {
        this.attributeBuilder = attributeBuilder;
    }
}
