// Host stand-in: the kind of server instance (setting dralelor.instanceType).
package com.dralelor.beehive.core.capi.preference;

public enum InstanceType
{
    PRODUCTION, STAGING, DEVELOPMENT, SANDBOX
}
