// Host stand-in: the suggestions for a search phrase: the phrases that begin with it, as key phrase
// or as unique key (see LowerCaseLetterDigitOnlyEncoder); at most a maximum of them.
package com.dralelor.component.search.internal.result;

import com.dralelor.component.search.internal.indexer.SuggestIndexingHelper;
import com.dralelor.component.search.util.LowerCaseLetterDigitOnlyEncoder;

public class XSuggestRefinement
{
    private static final LowerCaseLetterDigitOnlyEncoder encoder = new LowerCaseLetterDigitOnlyEncoder();

    private final String searchPhrase;
    private final int max;

    public XSuggestRefinement(String searchPhrase, int max)
    {
        this.searchPhrase = searchPhrase;
        this.max = max;
    }

    public int getMax()
    {
        return max;
    }

    public boolean matches(String phrase)
    {
        return SuggestIndexingHelper.getKeyPhrase(phrase).startsWith(SuggestIndexingHelper.getKeyPhrase(searchPhrase))
            || encoder.encode(phrase).startsWith(encoder.encode(searchPhrase));
    }
}
