/*
 * Holds one SFTP entry as an immutable value: name, size, directory flag and modification time,
 * set once by the constructor and only read after that.
 */
package dw.net;

import java.util.Date;

/**
 * One remote file or directory as an SFTP server describes it.
 */
public class SFTPFileInfo
{
    private final String name;
    private final long size;
    private final boolean directory;
    private final Date modificationTime;

    /**
     * All four values are stored as passed, with no checks, so null names or times stay null.
     */
    public SFTPFileInfo(String name, long size, boolean directory, Date modificationTime)
    {
        this.name = name;
        this.size = size;
        this.directory = directory;
        this.modificationTime = modificationTime;
    }

    public String getName()
    {
        return name;
    }

    public long getSize()
    {
        return size;
    }

    public boolean isDirectory()
    {
        return directory;
    }

    public Date getModificationTime()
    {
        return modificationTime;
    }
}
