// Host stand-in: turns profile attributes into the search service's field names.
package com.dralelor.component.search3;

public class SearchClientProfileAttributeBuilder
{
}
