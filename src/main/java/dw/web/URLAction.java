/*
 * Wraps a host URLAction for scripts. Only the nested Factory builds it, through the private
 * constructor, and it hands itself to each wrapper.
 */
package dw.web;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * What a URL calls on the server.
 */
public class URLAction extends Adapter2<com.dralelor.beehive.core.internal.url.URLAction, URLAction.Factory> {
	public static class Factory extends SimpleAdapterFactory<URLAction, com.dralelor.beehive.core.internal.url.URLAction> {
		@Override
		public URLAction ctor(final com.dralelor.beehive.core.internal.url.URLAction iobj) {
			return new URLAction(this, iobj);
		}
	}

	/**
	 * Private; the nested Factory can still call it, being inside this class.
	 */
	private URLAction(final Factory factory, final com.dralelor.beehive.core.internal.url.URLAction iobj) {
		super(factory, iobj);
	}
}
