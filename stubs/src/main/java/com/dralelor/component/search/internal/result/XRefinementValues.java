// Host stand-in: the values of a refinement over a set of hits, of which at most a maximum are given.
package com.dralelor.component.search.internal.result;

import java.util.Comparator;
import java.util.List;

public class XRefinementValues
{
    private final List<XRefinementValue> values;
    private final int max;

    public XRefinementValues(List<XRefinementValue> values, int max)
    {
        this.values = values;
        this.max = max;
    }

    /**
     * The first values in that order, at most the maximum.
     */
    public List<XRefinementValue> getValues(Comparator<? super XRefinementValue> order)
    {
        return values.stream().sorted(order).limit(max).toList();
    }
}
