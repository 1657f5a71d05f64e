package dw.net;

import com.dralelor.api.net.FTPClientFactory;
import com.dralelor.api.net.FTPClientSettings;
import com.dralelor.api.svc.ftp.IFTPClient;
import com.dralelor.beehive.core.capi.metric.IMetricRegistry;
import com.dralelor.core.activity.ActivityType;
import com.dralelor.core.quota.config.QuotaExceedAction;
import com.dralelor.core.script.annotations.ScriptLimit;
import com.dralelor.core.script.annotations.ScriptQuota;
import com.dralelor.core.script.capi.ScriptActivityContextProvider;
import com.dralelor.core.script.capi.ScriptRuntimeContext;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.kernel.spring.BeanRef;

import dw.io.File;

import javax.inject.Provider;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Script wrapper around the platform FTP client.
 */
public final class FTPClient
   extends Adapter2<com.dralelor.api.net.FTPClient, FTPClient.Factory>
   implements IFTPClient
{
    /**
     * Beans are resolved lazily through BeanRef, so class loading does not need the Spring context
     * to be ready.
     */
    private static final Provider<Factory> factory = new BeanRef<Factory>(Factory.class);
    private static final Provider<FTPClientFactory> ftpClientFactory = new BeanRef<>(FTPClientFactory.class);
	private static final Provider<ScriptActivityContextProvider> scriptActivityContextProvider = new BeanRef<>(ScriptActivityContextProvider.class);
    /**
     * This is the default size of the output stream that will be used
     * to hold the result of an FTP get() call.
     *
     * @deprecated use of DEFAULT_GET_STRING_SIZE is deprecated, use {@code FTPClientSettings#getMaxStringGetSize()}
     */
    @Deprecated
    public static final int DEFAULT_GET_STRING_SIZE = ((10 * 1024) * 1024) / 5;

    /**
     * This is the default size of the output stream that will be used
     * to hold the result of an FTP getBinary/get() call.
     *
     * @deprecated use of DEFAULT_GET_FILE_SIZE is deprecated, use {@code FTPClientSettings#getMaxFileGetSize()}
     */
    @Deprecated
    public static final int DEFAULT_GET_FILE_SIZE =  ((10 * 1024) * 1024) / 2;

    /**
     * This is the maximum size of the output stream that will be used
     * to hold the result of an FTP get() call.
     * Sum: {@value}
     */
    public static final int MAX_GET_STRING_SIZE = (10 * 1024) * 1024;

    /**
     * This is the maximum size of the output stream that will be used
     * to hold the result of an FTP getBinary/get() call.
     * Sum: {@value}
     */
    public static final int MAX_GET_FILE_SIZE = 20 * MAX_GET_STRING_SIZE;

    /**
     * Both values are upper bounds that getTimeout below may lower further, to the remaining
     * script time.
     */
    private static final int MAX_TIMEOUT_MILLIS = 120000;
    private static final int DEFAULT_TIMEOUT_MILLIS = 30000;

    public static class Factory
        extends SimpleAdapterFactory<FTPClient, com.dralelor.api.net.FTPClient>
    {
         @Autowired
        private FTPFileInfo.Factory ftpFileInfoFactory;

        public FTPFileInfo.Factory getFTPFileInfoFactory()
        {
            return ftpFileInfoFactory;
        }


        @Override
        public FTPClient ctor(com.dralelor.api.net.FTPClient impl)
        {
            return new FTPClient(this, impl);
        }
    }

    private FTPClient(Factory factory, com.dralelor.api.net.FTPClient impl)
    {
        super(factory, impl);
    }

   /**
    * Create a new instance of an <code>FTPClient</code> class with the default timeout settings:
    *
    * <ul>
    * <li>The default timeout is {@value #DEFAULT_TIMEOUT_MILLIS} ms (30 seconds), if a
    * controller has a remaining script timeout less than that value then the remaining timeout
    * value will be used.</li>
    * <li>The maximum timeout is {@value #MAX_TIMEOUT_MILLIS} ms (120 seconds), if a
    * controller has a remaining script timeout less than that value then the remaining timeout
    * value will be used.</li>
    * </ul>
    *
    * <p>
    * By default this new <code>FTPClient</code> can get up to {@value #MAX_GET_STRING_SIZE} bytes
    * of remote data that will be converted into a string when using
    * {@link FTPClient#get(String)}.
    * <p>
    * By default this new <code>FTPClient</code> can get up to {@value #MAX_GET_FILE_SIZE} bytes
    * of remote data that will be saved using {@link FTPClient#getBinary(String, File)}.
    *
    * @see {@link FTPClient#connect(String)}
    * @see {@link FTPClient#setTimeout(int)}
    */
   @ScriptQuota(category = "I/O and Network", limits = @ScriptLimit(type = ActivityType.STOREFRONT, limit = 0), action = QuotaExceedAction.error)
   public FTPClient()
   {
      // Settings are queried through callbacks, so the timeouts reflect the script context at the
      // moment the client asks, not at construction.
      this(factory.get(), ftpClientFactory.get().create(new FTPClientSettings()
	  {
		 @Override
		 public int getDefaultTimeout()
		 {
			// With a 30000 ms default and 12000 ms of script time left, this returns 12000. A
			// non-positive remaining time means no limit, so 30000 is returned.
			return getTimeout(DEFAULT_TIMEOUT_MILLIS);
		 }
		 
		 @Override
		 public int getMaxTimeout()
		 {
			return getTimeout(MAX_TIMEOUT_MILLIS);
		 }
		 
		@Override
		public int getMaxStringGetSize()
		{
			// Gets are limited to MAX_GET_STRING_SIZE = 10 * 1024 * 1024 = 10485760 bytes for
			// string results.
			return MAX_GET_STRING_SIZE;
		}
		
		@Override
		public int getMaxFileGetSize()
		{
			// Gets are limited to MAX_GET_FILE_SIZE = 20 * 10485760 = 209715200 bytes for file
			// results.
			return MAX_GET_FILE_SIZE;

		}
		
		/**
		 * Adjust default timeout using the remaining script timeout when calling from
		 * a controller, if the remaining timeout is less than the desired timeout then
		 * the remaining timeout value will be used.
		 *
		 * @param defaultValue the default timeout to use if no remaining script timeout is available
		 * @return the timeout value that should be used
		 */
		private int getTimeout(int defaultValue)
		{
		   // Needs an active script activity context, because get() on the provider is chained
		   // with no null check.
		   ScriptRuntimeContext sc = scriptActivityContextProvider.get().get().getRuntimeContext();
		   long tout = sc.getTimeout();
		   // The cast to int is safe because the value is never above defaultValue, which is
		   // itself an int.
		   return ((tout > 0) ? (int)Math.min(tout, defaultValue) : defaultValue);
		}
	  }));
   }

    @Override
   public boolean connect(String host)
   {
       return impl.connect(host);
   }

    @Override
   public boolean connect(String host, String user, String password)
   {
       return impl.connect(host, user, password);
   }

    @Override
   public boolean connect(String host, int port)
   {
      return impl.connect(host, port);
   }

    @Override
   public boolean connect(String host, int port, String user, String password)
   {
       return impl.connect(host, port, user, password);
   }

    @Override
   public int getTimeout()
   {
       return impl.getTimeout();
   }

    @Override
   public void setTimeout(int timeoutMillis)
   {
       impl.setTimeout(timeoutMillis);
   }

    @Override
   public void disconnect()
   {
       impl.disconnect();
   }

    @Override
   public boolean cd(String path)
   {
       return impl.cd(path);
   }

    public boolean put(String path, String content)
   {
       // Without an explicit encoding, content is encoded as ISO-8859-1, not UTF-8.
       return impl.put(path, content, "ISO-8859-1");
   }

    @Override
   public boolean put(String path, String content, String encoding)
   {
       return impl.put(path, content, encoding);
   }

    @Override
   public boolean putBinary(String path, File file)
   {
       return impl.putBinary(path, file.__impl());
   }

    public String get(String path)
   {
       // Decodes with ISO-8859-1 when no encoding is given, matching put(String, String).
       return impl.get(path, "ISO-8859-1");
   }

    @Override
   public String get(String path, String encoding)
   {
        return impl.get(path, encoding);
   }

    /**
     * @deprecated use of maxGetSize is deprecated, use {@code FTPClientSettings#getMaxStringGetSize()} instead
     */
    @Deprecated
    public String get(String path, int maxGetSize)
   {
       // maxGetSize is ignored, and the limit from the settings applies instead.
       return impl.get(path, "ISO-8859-1");
   }

    /**
     * @deprecated use of maxGetSize is deprecated, use {@code FTPClientSettings#getMaxStringGetSize()} instead
     */
    @Deprecated
    @Override
   public String get(String path, String encoding, int maxGetSize)
   {
       // maxGetSize is ignored here as well.
       return impl.get(path, encoding);
   }

    @Override
   public boolean get(String path, String encoding, File file)
   {
       return impl.get(path, encoding, file.__impl());
   }

    /**
     * @deprecated use of maxGetSize is deprecated, use {@code FTPClientSettings#getMaxFileGetSize()} instead
     */
    @Deprecated
    public boolean get(String path, String encoding, File file, int maxGetSize)
   {
       // maxGetSize is ignored, and the file limit from the settings applies.
       return impl.get(path, encoding, file.__impl());
   }

    @Override
   public boolean getBinary(String path, File file)
   {
       return impl.getBinary(path, file.__impl());
   }

    /**
     * @deprecated use of maxGetSize is deprecated, use {@code FTPClientSettings#getMaxFileGetSize()} instead
     */
    @Deprecated
    public boolean getBinary(String path, File file, int maxGetSize)
    {
        // maxGetSize is ignored, and the file limit from the settings applies.
        return impl.getBinary(path, file.__impl());
    }

    @Override
   public boolean del(String path)
   {
       return impl.del(path);
   }

    @Override
   public boolean removeDirectory(String path)
   {
       return impl.removeDirectory(path);
   }

    @Override
   public boolean mkdir(String path)
   {
       return impl.mkdir(path);
   }

    @Override
   public boolean rename(String from, String to)
   {
       return impl.rename(from, to);
   }

    public FTPFileInfo[] list()
   {
       // An empty path asks for a listing of the current remote directory.
       return list("");
   }

    @Override
   public FTPFileInfo[] list(String path)
   {
       com.dralelor.api.net.FTPFileInfo[] list = impl.list(path);
        // A null result is passed on as null rather than as an empty array, so callers can tell a
        // failed listing from an empty directory.
        if (list == null)
            return null;

        FTPFileInfo[] result = new FTPFileInfo[list.length];

        for (int i = 0; i < list.length; i++) {
            // Each entry is wrapped through the factory injected into this client's factory, so
            // element order and count match the underlying listing.
            result[i] = __factory().getFTPFileInfoFactory().wrap(list[i]);
        }

        return result;
   }

    @Override
   public boolean getConnected()
   {
       return impl.getConnected();
   }

    @Override
   public int getReplyCode()
   {
       return impl.getReplyCode();
   }

    @Override
   public String getReplyMessage()
   {
       return impl.getReplyMessage();
   }

    @Override
    public void __addMetricRegistry(IMetricRegistry newRegistry) {
        impl.__addMetricRegistry(newRegistry);
    }

}
