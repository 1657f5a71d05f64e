// Host stand-in: the activity (the running script) that script API calls belong to.
package com.dralelor.core.script.capi;

public class ScriptActivityContext
{
    private final ScriptRuntimeContext runtimeContext;

    public ScriptActivityContext(ScriptRuntimeContext runtimeContext)
    {
        this.runtimeContext = runtimeContext;
    }

    public ScriptRuntimeContext getRuntimeContext()
    {
        return runtimeContext;
    }
}
