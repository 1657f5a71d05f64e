/*
 * Reserves inventory for the whole basket found in the pipeline dictionary, inside a transaction
 * of its own. execute first requires the basket, then refuses to run while an ORM transaction is
 * already open. It then picks the reservation calculator for the basket domain's site and runs
 * reserveCompletely inside an ORMTransactionCallable. Exceptions from that lookup or reservation
 * are logged and lead to the error branch.
 */
package com.dralelor.pipelet.order;

import com.dralelor.beehive.bts.capi.orderprocess.basket.Basket;
import com.dralelor.beehive.bts.capi.orderprocess.inventory.ReservationCalculator;
import com.dralelor.beehive.bts.capi.orderprocess.inventory.ReservationCalculatorProvider;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.orm.capi.engine.ORMEngine;
import com.dralelor.beehive.orm.capi.transaction.ORMTransactionCallable;

import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Autowired;

public class ReserveInventoryForOrder extends Pipelet {
    /**
     * Input parameter (dictionary name) for basket
     */
    public static final String DN_BASKET = "Basket";
    
    /**
     * The reservation calculator provider to determine the correct a reservation calculator.
     */
    @Autowired
    private ReservationCalculatorProvider reservationCalculatorProvider;
    
    public int execute(PipelineDictionary dict) throws PipeletExecutionException {
        final Basket basket = (Basket) dict.get(DN_BASKET);
        if (null == basket)
        {
            throw new PipeletExecutionException("Mandatory input parameter '"
                                                . concat(DN_BASKET)
                                                . concat("' not available in pipeline dictionary."));
        }
        
        // This check comes before any reservation work. Because the throw below sits outside the
        // try, an enclosing transaction aborts the pipeline with an unchecked exception instead of
        // taking the error branch.
        boolean isTransactionRunning = 
                ORMEngine.getInstance().getTransactionManager().isTransactionRunning();
        if (isTransactionRunning) {
            throw new RuntimeException("Pipelet 'ReserveInventoryForOrder' implements its own transaction handling. " +
                    "Pipelet must not be enclosed by any other pipeline transaction.");
        }
        
        try {
            // perform inventory reservation inside of it's own transaction
            final Domain basketDomainSite = basket.getDomain().getSite();
            final ReservationCalculator calculator = reservationCalculatorProvider.getReservationCalculator(basketDomainSite);
            // The reservation runs in its own ORM transaction through this callable. The
            // calculator and basket are final so the anonymous Callable can capture them.
            new ORMTransactionCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    calculator.reserveCompletely(basket);
                    return true;
                }
            }).call();
        }
        catch (Exception e) {
            // Any failure in the lookup or the reservation ends up here. Nothing is rethrown, so
            // callers see only PIPELET_ERROR.
            Logger.error(this, "Unable to reserve inventory for order.", e);
            return PIPELET_ERROR;
        }
        
        return PIPELET_NEXT;
    }
}
