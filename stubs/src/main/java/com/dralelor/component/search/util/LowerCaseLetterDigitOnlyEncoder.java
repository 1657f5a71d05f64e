// Host stand-in: a text's unique key: lower case, umlauts written out, letters and digits only.
package com.dralelor.component.search.util;

import java.util.Locale;

public class LowerCaseLetterDigitOnlyEncoder
{
    public String encode(String text)
    {
        return GermanUmlautEncoder.encode(text.toLowerCase(Locale.ROOT)).replaceAll("[^\\p{L}\\p{N}]", "");
    }
}
