// Host stand-in: a gift certificate could not be created.
package com.dralelor.beehive.giftcert.capi;

public class GiftCertificateCreateException extends Exception
{
    public GiftCertificateCreateException(String message)
    {
        super(message);
    }
}
