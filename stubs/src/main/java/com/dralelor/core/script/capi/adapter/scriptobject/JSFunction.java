// Host stand-in: a script function as the script API takes it (Rhino implements it with the function).
package com.dralelor.core.script.capi.adapter.scriptobject;

/**
 * A script passes a function (or an object with a method call) where a JSFunction is taken; Rhino
 * hands each Java argument to it as one script argument. Java code may pass a lambda.
 */
@FunctionalInterface
public interface JSFunction
{
    /**
     * Calls the function with one argument: a script API object, a String, a Number or a Boolean
     * (anything else reaches the script as a wrapped Java object). The function's result is
     * dropped.
     */
    void call(Object argument);
}
