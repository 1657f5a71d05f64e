// Host stand-in: a script array as the script API takes and gives it (a Rhino array).
package com.dralelor.core.script.capi.adapter.scriptobject;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.TopLevel;

/**
 * A Rhino array. Made outside a script it has no prototype yet; it takes Array.prototype and the
 * top scope of the script that first reads it, so a JSArray handed to a script is an array there
 * (length, indexes, forEach, Array.isArray, JSON.stringify).
 */
public class JSArray extends JSIterable
{
    private static final long serialVersionUID = 1L;

    /**
     * An array of that length, with no elements.
     */
    public JSArray(long length)
    {
        super(length);
    }

    /**
     * An array of these elements (script values), which it keeps (no copy).
     */
    public JSArray(Object[] elements)
    {
        super(elements);
    }

    @Override
    public Scriptable getPrototype()
    {
        if (super.getPrototype() == null)
        {
            joinRunningScript();
        }
        return super.getPrototype();
    }

    @Override
    public Scriptable getParentScope()
    {
        if (super.getParentScope() == null)
        {
            joinRunningScript();
        }
        return super.getParentScope();
    }

    private void joinRunningScript()
    {
        Context cx = Context.getCurrentContext();
        if (cx != null && ScriptRuntime.hasTopCall(cx))
        {
            ScriptRuntime.setBuiltinProtoAndParent(this, ScriptRuntime.getTopCallScope(cx), TopLevel.Builtins.Array);
        }
    }

    /**
     * The factory of the host's script contexts: its contexts make every array that Rhino makes
     * (array literals, and the results of split, map, filter, slice, concat, JSON.parse,
     * Object.keys, ...) a JSArray, so a script's array can be passed where the script API takes a
     * JSIterable. `new Array(...)`, `Array.of` and `Array.from` still make plain arrays.
     */
    public static class ScriptContextFactory extends ContextFactory
    {
        @Override
        protected Context makeContext()
        {
            return new ArrayContext(this);
        }
    }

    private static class ArrayContext extends Context
    {
        ArrayContext(ContextFactory factory)
        {
            super(factory);
        }

        @Override
        public Scriptable newArray(Scriptable scope, int length)
        {
            JSArray array = new JSArray(length);
            ScriptRuntime.setBuiltinProtoAndParent(array, scope, TopLevel.Builtins.Array);
            return array;
        }

        @Override
        public Scriptable newArray(Scriptable scope, Object[] elements)
        {
            if (elements.getClass().getComponentType() != Object.class)
            {
                throw new IllegalArgumentException();
            }
            JSArray array = new JSArray(elements);
            ScriptRuntime.setBuiltinProtoAndParent(array, scope, TopLevel.Builtins.Array);
            return array;
        }
    }
}
