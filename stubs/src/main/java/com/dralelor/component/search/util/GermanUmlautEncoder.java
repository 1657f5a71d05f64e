// Host stand-in: writes German umlauts and sharp s as the two letters that stand for them.
package com.dralelor.component.search.util;

public class GermanUmlautEncoder
{
    public static final String UMLAUTS = "äöüÄÖÜß";

    private static final String[] LETTERS = { "ae", "oe", "ue", "Ae", "Oe", "Ue", "ss" };

    public static String encode(String text)
    {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray())
        {
            int umlaut = UMLAUTS.indexOf(c);
            result.append(umlaut < 0 ? String.valueOf(c) : LETTERS[umlaut]);
        }
        return result.toString();
    }
}
