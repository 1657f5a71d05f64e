// Host stand-in: a transported object (of the order center) with custom attribute values by name.
package com.dralelor.core.transport.data;

public interface CustomProperties
{
    Object customGet(String name);

    void customSet(String name, Object value);

    void customUnset(String name);
}
