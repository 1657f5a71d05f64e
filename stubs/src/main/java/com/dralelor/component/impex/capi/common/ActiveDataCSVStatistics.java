// Host stand-in: what the validation of an active data file counted: its valid rows and the active
// data attributes that its header names.
package com.dralelor.component.impex.capi.common;

import java.util.List;

public class ActiveDataCSVStatistics
{
    private final int recordCount;
    private final List<String> attributes;

    public ActiveDataCSVStatistics(int recordCount, List<String> attributes)
    {
        this.recordCount = recordCount;
        this.attributes = attributes;
    }

    public int getRecordCount()
    {
        return recordCount;
    }

    public List<String> getAttributes()
    {
        return attributes;
    }
}
