// Host stand-in: the server's intrusion detection; a security event is written to the log as a
// warning.
package com.dralelor.beehive.core.internal.security.appids;

import com.dralelor.beehive.core.capi.log.Logger;

import org.springframework.stereotype.Component;

@Component
public class SecurityEventPublisher
{
    public void publish(SecurityEventType type, String detail)
    {
        Logger.warn(this, "Security event {}: {}", type, detail);
    }
}
