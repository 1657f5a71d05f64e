// Host stand-in: the server's encryption manager; here only its public-key encryption methods.
package com.dralelor.beehive.core.capi.crypt;

public class EncryptionMgr
{
    public enum PkiEncryptionMethod
    {
        RSA
    }
}
