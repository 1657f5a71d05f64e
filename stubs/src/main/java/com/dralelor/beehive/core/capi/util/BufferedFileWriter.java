// Host stand-in: a buffered writer of a file in a given encoding, with its own line separator
// (over the JDK's writers).
package com.dralelor.beehive.core.capi.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class BufferedFileWriter extends BufferedWriter
{
    private String lineSeparator;

    public BufferedFileWriter(File file, String encoding) throws IOException
    {
        this(file, false, encoding);
    }

    public BufferedFileWriter(File file, boolean append, String encoding) throws IOException
    {
        super(new OutputStreamWriter(new FileOutputStream(file, append), encoding));
    }

    /**
     * Writes the line and the line separator; null stands for the platform's.
     */
    public void writeLine(String line) throws IOException
    {
        write(line);
        write(lineSeparator == null ? System.lineSeparator() : lineSeparator);
    }

    public void setLineSeparator(String lineSeparator)
    {
        this.lineSeparator = lineSeparator;
    }

    public String getLineSeparator()
    {
        return lineSeparator;
    }
}
