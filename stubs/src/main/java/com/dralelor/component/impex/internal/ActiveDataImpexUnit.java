// Host stand-in: the active data import. Active data is CSV: a header line, then one line per object;
// the first column is the object's ID (a product ID), each other column an active data attribute
// that the header names. Each line is a record of kind ActiveData; an empty cell sets no value. A
// line with another number of cells than the header, or without an ID, is an error and is left out;
// a line whose ID came before is a warning (the later line wins). Otherwise the import works as
// RecordImpexUnit's.
package com.dralelor.component.impex.internal;

import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.host.Record;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;

public class ActiveDataImpexUnit extends RecordImpexUnit
{
    public static final String KIND = "ActiveData";

    private int errorCount;
    private int warningCount;
    private List<String> attributes;

    public ActiveDataImpexUnit(ImpexFileLogger logger)
    {
        super(logger);
    }

    @Override
    public List<Record> read(Path file) throws IOException
    {
        List<String> lines = Files.readAllLines(file);
        if (lines.isEmpty())
        {
            throw new IOException("The active data file " + file.getFileName() + " has no header.");
        }
        String[] header = lines.get(0).split(",", -1);
        attributes = Arrays.asList(header).subList(1, header.length);
        Map<String, Record> records = new LinkedHashMap<>();
        for (int i = 1; i < lines.size(); i++)
        {
            String[] cells = lines.get(i).split(",", -1);
            if (cells.length != header.length || cells[0].isBlank())
            {
                errorCount++;
                logger.logMessage(Level.ERROR_INT, "Line " + (i + 1) + ": needs an ID and " + header.length + " cells.");
                continue;
            }
            Record record = new Record(null, KIND, cells[0].trim());
            for (int j = 1; j < cells.length; j++)
            {
                record.set(header[j].trim(), cells[j].isBlank() ? null : cells[j].trim());
            }
            if (records.put(record.getID(), record) != null)
            {
                warningCount++;
                logger.logMessage(Level.WARN_INT, "Line " + (i + 1) + ": the ID " + record.getID() + " came before.");
            }
        }
        return new ArrayList<>(records.values());
    }

    public int getErrorCount()
    {
        return errorCount;
    }

    public int getWarningCount()
    {
        return warningCount;
    }

    public List<String> getAttributes()
    {
        return attributes;
    }
}
