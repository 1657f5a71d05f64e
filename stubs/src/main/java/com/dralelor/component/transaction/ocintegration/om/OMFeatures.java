// Host stand-in: the features of the order-management integration that a script API class needs.
package com.dralelor.component.transaction.ocintegration.om;

public enum OMFeatures
{
    OM_SCRIPTAPI_V1
}
