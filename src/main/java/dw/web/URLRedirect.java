/*
 * Wraps a host URLRedirectLocation for scripts. Only the nested Factory builds it, and getLocation
 * returns the host's location text unchanged.
 */
package dw.web;

import com.dralelor.beehive.core.internal.url.URLRedirectLocation;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A redirect to a location.
 */
public class URLRedirect extends Adapter2<URLRedirectLocation, URLRedirect.Factory> {
	public static class Factory extends SimpleAdapterFactory<URLRedirect, URLRedirectLocation> {
		@Override
		public URLRedirect ctor(final URLRedirectLocation iobj) {
			return new URLRedirect(this, iobj);
		}
	}

	private URLRedirect(final Factory factory, final URLRedirectLocation iobj) {
		super(factory, iobj);
	}

	/**
	 * The host redirect location, as text.
	 */
	public String getLocation() {
		return impl.getLocation();
	}
}
