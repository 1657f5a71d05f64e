// Host stand-in: the key phrases of the suggest index. A key phrase is a phrase in lower case, with
// letters, digits and single spaces only; each number of words has its own field.
package com.dralelor.component.search.internal.indexer;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class SuggestIndexingHelper
{
    public static String getKeyPhrase(String phrase)
    {
        return phrase.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}\\s]", "").trim().replaceAll("\\s+", " ");
    }

    public static String getKeyPhraseFieldName(String keyPhrase)
    {
        return "KeyPhrase" + keyPhrase.split(" ").length;
    }

    /**
     * The phrases of a text that are suggested: each run of its words, as key phrases.
     */
    public static Set<String> getPhrases(String text)
    {
        Set<String> phrases = new LinkedHashSet<>();
        String keyPhrase = getKeyPhrase(text);
        String[] words = keyPhrase.isEmpty() ? new String[0] : keyPhrase.split(" ");
        for (int from = 0; from < words.length; from++)
        {
            for (int to = from + 1; to <= words.length; to++)
            {
                phrases.add(String.join(" ", java.util.Arrays.copyOfRange(words, from, to)));
            }
        }
        return phrases;
    }
}
