// Host stand-in: an XML schema of the schema folder (classpath folder "schema").
package com.dralelor.component.impex.capi.common;

public class SchemaInformation
{
    private final String schema;

    public SchemaInformation(String schema)
    {
        this.schema = schema;
    }

    public String getSchema()
    {
        return schema;
    }
}
