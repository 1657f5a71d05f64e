// Host stand-in: a java.util.Map view of a script object.
package com.dralelor.core.script.util;

import com.dralelor.core.script.capi.adapter.AdapterFactory;

import java.util.Map;

import org.mozilla.javascript.Wrapper;

public class ScriptableAsMapWrapper
{
    /**
     * A script object (Rhino's objects are maps of their properties, its arrays lists), a
     * java.util.Map or a script API map (dw.util.Map) as a Map; anything else gives null.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMapWrapper(Object obj)
    {
        Object value = AdapterFactory.toInternal(obj instanceof Wrapper wrapper ? wrapper.unwrap() : obj);
        return value instanceof Map<?, ?> map ? (Map<String, Object>)map : null;
    }
}
