// Host stand-in: a content library, a record of kind "Library" in the organization domain (from the
// site data file). Its content lives in a domain of its own, named after the library's ID; its root
// folder is the record of kind "Folder" and ID "root" there.
package com.dralelor.beehive.xcs.capi.library;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

public class Library extends PersistentObject
{
    public Library(Record record)
    {
        super(record);
    }

    public Domain getLibraryDomain()
    {
        return new Domain(record.getID(), null);
    }

    public Folder getRoot()
    {
        Record root = Beans.getBean(Store.class).get(record.getID(), "Folder", "root");
        return root == null ? null : new Folder(root);
    }

    /**
     * The library's own domain, as getLibraryDomain.
     */
    public Domain getDomain()
    {
        return getLibraryDomain();
    }
}
