// Host stand-in: a search refinement's definition; here only how its values are sorted.
package com.dralelor.beehive.xcs.capi.catalog;

public interface SearchRefinementDefinition
{
    enum SortingMode
    {
        VALUE_COUNT
    }

    enum SortingDirection
    {
        DESCENDING
    }
}
