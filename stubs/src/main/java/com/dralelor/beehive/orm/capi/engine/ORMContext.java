// Host stand-in: the ORM context of a thread. It keeps the query replacements (hand-written SQL for
// a generated statement) registered for the thread's work; the in-memory store runs no SQL, so
// nothing else reads them.
package com.dralelor.beehive.orm.capi.engine;

import com.dralelor.beehive.orm.capi.query.QueryReplacement;

import java.util.HashMap;
import java.util.Map;

public class ORMContext
{
    private final Map<String, QueryReplacement> replacements = new HashMap<>();

    public void addQueryReplacement(String sql, QueryReplacement replacement)
    {
        replacements.put(sql, replacement);
    }

    public void removeQueryReplacement(String sql)
    {
        replacements.remove(sql);
    }
}
