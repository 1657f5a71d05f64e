// Host stand-in: the import and export unit of custom objects: the objects of a type whose storage
// scope is the organization (1) are kept in the organization's domain, the others in the import's or
// export's domain, the site's.
package com.dralelor.component.impex.internal;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.meta.MetaDataMgr;
import com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.kernel.spring.Beans;

public class CustomObjectImpexUnit extends RecordImpexUnit
{
    public CustomObjectImpexUnit(ImpexFileLogger logger)
    {
        super(logger);
    }

    @Override
    protected String getDomain(String kind, String domain)
    {
        ObjectTypeDefinition type = Beans.getBean(MetaDataMgr.class)
                        .getCustomObjectTypeDefinition(DomainProvider.getInstance().getOrganizationDomain(), kind);
        return type != null && type.getStorageScope() == 1 ? DomainMgr.ORGANIZATION : domain;
    }
}
