// Host stand-in: marks a script API class of the order-management integration with the features it
// needs and its script name.
package com.dralelor.component.transaction.ocintegration.om;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OMVersion
{
    OMFeatures[] useIf();

    String name();
}
