// Host stand-in: the context that an attribute value is written in, the default one or a site's
// (AVContextProvider).
package com.dralelor.beehive.core.capi.domain;

public interface AVContext
{
}
