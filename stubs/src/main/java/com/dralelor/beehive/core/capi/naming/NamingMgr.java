// Host stand-in: looks up the host's managers, providers and factories by name in the kernel.
package com.dralelor.beehive.core.capi.naming;

import com.dralelor.kernel.Kernel;

public class NamingMgr
{
    private static final NamingMgr instance = new NamingMgr();

    public static NamingMgr getInstance()
    {
        return instance;
    }

    public Object lookupManager(String name)
    {
        return Kernel.getInstance().getApplicationContext().getBean(name);
    }

    public Object lookupProvider(String name)
    {
        return Kernel.getInstance().getApplicationContext().getBean(name);
    }

    /**
     * The factory of a persistent class is the bean named after the class with "Factory" appended.
     */
    public Object lookupFactory(Class<?> type)
    {
        return Kernel.getInstance().getApplicationContext().getBean(type.getSimpleName() + "Factory");
    }
}
