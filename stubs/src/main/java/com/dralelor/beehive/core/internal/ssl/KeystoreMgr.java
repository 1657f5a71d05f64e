// Host stand-in: the server's key store, a JDK KeyStore file (PKCS12 or JKS) named by the setting
// dralelor.keystore and opened with the password dralelor.keystorePassword, both read when used.
package com.dralelor.beehive.core.internal.ssl;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component("KeystoreMgr")
public class KeystoreMgr
{
    private final Environment environment;

    public KeystoreMgr(Environment environment)
    {
        this.environment = environment;
    }

    /**
     * The public key of the certificate with that alias; an IllegalArgumentException if the key
     * store has none.
     */
    public PublicKey getPublicKey(String alias)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance(new File(environment.getProperty("dralelor.keystore")),
                            environment.getProperty("dralelor.keystorePassword", "").toCharArray());
            Certificate certificate = keyStore.getCertificate(alias);
            if (certificate == null)
            {
                throw new IllegalArgumentException("The key store holds no certificate " + alias + ".");
            }
            return certificate.getPublicKey();
        }
        catch (IOException | GeneralSecurityException e)
        {
            throw new IllegalStateException("Cannot read the key store: " + e.getMessage(), e);
        }
    }
}
