// Host stand-in: the one import and export unit. An import reads the record form of the site data
// file (see Store.load) and puts each record, under the kind and ID that the file gives, into the
// import's domain (or the domain that getDomain gives its kind), as the import mode says (see
// ImportMode). An export writes the records of its kinds in its domain to the file in the same form,
// so that the file can be imported again.
package com.dralelor.component.impex.internal;

import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.ImportParameters;
import com.dralelor.component.impex.capi.ImportUnit;
import com.dralelor.component.impex.capi.common.ImportMode;
import com.dralelor.component.impex.internal.common.ImpexErrorCode;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Level;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RecordImpexUnit implements ImportUnit, ExportUnit
{
    protected final ImpexFileLogger logger;
    private final Store store = Beans.getBean(Store.class);

    public RecordImpexUnit(ImpexFileLogger logger)
    {
        this.logger = logger;
    }

    public List<Record> read(Path file) throws IOException
    {
        try (InputStream in = Files.newInputStream(file))
        {
            return Store.load(in);
        }
    }

    /**
     * The domain that records of the kind go into and come from: the import's or export's domain.
     */
    protected String getDomain(String kind, String domain)
    {
        return domain;
    }

    @Override
    public ImpexStatus doImport(ImportParameters params)
    {
        if (params.getSiteDataDomain() == null)
        {
            return new ImpexStatus(ImpexErrorCode.IMPEX_MISSING_PARAMETER_ERROR, "No domain to import into.");
        }
        String domain = params.getSiteDataDomain().getDomainName();
        List<Record> records;
        try
        {
            records = read(params.getFile());
        }
        catch (IOException e)
        {
            return new ImpexStatus(ImpexErrorCode.IMPEX_FILE_ERROR, e.getMessage());
        }
        if (params.getMode() == ImportMode.REPLACE)
        {
            records.stream().map(Record::getKind).distinct().forEach(kind -> store.list(getDomain(kind, domain), kind).forEach(store::remove));
        }
        for (Record record : records)
        {
            String into = getDomain(record.getKind(), domain);
            Record existing = store.get(into, record.getKind(), record.getID());
            if (params.getMode() == ImportMode.DELETE)
            {
                if (existing != null)
                {
                    store.remove(existing);
                }
            }
            else if (existing != null && params.getMode() == ImportMode.MERGE)
            {
                record.getValues().forEach(existing::set);
            }
            else
            {
                Record imported = new Record(into, record.getKind(), record.getID());
                record.getValues().forEach(imported::set);
                store.put(imported);
            }
        }
        logger.logMessage(Level.INFO_INT, records.size() + " records imported into " + domain);
        return new ImpexStatus(ImpexErrorCode.IMPEX_NO_ERROR);
    }

    @Override
    public ImpexStatus doExport(ExportParameters params)
    {
        String domain = params.domain().getDomainName();
        try
        {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = (Element)document.appendChild(document.createElement("records"));
            for (String kind : params.kinds())
            {
                String from = getDomain(kind, domain);
                for (Record record : store.list(from, kind).stream().sorted(Comparator.comparing(Record::getID)).toList())
                {
                    Element element = (Element)root.appendChild(document.createElement("record"));
                    element.setAttribute("domain", from);
                    element.setAttribute("kind", kind);
                    element.setAttribute("id", record.getID());
                    record.getValues().forEach((name, value) -> element.appendChild(document.createElement(name))
                                    .setTextContent(String.valueOf(value)));
                }
            }
            Files.createDirectories(params.file().getParent());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(document), new StreamResult(params.file().toFile()));
            logger.logMessage(Level.INFO_INT, root.getChildNodes().getLength() + " records exported from " + domain);
            return new ImpexStatus(ImpexErrorCode.IMPEX_NO_ERROR);
        }
        catch (Exception e)
        {
            return new ImpexStatus(ImpexErrorCode.IMPEX_FILE_ERROR, e.getMessage());
        }
    }
}
