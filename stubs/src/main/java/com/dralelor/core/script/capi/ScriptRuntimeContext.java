// Host stand-in: the runtime side of a running script (its time limit).
package com.dralelor.core.script.capi;

public class ScriptRuntimeContext
{
    private final long timeout;

    public ScriptRuntimeContext(long timeout)
    {
        this.timeout = timeout;
    }

    /**
     * The script's timeout in milliseconds (setting dralelor.scriptTimeout); 0 or less means none.
     */
    public long getTimeout()
    {
        return timeout;
    }
}
