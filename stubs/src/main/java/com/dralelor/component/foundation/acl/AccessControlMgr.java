// Host stand-in: the access control of back-office users. A user holds a permission on a resource
// when its record's attribute Permissions (site data file) lists "<resource path>:<permission>",
// for example "Shop:Create_Order_On_Behalf_Of".
package com.dralelor.component.foundation.acl;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.beehive.core.capi.user.User;

import java.util.Arrays;

import org.springframework.stereotype.Component;

@Component("AccessControlMgr")
public class AccessControlMgr
{
    public boolean authorize(User user, ResourcePath path, Object permission)
    {
        Object granted = ((PersistentObject)user).getRecord().get("Permissions");
        return granted != null
            && Arrays.asList(granted.toString().trim().split("[\\s,]+")).contains(path.getPath() + ":" + permission);
    }
}
