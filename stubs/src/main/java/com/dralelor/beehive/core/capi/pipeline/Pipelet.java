// Host stand-in: base of the pipelets that the pipeline engine runs on a PipelineDictionary.
package com.dralelor.beehive.core.capi.pipeline;

import java.util.HashMap;
import java.util.Map;

public abstract class Pipelet
{
    public static final int PIPELET_NEXT = 1;
    public static final int PIPELET_ERROR = 2;

    private Map<String, Object> configuration = new HashMap<>();
    private String pipelineSetName;
    private String pipelineName;

    /**
     * Called by the engine before init(): the pipelet's configuration and the pipeline that holds it.
     */
    public void configure(Map<String, Object> configuration, String pipelineSetName, String pipelineName)
    {
        this.configuration = configuration;
        this.pipelineSetName = pipelineSetName;
        this.pipelineName = pipelineName;
    }

    public Map<String, Object> getConfiguration()
    {
        return configuration;
    }

    public String getPipelineSetName()
    {
        return pipelineSetName;
    }

    public String getPipelineName()
    {
        return pipelineName;
    }

    public void init() throws PipelineInitializationException
    {
    }

    public abstract int execute(PipelineDictionary dict) throws PipeletExecutionException;

    protected Object getMandatoryDictionaryParameter(PipelineDictionary dict, String name) throws PipeletExecutionException
    {
        Object value = dict.get(name);
        if (value == null)
        {
            throw new PipeletExecutionException("Mandatory input parameter '" + name + "' not available in pipeline dictionary.");
        }
        return value;
    }
}
