// Host stand-in: the registry of the functional permissions, known by their IDs.
package com.dralelor.component.foundation.acl.objpermission;

import org.springframework.stereotype.Component;

@Component("PermissionRegistry")
public class PermissionRegistry
{
    public FunctionalPermissionDefinition getFunctionalPermissionDefinition(String id)
    {
        return new FunctionalPermissionDefinition(id);
    }
}
