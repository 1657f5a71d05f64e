// Host stand-in: sorts refinement values by their hit counts in the given direction, equal counts
// by value.
package com.dralelor.component.search.internal.result;

import com.dralelor.beehive.xcs.capi.catalog.SearchRefinementDefinition;

import java.util.Comparator;

public class XRefinementValueComparator implements Comparator<XRefinementValue>
{
    private final SearchRefinementDefinition.SortingDirection direction;

    public XRefinementValueComparator(Object definition, SearchRefinementDefinition.SortingMode mode,
                    SearchRefinementDefinition.SortingDirection direction)
    {
        this.direction = direction;
    }

    @Override
    public int compare(XRefinementValue a, XRefinementValue b)
    {
        int byCount = Integer.compare(a.getHitCount(), b.getHitCount());
        byCount = direction == SearchRefinementDefinition.SortingDirection.DESCENDING ? -byCount : byCount;
        return byCount != 0 ? byCount : a.getValue().compareTo(b.getValue());
    }
}
