// Host stand-in: helps pipelets tell a stored object that was removed meanwhile, so that they skip
// it with a debug line instead of failing.
package com.dralelor.api.util;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

public class LoggingHelper
{
    public static boolean isRemoved(Object object, Object source)
    {
        boolean removed = object instanceof PersistentObject stored && !Beans.getBean(Store.class).contains(stored.getRecord());
        if (removed)
        {
            Logger.debug(source, "The object {} was removed already.", ((PersistentObject)object).getUUID());
        }
        return removed;
    }
}
