// Host stand-in: looks up a bean of the kernel by its type.
package com.dralelor.kernel.spring;

import com.dralelor.kernel.Kernel;

public class Beans
{
    public static <T> T getBean(Class<T> type)
    {
        return Kernel.getInstance().getBean(type);
    }
}
