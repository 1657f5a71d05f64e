// Host stand-in: the order process's helper that gives the display value of an enum attribute's
// value, from the system object type's attribute definition (MetaDataMgr).
package com.dralelor.beehive.bts.internal.orderprocess.fulfillment;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.meta.MetaDataMgr;
import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition;
import com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition;
import com.dralelor.kernel.spring.Beans;

public class OrderPOSubResourceImpl
{
    /**
     * The display value; null for a type, attribute or value that the definitions do not have.
     */
    public static String getDisplayValue(String type, String attributeId, String value)
    {
        ObjectTypeDefinition definition = Beans.getBean(MetaDataMgr.class)
                        .getSystemObjectTypeDefinition(DomainProvider.getInstance().getOrganizationDomain(), type);
        ObjectAttributeDefinition attribute = definition == null ? null : definition.getCustomAttributeDefinition(attributeId);
        return attribute == null ? null : attribute.getDisplayValue(value);
    }
}
