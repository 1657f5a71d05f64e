// Host stand-in: a site's repository, the domain whose catalog data a site shows.
package com.dralelor.component.mvc.capi.catalog;

import com.dralelor.beehive.core.capi.domain.Domain;

public interface Repository
{
    Domain getDomain();
}
