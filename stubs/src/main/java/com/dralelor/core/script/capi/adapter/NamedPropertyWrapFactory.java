// Host stand-in: the script engine's wrapping of Java objects. An object with properties by name
// (NamedPropertySupport, such as the custom attributes `obj.custom`) is seen by scripts as an
// object whose properties are read, written, deleted and listed through it.
package com.dralelor.core.script.capi.adapter;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.WrapFactory;

public class NamedPropertyWrapFactory extends WrapFactory
{
    @Override
    public Scriptable wrapAsJavaObject(Context cx, Scriptable scope, Object javaObject, Class<?> staticType)
    {
        return javaObject instanceof NamedPropertySupport named ? new Properties(scope, named)
                        : super.wrapAsJavaObject(cx, scope, javaObject, staticType);
    }

    private static class Properties extends ScriptableObject
    {
        private static final long serialVersionUID = 1L;

        private final transient NamedPropertySupport named;

        Properties(Scriptable scope, NamedPropertySupport named)
        {
            super(scope, ScriptableObject.getObjectPrototype(scope));
            this.named = named;
        }

        @Override
        public String getClassName()
        {
            return "CustomAttributes";
        }

        @Override
        public boolean has(String name, Scriptable start)
        {
            return named.__has(name);
        }

        @Override
        public Object get(String name, Scriptable start)
        {
            Object value = named.__get(name);
            return value == NOT_FOUND ? NOT_FOUND : Context.javaToJS(value, getParentScope());
        }

        @Override
        public void put(String name, Scriptable start, Object value)
        {
            named.__put(name, Context.jsToJava(value, Object.class));
        }

        @Override
        public void delete(String name)
        {
            named.__delete(name);
        }

        @Override
        public Object[] getIds()
        {
            return named.__getIds();
        }
    }
}
