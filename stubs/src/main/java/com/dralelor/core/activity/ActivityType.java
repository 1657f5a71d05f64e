// Host stand-in: the kinds of activity that script quotas are counted for.
package com.dralelor.core.activity;

public enum ActivityType
{
    STOREFRONT
}
