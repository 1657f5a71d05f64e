// Host stand-in: SQL that replaces a generated statement, with its parameters.
package com.dralelor.beehive.orm.capi.query;

public class QueryReplacement
{
    private final String sql;
    private final Object[] parameters;

    public QueryReplacement(String sql, Object... parameters)
    {
        this.sql = sql;
        this.parameters = parameters;
    }
}
