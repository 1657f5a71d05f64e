/*
 * Wraps a host URLObj for scripts. Only the nested Factory can build one, because the constructor
 * is private, and toString returns the host URL's text.
 */
package dw.web;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A URL that URLUtils made.
 */
public class URL extends Adapter2<com.dralelor.beehive.core.internal.url.URLObj, URL.Factory> {
	public static class Factory extends SimpleAdapterFactory<URL, com.dralelor.beehive.core.internal.url.URLObj> {
		@Override
		public URL ctor(final com.dralelor.beehive.core.internal.url.URLObj iobj) {
			return new URL(this, iobj);
		}
	}

	private URL(final Factory factory, final com.dralelor.beehive.core.internal.url.URLObj iobj) {
		super(factory, iobj);
	}

	/**
	 * Passes through to the host object's toString.
	 */
	@Override
	public String toString() {
		return impl.toString();
	}
}
