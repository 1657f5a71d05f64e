// Host stand-in: the conversion between the Java lists of host objects and script arrays.
package com.dralelor.core.script.util;

import com.dralelor.core.script.capi.adapter.AdapterFactory;
import com.dralelor.core.script.capi.adapter.GenericAdapterFactory;
import com.dralelor.core.script.capi.adapter.scriptobject.JSArray;
import com.dralelor.core.script.capi.adapter.scriptobject.JSIterable;
import com.dralelor.kernel.spring.BeanRef;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.TopLevel;

public class JSCollectionHelper
{
    private static final Provider<GenericAdapterFactory> genericAdapterFactory =
                    new BeanRef<>(GenericAdapterFactory.class);

    private JSCollectionHelper()
    {
    }

    /**
     * A new script array (a copy: changing it does not change the list) of the list's elements,
     * each turned into its script API object by GenericAdapterFactory.toAPI (by its own class, so
     * a subclass of type gets its own script class); null gives null. Made while a script runs,
     * the array and its elements are script values of that script's scope.
     */
    public static <T> JSArray createArray(List<? extends T> list, Class<T> type)
    {
        if (list == null)
        {
            return null;
        }
        Context cx = Context.getCurrentContext();
        Scriptable scope = cx != null && ScriptRuntime.hasTopCall(cx) ? ScriptRuntime.getTopCallScope(cx) : null;
        GenericAdapterFactory factory = genericAdapterFactory.get();
        Object[] elements = new Object[list.size()];
        int i = 0;
        for (T element : list)
        {
            Object api = factory.toAPI(element);
            elements[i++] = scope == null ? api : Context.javaToJS(api, scope, cx);
        }
        JSArray array = new JSArray(elements);
        if (scope != null)
        {
            ScriptRuntime.setBuiltinProtoAndParent(array, scope, TopLevel.Builtins.Array);
        }
        return array;
    }

    /**
     * A new list of the elements of a script array, each unwrapped to its host object
     * (AdapterFactory.toInternal) and converted to type as Rhino converts an argument (a script
     * string to String, a number to Integer, ...); undefined and holes give null. An element that
     * cannot be converted throws Rhino's EvaluatorException. null gives null.
     */
    public static <T> List<T> unpackAsList(JSIterable iterable, Class<T> type)
    {
        if (iterable == null)
        {
            return null;
        }
        int size = iterable.size();
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
        {
            // List.get gives the element unwrapped, undefined and holes as null
            Object element = AdapterFactory.toInternal(iterable.get(i));
            list.add(element == null || type.isInstance(element) ? type.cast(element)
                            : type.cast(Context.jsToJava(element, type)));
        }
        return list;
    }
}
