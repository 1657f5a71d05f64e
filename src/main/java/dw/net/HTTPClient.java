/*
 * Wraps a platform HTTP client for scripts: most methods forward straight to the wrapped impl, and
 * header results are rewrapped into script List, Map or HashMap objects through factories held by
 * the nested Factory. The no-argument constructor builds the impl from __getDefaultSettings, which
 * caps transfers at fixed byte limits. Its timeouts are recomputed on each query, picking a
 * job-session or storefront value and then lowering it to the remaining script timeout. The send
 * variants carry quota references, and sendAndReceiveToFile has its own quota name.
 */
package dw.net;

import com.dralelor.api.net.HTTPClientFactory;
import com.dralelor.api.net.HTTPClientSettings;
import com.dralelor.api.svc.http.IHTTPClient;
import com.dralelor.beehive.core.capi.metric.IMetricRegistry;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.request.SessionMgr;
import com.dralelor.beehive.core.capi.svc.ServiceTimeouts;
import com.dralelor.beehive.core.capi.util.HttpConnectionManagerFactory;
import com.dralelor.beehive.core.internal.request.JobSession;
import com.dralelor.core.script.annotations.ScriptQuotaRef;
import com.dralelor.core.script.capi.ScriptActivityContextProvider;
import com.dralelor.core.script.capi.ScriptRuntimeContext;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.kernel.spring.BeanRef;

import dw.io.File;
import dw.util.HashMap;
import dw.util.List;
import dw.util.Map;

import java.io.IOException;

import javax.inject.Provider;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class provides a script wrapper around the platform HTTP client,
 * including basic authentication (username/password) support.
 *
 */
