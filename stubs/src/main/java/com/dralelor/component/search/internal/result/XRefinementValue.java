// Host stand-in: one value of a search refinement and the number of hits that have it.
package com.dralelor.component.search.internal.result;

public class XRefinementValue
{
    private final String value;
    private final int hitCount;

    public XRefinementValue(String value, int hitCount)
    {
        this.value = value;
        this.hitCount = hitCount;
    }

    public String getValue()
    {
        return value;
    }

    public int getHitCount()
    {
        return hitCount;
    }
}
