// Host stand-in: the order center's argument checks, handed on to Guava's Preconditions (the
// message is a template with %s placeholders).
package com.dralelor.component.ordercenter.util;

import com.google.common.base.Preconditions;

public class OMSPreconditions
{
    public static void checkArgument(boolean expression, String template, Object... args)
    {
        Preconditions.checkArgument(expression, template, args);
    }
}
