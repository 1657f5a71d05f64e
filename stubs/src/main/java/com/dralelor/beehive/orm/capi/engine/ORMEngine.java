// Host stand-in: the ORM engine, with one context per thread.
package com.dralelor.beehive.orm.capi.engine;

import org.springframework.stereotype.Component;

@Component
public class ORMEngine
{
    private final ThreadLocal<ORMContext> current = ThreadLocal.withInitial(ORMContext::new);

    public ORMContext getCurrentContext()
    {
        return current.get();
    }
}
