/*
 * Creates shipping orders in the order domain through a ShippingOrderCreator bean that init looks
 * up from the kernel's Spring application context, so init has to run before execute. Execute
 * builds creation options from the optional query and sort strings in the dictionary and hands
 * them to the creator with a counting listener. The listener's summary message is then appended to
 * the job configuration's description. An exception from the creation step is logged, its message
 * appended to the description, and the error exit returned.
 */
package com.dralelor.pipelet.ordercenter;

import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderCreationOptionsRX;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.internal.job.JobConfigurationPO;
import com.dralelor.component.oms.shipping.ShippingOrderCreator;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.Kernel;

import org.springframework.context.ApplicationContext;

/**
 * This pipelet creates shipping orders. For more information refer to {@link
 * ShippingOrderCreationOptionsRX}.
 */
public class CreateShippingOrders extends Pipelet
{
    /** {@link JobConfigurationPO JobConfiguration} as input parameter. */
    public static final String DN_JOB_CONFIGURATION = "JobConfiguration";

    /** Optional query string. */
    public static final String DN_QUERY_STRING = "QueryString";

    /** Optional sort string. */
    public static final String DN_SORT_STRING = "SortString";

    /**
     * Set only by init; execute calls it directly, so it stays null until init has run.
     */
    ShippingOrderCreator shippingOrderCreator;

    @Override
    public void init()
    {
        // The creator is fetched by type from the application context instead of being built here.
        ApplicationContext applicationContext = Kernel.getInstance().getApplicationContext();
        this.shippingOrderCreator = applicationContext.getBean(ShippingOrderCreator.class);
    }

    /**
     * @param dict - see {@link Pipelet#execute(PipelineDictionary)}
     * @return this pipelet returns 1 if everything goes well with
     *             shipping orders creation. If errors occurred during the processing,
     *             2 is returned
     * @throws PipeletExecutionException - throws in case of errors
     */
    @Override
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        // Read without a null check here; it is passed as-is to every JobPipeletUtil call below.
        final JobConfigurationPO jobConfiguration =
            (JobConfigurationPO)dict.uncheckedGet(DN_JOB_CONFIGURATION);

        final Domain orderDomain = DomainProvider.getInstance().getOrderDomain();

        // Called outside the try block, so an exception while building the options leaves execute
        // instead of reaching the catch below.
        ShippingOrderCreationOptionsRX options = getOptions(dict);
        try
        {
            CountingCreationListener listener = new CountingCreationListener();
            // The returned count of processed orders is used only to build the summary message;
            // the outcome is judged from the listener.
            int processed = shippingOrderCreator.create(orderDomain, options, listener);
            String msg = listener.createMessage(processed);
            JobPipeletUtil.appendJobDescriptionInTransaction(jobConfiguration, msg, null, null);

            // A run that processed orders but recorded any error on the listener still returns the
            // error exit, after the message is appended.
            if (!listener.hasErrors())
            {
                return PIPELET_NEXT;
            }
            return PIPELET_ERROR;
        }
        catch (Exception e)
        {
            Logger.error(this, "Exception creating shipping orders", new Object[] {e});
            JobPipeletUtil.appendJobDescriptionInTransaction(jobConfiguration, e.getMessage(), null, null);
            return PIPELET_ERROR;
        }
    }

    ShippingOrderCreationOptionsRX getOptions(PipelineDictionary dict)
    {
        // An absent dictionary entry passes null to setQuery or setSort; a value that is not a
        // String fails the cast.
        final ShippingOrderCreationOptionsRX options = Records.newRecord(ShippingOrderCreationOptionsRX.class);
        options.setQuery((String)dict.get(DN_QUERY_STRING));
        options.setSort((String)dict.get(DN_SORT_STRING));
        return options;
    }
}
