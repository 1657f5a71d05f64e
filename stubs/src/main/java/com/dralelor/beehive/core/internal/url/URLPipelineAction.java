// Host stand-in: a URL's call of a pipeline, "<pipeline>-<start node>".
package com.dralelor.beehive.core.internal.url;

public class URLPipelineAction implements URLAction
{
    private final String action;

    public URLPipelineAction(String action)
    {
        this.action = action;
    }

    @Override
    public String getPath()
    {
        return action;
    }
}
