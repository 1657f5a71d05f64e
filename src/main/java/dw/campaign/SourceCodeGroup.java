/*
 * Wraps a core source code group for scripts. Factory.ctor builds each wrapper bound to itself;
 * getID exposes the wrapped group's UUID as the script ID.
 */
package dw.campaign;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A group of source codes of the site.
 */
public class SourceCodeGroup extends Adapter2<com.dralelor.beehive.core.capi.sourcecode.SourceCodeGroup, SourceCodeGroup.Factory>
{
    /**
     * Sole creator outside the class, as the constructor is private.
     */
    public static class Factory extends SimpleAdapterFactory<SourceCodeGroup, com.dralelor.beehive.core.capi.sourcecode.SourceCodeGroup>
    {
        @Override
        public SourceCodeGroup ctor(final com.dralelor.beehive.core.capi.sourcecode.SourceCodeGroup iobj)
        {
            return new SourceCodeGroup(this, iobj);
        }
    }

    private SourceCodeGroup(final Factory factory, final com.dralelor.beehive.core.capi.sourcecode.SourceCodeGroup iobj)
    {
        super(factory, iobj);
    }

    /**
     * The script ID is the group's UUID, not a separate ID property, so values scripts see here
     * are UUIDs.
     */
    public String getID()
    {
        return impl.getUUID();
    }
}
