// Host stand-in: a functional permission (such as Create_Order_On_Behalf_Of), granted per site.
package com.dralelor.component.foundation.acl.objpermission;

import com.dralelor.component.foundation.acl.ResourcePath;

public class FunctionalPermissionDefinition
{
    private final String permission;

    public FunctionalPermissionDefinition(String permission)
    {
        this.permission = permission;
    }

    public ResourcePath getResourcePath(String siteID)
    {
        return new ResourcePath(siteID);
    }

    public Object getPermission()
    {
        return permission;
    }
}
