// Host stand-in: validates an XML file of the impex folder against a schema of the schema folder
// (classpath folder "schema"; records.xsd is the record form that the imports read). Each error and
// warning goes into the log; the status holds their counts (ValidationErrorCount,
// ValidationWarningCount). A file that is not well-formed counts one error.
package com.dralelor.component.impex.capi.helper;

import com.dralelor.component.impex.internal.common.ImpexErrorCode;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.component.impex.internal.common.ImpexStatus;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.log4j.Level;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ValidationHelper
{
    private final ImpexFileLogger logger;
    private final String fileName;
    private final String schemaName;
    private ImpexStatus status;
    private int errors;
    private int warnings;

    public ValidationHelper(ImpexFileLogger logger, String fileName, String schemaName)
    {
        this.logger = logger;
        this.fileName = fileName;
        this.schemaName = schemaName;
    }

    /**
     * False (with an error status) if the file or the schema is not there; true once the file has
     * been validated, valid or not.
     */
    public boolean doValidate()
    {
        Path file = ImpexPipeletHelper.resolve(fileName);
        URL schema = getClass().getResource("/schema/" + schemaName);
        if (file == null || !Files.isRegularFile(file) || schema == null)
        {
            status = new ImpexStatus(ImpexErrorCode.IMPEX_FILE_ERROR, "No file " + fileName + " or no schema " + schemaName + ".");
            logger.logMessage(Level.ERROR_INT, status.getMessage());
            return false;
        }
        try
        {
            Validator validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema).newValidator();
            validator.setErrorHandler(new ErrorHandler()
            {
                @Override
                public void warning(SAXParseException e)
                {
                    warnings++;
                    log(Level.WARN_INT, e);
                }

                @Override
                public void error(SAXParseException e)
                {
                    errors++;
                    log(Level.ERROR_INT, e);
                }

                @Override
                public void fatalError(SAXParseException e) throws SAXException
                {
                    error(e);
                    throw e;
                }
            });
            validator.validate(new StreamSource(file.toFile()));
        }
        catch (SAXParseException e)
        {
            // counted by the handler
        }
        catch (SAXException | IOException e)
        {
            status = new ImpexStatus(ImpexErrorCode.IMPEX_FILE_ERROR, e.getMessage());
            return false;
        }
        status = new ImpexStatus(ImpexErrorCode.IMPEX_NO_ERROR);
        status.setDetail("ValidationErrorCount", errors);
        status.setDetail("ValidationWarningCount", warnings);
        return true;
    }

    private void log(int level, SAXParseException e)
    {
        logger.logMessage(level, "Line " + e.getLineNumber() + ", column " + e.getColumnNumber() + ": " + e.getMessage());
    }

    public ImpexStatus getStatus()
    {
        return status;
    }
}
