package dw.crypto;

/**
 * A reference to a private key, by the path of its key file (OpenSSH or PEM form), such as the
 * identity an SFTPClient logs in with.
 */
public class KeyRef
{
    private final String keyFile;

    /**
     * The path is stored as given. It is not read or checked here.
     */
    public KeyRef(String keyFile)
    {
        this.keyFile = keyFile;
    }

    public String getKeyFile()
    {
        return keyFile;
    }
}
