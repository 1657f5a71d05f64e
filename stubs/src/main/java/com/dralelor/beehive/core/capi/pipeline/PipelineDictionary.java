// Host stand-in: the named values that the pipelets of one pipeline read and write.
package com.dralelor.beehive.core.capi.pipeline;

import java.util.HashMap;
import java.util.Map;

public class PipelineDictionary
{
    private final Map<String, Object> values = new HashMap<>();

    public Object get(String key)
    {
        return values.get(key);
    }

    public Object uncheckedGet(String key)
    {
        return values.get(key);
    }

    public void put(String key, Object value)
    {
        values.put(key, value);
    }

    public Object remove(String key)
    {
        return values.remove(key);
    }
}
