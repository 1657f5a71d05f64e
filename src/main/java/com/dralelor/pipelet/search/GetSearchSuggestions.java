/*
 * Computes search suggestions for a phrase from the current site's suggest index, ordered by hit
 * count from highest to lowest. The work happens only when the site preference
 * "GuidedSearchPreferences.SearchSuggestions" reads "Enabled". A key phrase derived from the input
 * is looked up with an exact term query. If that finds no hits and the phrase contains umlauts, a
 * second lookup uses a lower-case letter-and-digit encoding of the phrase. The finally block
 * always stores the map under Suggestions, so early returns and errors leave an empty map rather
 * than no entry.
 */
package com.dralelor.pipelet.search;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.localization.LocaleInformation;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.preference.PreferenceMgr;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.xcs.capi.catalog.SearchRefinementDefinition;
import com.dralelor.component.search.capi.index.GuidedSearchIndex;
import com.dralelor.component.search.capi.index.GuidedSearchIndexMgr;
import com.dralelor.component.search.internal.indexer.SuggestIndexingHelper;
import com.dralelor.component.search.internal.result.XRefinementValue;
import com.dralelor.component.search.internal.result.XRefinementValueComparator;
import com.dralelor.component.search.internal.result.XRefinementValues;
import com.dralelor.component.search.internal.result.XSearchHits;
import com.dralelor.component.search.internal.result.XSuggestRefinement;
import com.dralelor.component.search.util.GermanUmlautEncoder;
import com.dralelor.component.search.util.LowerCaseLetterDigitOnlyEncoder;
import com.dralelor.component.search.util.SearchUtils;

import java.util.Comparator;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.TermQuery;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This pipelet determines suggestions for a search phrase based on the data contained in the suggest search index
 * of the current site.
 *
 * @input MaxSuggestions The maximum number of suggestions to return
 * @input SearchPhrase The phase for which the suggestions should be calculated
 *
 * @output Suggestions An ordered subset of Map Entries with the suggested search phrase as a String-key and the number
 * of hits in the search index as a value.
 */
public class GetSearchSuggestions extends Pipelet {

	public static final String DN_SUGGESTIONS = "Suggestions";
	
	/**
	 * Shared comparator that orders refinement values by their hit count, in descending order.
	 */
	private final static Comparator<XRefinementValue> sort = 
		new XRefinementValueComparator(null, SearchRefinementDefinition.SortingMode.VALUE_COUNT,
				SearchRefinementDefinition.SortingDirection.DESCENDING);

	/**
	 * Static encoder, shared by every instance, used only for the umlaut fallback lookup.
	 */
	private static LowerCaseLetterDigitOnlyEncoder keyEncoder = new LowerCaseLetterDigitOnlyEncoder();
	
	public static final String DN_SEARCH_PHRASE = "SearchPhrase";

	public static final String DN_MAX_SUGGESTIONS = "MaxSuggestions";

	/**
	 * Used when no MaxSuggestions input is given.
	 */
	public static final Number DEFAULT_SUGGEST_COUNT = 10;

	/**
	 * Upper clamp: a request for 25 becomes 20, while 5 stays 5.
	 */
	public static final Number MAXIMUM_SUGGEST_COUNT = 20;
	
	@Autowired
	private PreferenceMgr preferenceMgr;

	@Autowired
	private GuidedSearchIndexMgr guidedSearchIndexMgr;

