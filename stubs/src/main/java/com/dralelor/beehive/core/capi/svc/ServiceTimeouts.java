// Host stand-in: the timeouts of outgoing calls; storefront HTTP calls get 15 s by default and at
// most 60 s.
package com.dralelor.beehive.core.capi.svc;

import org.springframework.stereotype.Component;

@Component
public class ServiceTimeouts
{
    public static class Timeouts
    {
        private final int defaultMillis;
        private final int maxMillis;

        Timeouts(int defaultMillis, int maxMillis)
        {
            this.defaultMillis = defaultMillis;
            this.maxMillis = maxMillis;
        }

        public int getDefault()
        {
            return defaultMillis;
        }

        public int getMax()
        {
            return maxMillis;
        }
    }

    private final Timeouts storefrontHTTP = new Timeouts(15000, 60000);

    public Timeouts forStorefrontHTTP()
    {
        return storefrontHTTP;
    }
}
