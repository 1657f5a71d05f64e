// Host stand-in: what the host does when a script quota is exceeded.
package com.dralelor.core.quota.config;

public enum QuotaExceedAction
{
    error, log_only
}
