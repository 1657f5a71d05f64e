// Host stand-in: a back-office user, stored as a record of kind "User" (attributes Login and a
// Password hash), read from the site data file.
package com.dralelor.beehive.core.capi.user;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

public class UserImpl extends PersistentObject implements User
{
    public UserImpl(Record record)
    {
        super(record);
    }
}
