/*
 * Wraps a host URLParameter for scripts. Only the nested Factory builds it, through the private
 * constructor, and passes itself to each wrapper.
 */
package dw.web;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A parameter of a URL.
 */
public class URLParameter extends Adapter2<com.dralelor.beehive.core.internal.url.URLParameter, URLParameter.Factory> {
	public static class Factory extends SimpleAdapterFactory<URLParameter, com.dralelor.beehive.core.internal.url.URLParameter> {
		@Override
		public URLParameter ctor(final com.dralelor.beehive.core.internal.url.URLParameter iobj) {
			return new URLParameter(this, iobj);
		}
	}

	/**
	 * Private; reached only from Factory.ctor.
	 */
	private URLParameter(final Factory factory, final com.dralelor.beehive.core.internal.url.URLParameter iobj) {
		super(factory, iobj);
	}
}
