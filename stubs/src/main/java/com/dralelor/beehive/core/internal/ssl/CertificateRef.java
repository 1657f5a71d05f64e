// Host stand-in: a reference to a certificate of the key store (KeystoreMgr) by its alias.
package com.dralelor.beehive.core.internal.ssl;

public class CertificateRef
{
    private final String alias;

    public CertificateRef(String alias)
    {
        this.alias = alias;
    }

    public String getAlias()
    {
        return alias;
    }
}
