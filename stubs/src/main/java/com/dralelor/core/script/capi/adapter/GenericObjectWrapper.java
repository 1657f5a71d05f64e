// Host stand-in: the value wrapper that turns any host value into its script API object.
package com.dralelor.core.script.capi.adapter;

import org.springframework.stereotype.Component;

@Component
public class GenericObjectWrapper implements ObjectWrapper<Object, Object>
{
    private final GenericAdapterFactory genericAdapterFactory;

    public GenericObjectWrapper(GenericAdapterFactory genericAdapterFactory)
    {
        this.genericAdapterFactory = genericAdapterFactory;
    }

    /**
     * The script API object for the value (see GenericAdapterFactory.toAPI); null gives null.
     */
    @Override
    public Object wrap(Object object)
    {
        return genericAdapterFactory.toAPI(object);
    }
}
