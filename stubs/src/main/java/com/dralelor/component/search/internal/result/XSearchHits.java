// Host stand-in: the documents that a query found in a search index.
package com.dralelor.component.search.internal.result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.document.Document;

public class XSearchHits
{
    private final List<Document> documents;

    public XSearchHits(List<Document> documents)
    {
        this.documents = documents;
    }

    public int getHitCount()
    {
        return documents.size();
    }

    /**
     * The suggested phrases of the hits (their stored Phrase values that the refinement matches),
     * each with the number of hits that have it.
     */
    public XRefinementValues getRefinementValues(XSuggestRefinement refinement)
    {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Document document : documents)
        {
            for (String phrase : document.getValues("Phrase"))
            {
                if (refinement.matches(phrase))
                {
                    counts.merge(phrase, 1, Integer::sum);
                }
            }
        }
        List<XRefinementValue> values = new ArrayList<>();
        counts.forEach((phrase, count) -> values.add(new XRefinementValue(phrase, count)));
        return new XRefinementValues(values, refinement.getMax());
    }

    /**
     * The hits of a product index as product hits.
     */
    public List<XProductHit> getProductHits()
    {
        return documents.stream().map(XProductHit::new).toList();
    }
}
