package dw.io;

import com.codahale.metrics.MetricRegistry;
import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.core.metric.MetricRegistryHolder;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import dw.util.Bytes;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The RandomAccessFileReader class can be used to randomly read from a file.
 *
 * To use the RandomAccessFileReader, open the RandomAccessFileReader, use set the file
 * position (using setPosition) and then read bytes from the file. It's
 * extremely important to close the RandomAccessFileReader to prevent resource leaks.
 *
 */
public class RandomAccessFileReader extends Adapter<RandomAccessFile>
{

   /**
    * Wraps an already opened RandomAccessFile. The wrapper created here does not check the file
    * for null.
    */
   public static class Factory extends SimpleAdapterFactory<RandomAccessFileReader, RandomAccessFile>
   {

      @Override
      public RandomAccessFileReader ctor(RandomAccessFile randomAccessFile)
      {
         return new RandomAccessFileReader(randomAccessFile);
      }

   }

   /**
    * Taken once per reader from the shared holder. Each read marks the "script.file.read" meter in
    * it.
    */
   private final MetricRegistry metricRegistry = MetricRegistryHolder.getRegistry();

   /**
    * Constructor. The RandomAccessFileReader is open to read from the file.
    *
    * @param file
    *           The file to read from.
    * @throws IOException
    *            Exception if the file is cannot be opened.
    */
   public RandomAccessFileReader(File file) throws IOException
   {
      // super receives null because impl can only be assigned after the null check and the file
      // open below.
      super(null);

      // Rejects a null file before __impl() is called on it. The method name is used in the error
      // message.
      NullArgumentException.assertArgs("RandomAccessFileReader.ctor(File)", file);

      // Opens in read-only mode "r". A missing file throws here, and the object is never returned
      // to the caller.
      impl = new RandomAccessFile(file.__impl(), "r");
   }

   protected RandomAccessFileReader(RandomAccessFile iobj)
   {
      super(iobj);
   }

   /**
    * Close the RandomAccessFileReader.
    *
    * @throws IOException
    *            if an I/O error occurs.
    */
   public void close() throws IOException
   {
      // The caller owns the open handle, and only this method releases it.
      impl.close();
   }

   /**
    * Length of file in bytes. NOTE: The length of a file is not constant. To
    * accurately compute the length of a file, you should:
    * <ol>
    * <li>Finish writing the file</li>
    * <li>Invoke close to ensure the file has been flushed completely</li>
    * <li>Open the file again using RandomAccessFileReader with read access to
    * determine the length</li>
    * </ol>
    *
    * @throws IOException
    *            Exception if there is an IO exception from attempting to
    *            determine the length
    * @return The length
    */
   public long length() throws IOException
   {
      return impl.length();
   }

   /**
    * Reads a single Byte from the file, starting at the current file pointer.
    *
    * @throws IOException
    *            if an I/O error occurs, including reaching the end of the file.
    * @return The Byte read
    */
   public int readByte() throws IOException
   {
      // The meter counts one per call, even when readByte then throws at end of file.
      metricRegistry.meter(MetricRegistry.name("script.file.read")).mark();
      // Throws EOFException at end of file instead of returning a sentinel. The signed byte is
      // widened to int, giving a value from -128 to 127.
      return impl.readByte();
   }

   /**
    * Upper bound for a single readBytes call: 10 * 1024 = 10240 bytes.
    */
   private static final int MAX_BYTES = 10 * 1024;

   /**
    * Reads a the specified number of bytes from the file, starting at the current file pointer.
    *
    * @throws IOException
    *            if an I/O error occurs.
    * @throws IllegalArgumentException if the specified number of bytes are negative or greater than MAX_BYTES
    * @return The Bytes read, or null if the end of the file has been reached
    */
   public Bytes readBytes(int numBytes) throws IOException
   {
      // Zero is allowed, but it reaches read with an empty buffer, which returns 0, so the call
      // yields null.
      if(numBytes < 0)
         throw new IllegalArgumentException("Illegal negative value " + numBytes + " passed to readBytes(int).");
      if(numBytes > MAX_BYTES)
         throw new IllegalArgumentException("Illegal value " + numBytes + " greater than Bytes.MAX_BYTES passed to readBytes(int).");

      // The buffer is sized to the request, at most 10240 bytes.
      byte[] buf = new byte[numBytes];
      // A single read may return fewer bytes than requested, even before end of file.
      int numRead = impl.read(buf);
      // Covers both end of file (-1) and a zero-length request (0), so callers cannot tell the two
      // apart.
      if(numRead <= 0) return null;
      // The meter is marked with the byte count actually read, not the count requested.
      metricRegistry.meter(MetricRegistry.name("script.file.read")).mark(numRead);
      // Only the filled prefix is wrapped. A request for 100 bytes that gets 40 yields 40 bytes.
      return Bytes.Factory.instance.create(buf,0,numRead);
   }

   /**
    * Get the current file position from the beginning of the file, in bytes.
    *
    * @throws IOException
    *            if an I/O error occurs.
    * @return the current file position
    */
   public long getPosition() throws IOException
   {
      return impl.getFilePointer();
   }


   /**
    * Set the file position from the beginning of the file, in bytes.
    *
    * @param position the new file position
    * @throws IOException if an I/O error occurs.
    */
   public void setPosition(long position) throws IOException
   {
      // Seeking past the end is allowed. A later readBytes then returns null, and readByte throws.
      impl.seek(position);   }
   }
