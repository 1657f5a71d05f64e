// Host stand-in: a lazy reference to a bean of the kernel, resolved on each get().
package com.dralelor.kernel.spring;

import com.dralelor.kernel.Kernel;

import javax.inject.Provider;

public class BeanRef<T> implements Provider<T>
{
    private final Class<T> type;

    public BeanRef(Class<T> type)
    {
        this.type = type;
    }

    @Override
    public T get()
    {
        return Kernel.getInstance().getBean(type);
    }
}
