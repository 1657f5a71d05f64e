package dw.util;

import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import java.math.BigDecimal;

/**
 * A script decimal number over a BigDecimal.
 */
public class Decimal extends Adapter<BigDecimal>
{
    public static class Factory extends SimpleAdapterFactory<Decimal, Object>
    {
        /**
         * Takes a BigDecimal as is and any other Number by its decimal string (so 0.1 stays 0.1).
         */
        @Override
        public Decimal ctor(Object number)
        {
            // A Double 0.1 gives BigDecimal "0.1", where new BigDecimal(0.1) would give its binary
            // value. A non-Number throws ClassCastException, and null throws NullPointerException.
            return new Decimal(number instanceof BigDecimal decimal ? decimal : new BigDecimal(((Number) number).toString()));
        }
    }

    Decimal(BigDecimal impl)
    {
        super(impl);
    }
}
