package dw.object;

import com.dralelor.core.script.capi.adapter.NamedPropertySupport;

/**
 * The custom attributes of an object (its `custom` property): a script reads, writes, deletes and
 * lists them by name.
 */
public abstract class CustomAttributes implements NamedPropertySupport {
    /**
     * True if the object has no custom attributes.
     */
    public abstract boolean __empty();
}
