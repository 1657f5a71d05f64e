// Host stand-in: the schemas that stand for older ones. The campaigns import reads the record form,
// so the old campaigns schema is the record form's schema.
package com.dralelor.component.impex.capi.common;

public class SchemaInformationConstants
{
    public static final SchemaInformation PROMOTION_DEPRECATED = new SchemaInformation("records.xsd");
}
