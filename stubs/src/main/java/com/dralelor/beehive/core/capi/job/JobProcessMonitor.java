// Host stand-in: the progress monitor of a running job, found in the dictionary under
// "CurrentJobProgressMonitor" when a pipelet runs in a job; it keeps the job's log file name.
package com.dralelor.beehive.core.capi.job;

public class JobProcessMonitor
{
    private String logFileName;

    public void setLogFileName(String logFileName)
    {
        this.logFileName = logFileName;
    }
}
