// Host stand-in: the log file of one import, export or validation run, written to the folder "log"
// of the impex folder and named "<import|export|validation>[-<suffix>]-<time>.log". A message's
// level is a log4j level number (20000 INFO, 30000 WARN, 40000 ERROR).
package com.dralelor.component.impex.internal.common;

import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.apache.log4j.Level;

public class ImpexFileLogger
{
    public enum LogPrefix
    {
        IMPORT_PREFIX, EXPORT_PREFIX, VALIDATION_PREFIX
    }

    private final String logFileName;
    private final PrintWriter out;

    public ImpexFileLogger(LogPrefix prefix)
    {
        this(prefix, null);
    }

    public ImpexFileLogger(LogPrefix prefix, String suffix)
    {
        logFileName = prefix.name().replace("_PREFIX", "").toLowerCase() + (suffix == null ? "" : "-" + suffix) + "-"
            + DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS").format(LocalDateTime.now()) + ".log";
        try
        {
            Path folder = Files.createDirectories(ImpexPipeletHelper.resolve("log"));
            out = new PrintWriter(Files.newBufferedWriter(folder.resolve(logFileName), StandardOpenOption.CREATE,
                            StandardOpenOption.APPEND), true);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public String getLogFileName()
    {
        return logFileName;
    }

    public void logMessage(int level, String message)
    {
        out.println(LocalDateTime.now() + " " + Level.toLevel(level) + " " + message);
    }

    public void close()
    {
        out.close();
    }
}
