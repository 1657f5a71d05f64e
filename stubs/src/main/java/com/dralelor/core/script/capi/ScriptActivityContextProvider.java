// Host stand-in: the provider of the current script activity.
package com.dralelor.core.script.capi;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ScriptActivityContextProvider
{
    private final ScriptActivityContext context;

    public ScriptActivityContextProvider(@Value("${dralelor.scriptTimeout}") long scriptTimeout)
    {
        context = new ScriptActivityContext(new ScriptRuntimeContext(scriptTimeout));
    }

    /**
     * The activity of the running script; never null. Every script runs with the same time limit,
     * so there is one activity for all of them.
     */
    public ScriptActivityContext get()
    {
        return context;
    }
}
