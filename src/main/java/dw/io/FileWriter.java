package dw.io;

import com.dralelor.beehive.core.capi.util.BufferedFileWriter;
import com.dralelor.core.activity.ActivityType;
import com.dralelor.core.quota.config.QuotaExceedAction;
import com.dralelor.core.script.annotations.ScriptLimit;
import com.dralelor.core.script.annotations.ScriptQuota;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The FileWriter class can be used to write a sequence of characters to a file
 * in a safe and efficient manner. A file contains a sequence of characters.
 * The characters are utf-8 encoded prior to writing to the file.
 *
 * By default the FileWriter is opened to overwrite the existing file. You
 * can choose to append to the existing file, by passing in the appropriate
 * constructor argument.
 *
 * To use the FileWriter, open the FileWriter and then write characters or
 * strings. It's extremely important to close the FileWriter (using the 'close' method)
 * to ensure that the contents are written to the file (depending on buffer size)
 * and to prevent resource leaks.
 *
 */
public class FileWriter extends Writer<BufferedFileWriter, FileWriter.Factory>
{

   /**
    * Used by every constructor that takes no encoding argument, so those writers always produce
    * UTF-8 no matter what the platform default charset is.
    */
   private static final String DEFAULT_ENCODING = "UTF-8";


   /**
    * Builds script-facing wrappers around an existing BufferedFileWriter. Use it when the
    * underlying writer already exists rather than going through the public constructors.
    */
   public static class Factory
         extends SimpleAdapterFactory<FileWriter, BufferedFileWriter>
   {

      @Override
      public FileWriter ctor(BufferedFileWriter bufferedWriter)
      {
         // Passes this factory along, so wrappers created here keep their factory. The public
         // constructors pass null instead.
         return new FileWriter(this, bufferedWriter);
      }

   }


   /**
    * Only the factory and the public constructors reach this. The factory argument is null when
    * the call comes through a public constructor.
    */
   private FileWriter(Factory factory, BufferedFileWriter bufferedWriter)
   {
      super(factory, bufferedWriter);
   }

   /**
    * Constructor. The FileWriter is open to overwrite the file (The file is
    * created or truncated to zero length). Characters are encoded in UTF-8.
    *
    * @param file
    *           The file to write.
    * @throws Exception
    *            Exception if the file is cannot be opened.
    */
   @ScriptQuota(category = "I/O and Network", limits = @ScriptLimit(type = ActivityType.STOREFRONT, limit = 0), action = QuotaExceedAction.error)
   public FileWriter(File file) throws Exception
   {
      // The file is opened and truncated while the BufferedFileWriter is built, before super runs.
      // A failure to open therefore throws before any wrapper exists. A null file fails on the
      // __impl() call.
      this(null, new BufferedFileWriter(file.__impl(), DEFAULT_ENCODING));
   }

   /**
    * Constructor. The FileWriter is open to overwrite the file or to append to
    * the end of the file. Characters are encoded in UTF-8.
    *
    * @param file
    *           The file to write.
    * @param append
    *           Whether to append to the end of the file (true) or overwrite
    *           the file (false).
    * @throws Exception
    *            Exception if the file is cannot be opened.
    */
   @ScriptQuota(category = "I/O and Network", limits = @ScriptLimit(type = ActivityType.STOREFRONT, limit = 0), action = QuotaExceedAction.error)
   public FileWriter(File file, boolean append) throws Exception
   {
      // Same as the one-argument form, but append decides whether existing content is kept or
      // truncated. The encoding is still fixed to UTF-8.
      this(null, new BufferedFileWriter(file.__impl(), append, DEFAULT_ENCODING));
   }

   /**
    * Constructor. The FileWriter is open to overwrite the file (The file is
    * created or truncated to zero length).
    *
    * @param file
    *           The file to write.
    * @param encoding
    *           The encoding to use for encoding. Valid values:
    *           <ul>
    *           <li>ISO-8859-1: Latin-alphabet No. 1, also known as ISO-LATIN-1</li>
    *           <li>US-ASCII: Seven-bit ASCII, ISO646-US</li>
    *           <li>UTF-8: Eight-bit UCS Transformation Format</li>
    *           </ul>
    * @throws Exception
    *            Exception if the file is cannot be opened.
    */
   @ScriptQuota(category = "I/O and Network", limits = @ScriptLimit(type = ActivityType.STOREFRONT, limit = 0), action = QuotaExceedAction.error)
   public FileWriter(File file, String encoding) throws Exception
   {
      // The encoding string goes straight to BufferedFileWriter without being checked here, so an
      // unknown name only fails when the writer is created.
      this(null, new BufferedFileWriter(file.__impl(),encoding));
   }

   /**
    * Constructor. The BufferedFileWriter is open to overwrite the file or to
    * append to the end of the file.
    *
    * @param file
    *           The file to write.
    * @param encoding
    *           The encoding to use for encoding. Valid values:
    *           <ul>
    *           <li>ISO-8859-1: Latin-alphabet No. 1, also known as ISO-LATIN-1</li>
    *           <li>US-ASCII: Seven-bit ASCII, ISO646-US</li>
    *           <li>UTF-8: Eight-bit UCS Transformation Format</li>
    *           </ul>
    * @param append
    *           Whether to append to the end of the file (true) or overwrite
    *           the file (false).
    * @throws Exception
    *            Exception if the file is cannot be opened.
    */
   @ScriptQuota(category = "I/O and Network", limits = @ScriptLimit(type = ActivityType.STOREFRONT, limit = 0), action = QuotaExceedAction.error)
   public FileWriter(File file, String encoding, boolean append) throws Exception
   {
      // The wrapper takes (encoding, append), but BufferedFileWriter takes (append, encoding).
      // Watch this order when editing the call.
      this(null, new BufferedFileWriter(file.__impl(), append, encoding));
   }

   /**
    * Write a line using the configured line separator.
    *
    * @param line the line to write
    * @throws Exception if an I/O error occurs
    */
   public void writeLine(String line) throws Exception
   {
	   // The line ends with the separator set through setLineSeparator, or with the platform
	   // default while that value is null.
	   impl.writeLine(line);
   }

   /**
    * Set the custom line separator to use for the writeLine() functionality.
    * Makes no checks - if passed null, the default from the platform will be used.
    *
    * @param lineSeparator the custom line separator to use for the writeLine() functionality, or
    *    null if the default from the platform should be used.
    */
   public void setLineSeparator(String lineSeparator)
   {
      // No validation is done, so an empty string is passed through as given and lines get no
      // terminator at all.
      impl.setLineSeparator(lineSeparator);
   }

   /**
    * Get the custom line separator to use for the writeLine() functionality. Can be null indicating
    * that the default from the platform is being used.
    *
    * @return the custom line separator to use for the writeLine() functionality, or null if the
    *    default from the platform will be used.
    */
   public String getLineSeparator()
   {
      // Returns null rather than the effective separator when the platform default is in use.
      return impl.getLineSeparator();
   }
}
