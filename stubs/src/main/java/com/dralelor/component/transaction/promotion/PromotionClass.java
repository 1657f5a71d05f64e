// Host stand-in: what a promotion discounts: products, the order or its shipping.
package com.dralelor.component.transaction.promotion;

public enum PromotionClass
{
    PRODUCT, ORDER, SHIPPING
}
