/*
 * Wraps one entry of an FTP listing for scripts. Factory.ctor builds each wrapper, and the four
 * getters read the name, size, directory flag and timestamp straight from the wrapped entry.
 */
package dw.net;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import java.util.Date;

/**
 * One entry of a remote FTP directory listing.
 */
public class FTPFileInfo extends Adapter2<com.dralelor.api.net.FTPFileInfo, FTPFileInfo.Factory>
{
    public static class Factory extends SimpleAdapterFactory<FTPFileInfo, com.dralelor.api.net.FTPFileInfo>
    {
        @Override
        public FTPFileInfo ctor(com.dralelor.api.net.FTPFileInfo info)
        {
            return new FTPFileInfo(this, info);
        }
    }

    private FTPFileInfo(Factory factory, com.dralelor.api.net.FTPFileInfo info)
    {
        super(factory, info);
    }

    /**
     * The wrapped entry's accessors have no get prefix; these getters give scripts the usual bean
     * names.
     */
    public String getName()
    {
        return impl.name();
    }

    public long getSize()
    {
        return impl.size();
    }

    public boolean isDirectory()
    {
        return impl.directory();
    }

    public Date getTimestamp()
    {
        return impl.timestamp();
    }
}