	/**
	 * {@inheritDoc}
	 */
	public int execute(PipelineDictionary dict) {
		DomainProvider domainProvider = DomainProvider.getInstance();
		// Stays empty if reading the preference throws, which the check below treats as disabled.
		String enabled = "";
		try {
			enabled = preferenceMgr.getStringPreference("GuidedSearchPreferences.SearchSuggestions", domainProvider.getSiteDataDomain());
		} catch (Exception e) {
			// preference not readable: suggestions stay disabled
		}
		// Insertion order is kept, so the map follows the comparator's sort order.
		LinkedHashMap<String, Integer> suggestions = new LinkedHashMap<String, Integer>(10);

		try {
			// Returning here still runs the finally block, which stores the empty map.
			if (!"Enabled".equalsIgnoreCase(enabled)) {
				return PIPELET_NEXT;
			}

			Number maxSuggestions = (Number) dict.get(DN_MAX_SUGGESTIONS);
			String searchPhrase = (String) dict.get(DN_SEARCH_PHRASE);
			Domain site = domainProvider.getSiteDomain();
			LocaleInformation locale = Request.getCurrent().getLocale();

			// A missing value becomes 10; only values above 20 are reduced, others pass unchanged.
			if (maxSuggestions == null) {
				maxSuggestions = DEFAULT_SUGGEST_COUNT;
			} else if (maxSuggestions.intValue() > MAXIMUM_SUGGEST_COUNT.intValue()) {
				maxSuggestions = MAXIMUM_SUGGEST_COUNT;
			}

			if (StringUtils.isEmpty(searchPhrase)) {
				return PIPELET_NEXT;
			}

			GuidedSearchIndex index = guidedSearchIndexMgr.getIndex(site, GuidedSearchIndex.IndexType.SUGGEST.getID());

			// Site, locale or index missing yields an empty result rather than an error.
			if (site == null || locale == null || index == null) {
				return PIPELET_NEXT;
			}

			// search for hits with the complete key phrase
			String keyphrase = SuggestIndexingHelper.getKeyPhrase(searchPhrase);
			// The derived key phrase can be empty even for a non-empty input, which also ends with
			// no suggestions.
			if (StringUtils.isEmpty(keyphrase)) {
				return PIPELET_NEXT;
			}
			
			String baseName = SuggestIndexingHelper.getKeyPhraseFieldName(keyphrase);
			// The field name is made specific to the site and the locale of the current request.
			String fieldName = SearchUtils.createFieldName(site, baseName, locale, null);

			if (StringUtils.isEmpty(fieldName)) {
				return PIPELET_NEXT;
			}
			
			// An exact match on one term in that field, not a prefix or fuzzy query.
			TermQuery query = new TermQuery(new Term(fieldName, keyphrase));
			XSearchHits hits = guidedSearchIndexMgr.executeXQuery(index, query);
	
			// Refinement values are read only when the exact key phrase produced hits.
			if (hits.getHitCount() > 0) {
				// The refinement gets the original phrase and the clamped limit, so at most that
				// many values are expected.
				XSuggestRefinement refinement = new XSuggestRefinement(searchPhrase, maxSuggestions.intValue());
				XRefinementValues values = hits.getRefinementValues(refinement);
				for (XRefinementValue value : values.getValues(sort)) {
					// Equal suggestion strings overwrite earlier entries, keeping the last hit
					// count.
					suggestions.put(value.getValue(), value.getHitCount());
				}
			} else if (!StringUtils.containsNone(searchPhrase, GermanUmlautEncoder.UMLAUTS)){
				// look for hits with a unique key phrase without case and special characters
				keyphrase = keyEncoder.encode(searchPhrase);
				// This field name comes straight from the helper, without the site and locale step
				// used for the first query.
				fieldName = SuggestIndexingHelper.getKeyPhraseFieldName(keyphrase); 
				
				query = new TermQuery(new Term(fieldName, keyphrase));
				hits = guidedSearchIndexMgr.executeXQuery(index, query);
				XSuggestRefinement refinement = new XSuggestRefinement(searchPhrase, maxSuggestions.intValue());
				XRefinementValues values = hits.getRefinementValues(refinement);
				for (XRefinementValue value : values.getValues(sort)) {
					suggestions.put(value.getValue(), value.getHitCount());
				}
			}
		} catch (Exception ex) {
			// Any failure, including a cast of the dictionary inputs, is logged, and the flow
			// continues normally.
			Logger.error(this, "Error calculating search suggestions:", new Object[] { ex });
			
			return PIPELET_NEXT;
		} finally {
			// Runs on every path, so Suggestions always holds a map, possibly empty or partly
			// filled.
			dict.put(DN_SUGGESTIONS, suggestions);
		}

		return PIPELET_NEXT;
	}
}
