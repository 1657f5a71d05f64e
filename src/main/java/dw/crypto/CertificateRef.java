package dw.crypto;

/**
 * A reference to a certificate of the server's key store, by its alias.
 */
public class CertificateRef
{
    private final com.dralelor.beehive.core.internal.ssl.CertificateRef impl;

    public CertificateRef(String alias)
    {
        impl = new com.dralelor.beehive.core.internal.ssl.CertificateRef(alias);
    }

    /**
     * Exposes the internal reference that was built from the alias given at construction.
     */
    public com.dralelor.beehive.core.internal.ssl.CertificateRef __impl()
    {
        return impl;
    }
}
