// Host stand-in: a gift certificate's code or merchant ID is taken.
package com.dralelor.beehive.giftcert.capi;

public class GiftCertificateMerchantIDNotUniqueException extends Exception
{
    public GiftCertificateMerchantIDNotUniqueException(String message)
    {
        super(message);
    }
}
