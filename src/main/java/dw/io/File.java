package dw.io;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A script view of a file of the server's file system, by its path.
 */
public class File extends Adapter2<java.io.File, File.Factory>
{
    /**
     * Turns java.io.File objects into script files. ctor makes a new adapter per call.
     */
    public static class Factory extends SimpleAdapterFactory<File, java.io.File>
    {
        @Override
        public File ctor(java.io.File file)
        {
            return new File(this, file);
        }
    }

    /**
     * Private. Only the factory and the path constructor reach it.
     */
    private File(Factory factory, java.io.File file)
    {
        super(factory, file);
    }

    /**
     * The file at the given path; it need not exist yet.
     */
    public File(String path)
    {
        // Building a java.io.File does not touch the disk, so the path need not exist.
        this(null, new java.io.File(path));
    }
}
