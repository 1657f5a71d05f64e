// Host stand-in: the server's one metric registry (Dropwizard metrics), kept in memory.
package com.dralelor.core.metric;

import com.codahale.metrics.MetricRegistry;

public class MetricRegistryHolder
{
    private static final MetricRegistry registry = new MetricRegistry();

    public static MetricRegistry getRegistry()
    {
        return registry;
    }
}