public class HTTPClient
	extends Adapter2<com.dralelor.api.net.HTTPClient, HTTPClient.Factory>
	implements IHTTPClient
{

	/**
	 * These static providers are shared by all instances; the settings object calls sessionMgr and
	 * scriptActivityContextProvider again on every timeout query rather than caching the answer.
	 */
	private static final Provider<Factory> factory = new BeanRef<>(Factory.class);
	private static final Provider<HTTPClientFactory> httpClientFactory = new BeanRef<>(HTTPClientFactory.class);
	private static final Provider<ServiceTimeouts> serviceTimeouts = new BeanRef<>(ServiceTimeouts.class);
	private static final Provider<SessionMgr> sessionMgr = new BeanRef<>(SessionMgr.class);
	private static final Provider<ScriptActivityContextProvider> scriptActivityContextProvider = new BeanRef<>(ScriptActivityContextProvider.class);

	/**
	 * The injected list, map and hash map factories are what the header accessors use to turn raw
	 * java.util results into script collections.
	 */
	public static class Factory
		extends SimpleAdapterFactory<HTTPClient, com.dralelor.api.net.HTTPClient>
	{
		@Autowired
		private HttpConnectionManagerFactory connectionManagerFactory;
		@Autowired
		private List.Factory listFactory;
		@Autowired
		private Map.Factory mapFactory;
		@Autowired
		private HashMap.Factory hashMapFactory;

		public HttpConnectionManagerFactory getConnectionManagerFactory()
		{
			return connectionManagerFactory;
		}

		@Override
		public HTTPClient ctor(com.dralelor.api.net.HTTPClient impl)
		{
			return new HTTPClient(this, impl);
		}

		public List.Factory getListFactory()
		{
			return listFactory;
		}

		public Map.Factory getMapFactory() { return mapFactory; }

		public HashMap.Factory getHashMapFactory()
		{
			return hashMapFactory;
		}
	}

	HTTPClient(Factory factory, com.dralelor.api.net.HTTPClient impl)
	{
		super(factory, impl);
	}

	/**
	 * The returned settings hold no state of their own except the captured serviceUtil. The byte
	 * limits are constants: 10,485,760 for memory and 209,715,200 (20 times that) for files. The
	 * timeouts depend on the session and script context current at the moment each getter is
	 * called.
	 */
	public static final HTTPClientSettings __getDefaultSettings(final ServiceTimeouts serviceUtil)
	{
		return new HTTPClientSettings()
		{
			@Override
			public int getMaxGetToMemoryBytes()
			{
				return MAX_GET_MEM_SIZE;
			}

			@Override
			public int getMaxGetToFileBytes()
			{
				return MAX_GET_FILE_SIZE;
			}

			// A job session is detected purely by the current session being a JobSession instance;
			// any other session type, including null, counts as storefront.
			private boolean isJobSession()
			{
				Session session = sessionMgr.get().getCurrentSession();
				return (session instanceof JobSession);
			}

			// A positive script timeout caps the value: with tout 20000 and val 900000 the result
			// is 20000. A tout of 0 or below leaves val unchanged. The int cast cannot overflow
			// because the minimum never exceeds val.
			private int adjustFromScriptTimeout(int val)
			{
				ScriptRuntimeContext sc = scriptActivityContextProvider.get().get().getRuntimeContext();
				long tout = sc.getTimeout();
				return ((tout > 0) ? (int)Math.min(tout, val) : val);
			}

			@Override
			public int getDefaultTimeoutMillis()
			{
				// Job sessions use the same 900000 ms (15 minutes) for both the default and the
				// maximum timeout, still capped by the script timeout.
				if(isJobSession())
				{
					return adjustFromScriptTimeout(MAX_JOB_SESSION_TIMEOUT_MILLIS);
				}
				// Outside job sessions the storefront HTTP service timeouts supply the default, so
				// the outcome can differ between calls if the session or remaining script time
				// changes.
				return adjustFromScriptTimeout(serviceUtil.forStorefrontHTTP().getDefault());
			}

			@Override
			public int getMaxTimeoutMillis()
			{
				if(isJobSession())
				{
					return adjustFromScriptTimeout(MAX_JOB_SESSION_TIMEOUT_MILLIS);
				}
				return adjustFromScriptTimeout(serviceUtil.forStorefrontHTTP().getMax());
			}
		};
	}

	/**
	 * Creates a new instance of <code>HTTPClient</code> with default settings,
	 * which uses the initial timeout for Storefront HTTP requests for the initial timeout,
	 * and the max timeout for Storefront HTTP requests for the maximum timeout.
	 */
	public HTTPClient()
	{
		// The settings are built once per client, but because their getters are evaluated lazily,
		// the timeouts track the context at the moment the impl reads them.
		this(factory.get(), httpClientFactory.get().create(__getDefaultSettings(serviceTimeouts.get())));
	}


	/**
	 * This default size of the output stream that will be used
	 * to hold the result of an HTTP request.
	 * 
	 * @deprecated use {@link #MAX_GET_FILE_SIZE} instead
	 */
	@SuppressWarnings("boxing")
	@Deprecated
	public static final int DEFAULT_GET_FILE_SIZE  =  Math.abs(((5 * 1024) * 1024));

	/**
	 * This is the maximum size of the output stream that will be used
	 * to hold the result of an HTTP request.
	 */
	@SuppressWarnings("boxing")
	public static final int MAX_GET_MEM_SIZE = Math.abs(((10 * 1024) * 1024));

	/**
	 * This is the maximum size of the output stream that will be used
	 * to hold the result of an HTTP request.
	 */
	@SuppressWarnings("boxing")
	public static final int MAX_GET_FILE_SIZE = Math.abs(20 * MAX_GET_MEM_SIZE);

	/**
	 * Maximum timeout for a job session.
	 */
	private static final int MAX_JOB_SESSION_TIMEOUT_MILLIS = 900000;



	public void enableCaching(int ttl)
	{
		impl.enableCaching(ttl);
	}

	@Override
	public int getStatusCode()
	{
		return impl.getStatusCode();
	}

	@Override
	public String getStatusMessage()
	{
		return  impl.getStatusMessage();
	}

	@Override
	public String getText()
	{
		return impl.getText();
	}

	@Override
	public String getText(String encoding)
	{
		return impl.getText(encoding);
	}

	@Override
	public String getErrorText()
	{
		return impl.getErrorText();
	}

	@SuppressWarnings("all")
	String getErrorText(String encoding)
	{
		return impl.getErrorText(encoding);
	}

	/**
	 * @deprecated Use {@link #getResponseHeaders()}
	 */
	@Deprecated
	public HashMap getAllResponseHeaders()
	{
		// The deprecated accessor wraps the raw all-headers map as a script HashMap;
		// getResponseHeaders() is the multi-value alternative.
		return __factory().getHashMapFactory().wrap(impl.getAllResponseHeaders());
	}

	@Override
	public String getResponseHeader(String header)
	{
		return impl.getResponseHeader(header);
	}

	@Override
	public List getResponseHeaders(String name)
	{
		// The wrapped result is cast to the script List type; the list holds every value sent for
		// that header name.
		return (List)(__factory().getListFactory().wrap(impl.getResponseHeaders(name)));
	}

	@Override
	public Map getResponseHeaders()
	{
		// A fresh java.util.HashMap is built so that each header name maps to a wrapped script
		// List of its values. Each value from the impl must be a java.util.List, or the cast
		// throws ClassCastException.
		java.util.Map lmap = new java.util.HashMap<>();
		for (java.util.Map.Entry entry : impl.getResponseHeaders().entrySet())
		{
			lmap.put(entry.getKey(), __factory().getListFactory().wrap((java.util.List) entry.getValue()));
		}

		return __factory().getMapFactory().wrap(lmap);
	}

	@Override
	public void setRequestHeader(String key, String value)
	{
		impl.setRequestHeader(key, value);
	}

	/**
	 * All plain send overloads, and sendMultiPart below, count against the shared
	 * "api.dw.net.HTTPClient.send()" quota, so mixing them does not bypass the limit.
	 */
	@ScriptQuotaRef(name = "api.dw.net.HTTPClient.send()")
	@Override
	public void send()
		throws IOException
	{
		impl.send();
	}

	@ScriptQuotaRef(name = "api.dw.net.HTTPClient.send()")
	@Override
	public void send(String text)
		throws IOException
	{
		impl.send(text);
	}

	@ScriptQuotaRef(name = "api.dw.net.HTTPClient.send()")
	@Override
	public void send(String text, String encoding)
		throws IOException
	{
		impl.send(text, encoding);
	}

	@ScriptQuotaRef(name = "api.dw.net.HTTPClient.send()")
	@Override
	public void send(File file)
		throws IOException
	{
		impl.send(file);
	}

	/**
	 * Responses written to a file are counted under a separate sendAndReceiveToFile quota, subject
	 * to the 209,715,200-byte file limit from the settings.
	 */
	@ScriptQuotaRef(name = "api.dw.net.HTTPClient.sendAndReceiveToFile()")
	@Override
	public boolean sendAndReceiveToFile(File file)
		throws IOException
	{
		return impl.sendAndReceiveToFile(file);
	}

	@ScriptQuotaRef(name = "api.dw.net.HTTPClient.sendAndReceiveToFile()")
	@Override
	public boolean sendAndReceiveToFile(String text, File outFile)
		throws IOException
	{
		return impl.sendAndReceiveToFile(text, outFile);
	}

	@ScriptQuotaRef(name = "api.dw.net.HTTPClient.sendAndReceiveToFile()")
	@Override
	public boolean sendAndReceiveToFile(String text, String encoding, File outFile)
		throws IOException
	{
		return impl.sendAndReceiveToFile(text, encoding, outFile);
	}

	@ScriptQuotaRef(name = "api.dw.net.HTTPClient.send()")
	@Override
	public boolean sendMultiPart(HTTPRequestPart[] parts)
		throws IOException
	{
		return impl.sendMultiPart(parts);
	}


	@Override
	public void open(String method, String url)
		throws IOException
	{
		impl.open(method, url);
	}

	@Deprecated
	@Override
	public void open(String method, String url, boolean async, String user, String password)
		throws IOException
	{
		impl.open(method, url, async, user, password);
	}

	@Override
	public void open(String method, String url, String user, String password)
		throws IOException
	{
		impl.open(method, url, user, password);
	}

	@Override
	public void setTimeout(int timeoutMillis)
	{
		impl.setTimeout(timeoutMillis);
	}

	@Override
	public int getTimeout()
	{
		return impl.getTimeout();
	}
	@Override
	public void __addMetricRegistry(IMetricRegistry newRegistry) {
		impl.__addMetricRegistry(newRegistry);
	}

	/**
	 * The double-underscore caching hooks forward to the impl separately from enableCaching(int),
	 * which calls a different impl method.
	 */
	@Override
	public void __enableCaching(int ttl){impl.__enableCaching(ttl);}

	@Override
	public boolean __cachedResponse(){return impl.__cachedResponse();}

	@Override
	public int __ttl(){return impl.__ttl();}

	@Override
	public boolean __caching(){return impl.__caching();}

}
