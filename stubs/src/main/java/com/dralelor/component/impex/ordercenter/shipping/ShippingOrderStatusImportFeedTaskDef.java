// Host stand-in: the import of a feed of the order center, here the shipping order status feed. It
// reads the files of the feed's folder (FeedType) in the impex folder in the order of their names and
// moves each into the folder's "archive" once read. Each line is comma-separated (blank lines and
// lines that start with # are skipped); a status line "<shipping order number>,<status>[,<tracking
// ID>]" sets the status of the site's shipping order (ShippingOrder.setStatus) and adds the tracking
// info. Each line runs in a transaction of its own; one that fails is logged and counted. The server
// spreads the lines over the given number of threads; here they run in turn.
package com.dralelor.component.impex.ordercenter.shipping;

import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrder;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderStatus;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.orm.capi.transaction.ORMTransactionCallable;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.component.impex.ordercenter.FeedType;
import com.dralelor.component.impex.ordercenter.ImportResultData;
import com.dralelor.core.massdata.TaskRef;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;

import org.apache.log4j.Level;

public class ShippingOrderStatusImportFeedTaskDef
{
    /**
     * The task of that class (this one or a subclass).
     */
    public static <T> TaskRef<T> createTaskRef(Domain domain, int concurrency, Class<T> type)
    {
        return () -> type.getDeclaredConstructor().newInstance();
    }

    public FeedType getFeedType()
    {
        return FeedType.SHIPPING_ORDER_STATUS;
    }

    public ImportResultData execute(Domain domain, ImpexFileLogger logger) throws IOException
    {
        ImportResultData result = new ImportResultData();
        Path folder = ImpexPipeletHelper.resolve(getFeedType().getFolder());
        List<Path> files = List.of();
        if (Files.isDirectory(folder))
        {
            try (Stream<Path> list = Files.list(folder))
            {
                files = list.filter(Files::isRegularFile).sorted().toList();
            }
        }
        for (Path file : files)
        {
            List<String> lines = Files.readAllLines(file);
            for (int n = 0; n < lines.size(); n++)
            {
                String[] fields = lines.get(n).trim().split("\\s*,\\s*");
                if (!fields[0].isEmpty() && !fields[0].startsWith("#"))
                {
                    try
                    {
                        new ORMTransactionCallable<>(() -> importLine(domain, fields)).call();
                        result.count(true);
                    }
                    catch (Exception e)
                    {
                        logger.logMessage(Level.ERROR_INT, file.getFileName() + " line " + (n + 1) + ": " + e.getMessage());
                        result.count(false);
                    }
                }
            }
            Files.move(file, Files.createDirectories(folder.resolve("archive")).resolve(file.getFileName()),
                            StandardCopyOption.REPLACE_EXISTING);
        }
        logger.logMessage(Level.INFO_INT, result.getImported() + " lines imported, " + result.getFailed() + " failed");
        logger.close();
        return result;
    }

    protected static Store store()
    {
        return Beans.getBean(Store.class);
    }

    protected Object importLine(Domain domain, String[] fields)
    {
        ShippingOrder shippingOrder = store().select(domain.getDomainName(), "ShippingOrder", "ShippingOrderNumber", fields[0]).stream()
                        .findFirst().map(ShippingOrder::new)
                        .orElseThrow(() -> new IllegalArgumentException("No shipping order " + fields[0] + "."));
        shippingOrder.setStatus(ShippingOrderStatus.valueOf(fields[1]));
        return fields.length > 2 ? shippingOrder.addTrackingInfo(fields[2]) : null;
    }
}
