// Host stand-in: the constants of orders.
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

public interface OrderConstants
{
    enum OrderStatus
    {
        CREATED(0), NEW(3), OPEN(4), FAILED(8);

        private final int status;

        OrderStatus(int status)
        {
            this.status = status;
        }

        public int getStatus()
        {
            return status;
        }
    }
}
