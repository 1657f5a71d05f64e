// Host stand-in: a back-office user of the organization, such as a customer service agent.
package com.dralelor.beehive.core.capi.user;

public interface User
{
}
