// Host stand-in: a registry that the network clients report their metrics to.
package com.dralelor.beehive.core.capi.metric;

public interface IMetricRegistry
{
}
