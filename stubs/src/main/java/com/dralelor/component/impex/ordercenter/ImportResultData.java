// Host stand-in: the outcome of a feed import: how many of its lines were imported and how many failed.
package com.dralelor.component.impex.ordercenter;

public class ImportResultData
{
    private int imported;
    private int failed;

    public int getImported()
    {
        return imported;
    }

    public int getFailed()
    {
        return failed;
    }

    public void count(boolean success)
    {
        if (success)
        {
            imported++;
        }
        else
        {
            failed++;
        }
    }
}
