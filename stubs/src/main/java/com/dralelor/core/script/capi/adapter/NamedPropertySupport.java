// Host stand-in: the support for script objects whose properties are looked up by name (custom attributes).
package com.dralelor.core.script.capi.adapter;

import org.mozilla.javascript.Scriptable;

public interface NamedPropertySupport
{
    /**
     * What a lookup by name gives for a name that is not declared. It is Rhino's NOT_FOUND, so a
     * script sees such a property as absent (undefined), unlike a declared one that holds null.
     */
    Object PROPERTY_NOT_DECLARED = Scriptable.NOT_FOUND;

    boolean __has(String name);

    /**
     * The property's value, or PROPERTY_NOT_DECLARED.
     */
    Object __get(String name);

    void __put(String name, Object value);

    void __delete(String name);

    Object[] __getIds();
}
