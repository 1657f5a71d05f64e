package dw.net;

import com.dralelor.api.net.SFTPClientFactory;
import com.dralelor.api.svc.ftp.ISFTPClient;
import com.dralelor.core.activity.ActivityType;
import com.dralelor.core.quota.config.QuotaExceedAction;
import com.dralelor.core.script.annotations.ScriptLimit;
import com.dralelor.core.script.annotations.ScriptQuota;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.kernel.spring.Beans;

import dw.crypto.KeyRef;
import dw.io.File;

/**
 * SFTP client implementation. The client enables the transfer of files or read/write of files using the SSH secure
 * data transfer protocol.
 */
public final class SFTPClient extends Adapter<com.dralelor.api.net.SFTPClient> implements ISFTPClient {
    /**
     * Constant for the largest file size which is permitted to be gotten to a string.
     */
    public static final int MAX_GET_STRING_SIZE = 10 * 1024 * 1024;
    /**
     * Constant for the largest file size which is permitted to be gotten into a {@code File}.
     */
    public static final int MAX_GET_FILE_SIZE = 200 * 1024 * 1024;

    /**
     * Wraps an already created API client through the private constructor. The quota-annotated
     * public constructor is not involved.
     */
    public static class Factory extends SimpleAdapterFactory<SFTPClient, com.dralelor.api.net.SFTPClient> {
        @Override
        public SFTPClient ctor(com.dralelor.api.net.SFTPClient iobj) {
            return new SFTPClient(iobj);
        }
    }

    /**
     * Only the factory and the public constructor reach this.
     */
    private SFTPClient(com.dralelor.api.net.SFTPClient iobj) {
        super(iobj);
    }

    /**
     * The quota lists a limit of 0 for storefront activity with the error action. Storefront
     * requests therefore get no allowance for this constructor.
     */
    @ScriptQuota(category = "I/O and Network", limits = { @ScriptLimit(type = ActivityType.STOREFRONT, limit = 0) }, action = QuotaExceedAction.error)
    public SFTPClient() {
        // Each instance gets a fresh client from the SFTPClientFactory bean, so connection state
        // is never shared between instances.
        this(Beans.getBean(SFTPClientFactory.class).create());
    }

    /**
     * Adds a known host key. Add this information before connecting to the server to allow connection with this
     * very host.
     *
     * @param type
     *            the key type
     * @param key
     *            the host key
     */
    public void addKnownHostKey(String type, String key) {
        impl.addKnownHostKey(type, key);
    }

    /**
     * Sets the identity to use for authentication. To use an identity, call this method before the {@link #connect}
     * method is called.
     *
     * @param keyRef
     *            the key reference to use.
     */
    public void setIdentity(KeyRef keyRef) {
        impl.setIdentity(keyRef);
    }

    /**
     * Connects to an SFTP server on the default port.
     *
     * @param host
     *            the hostname or IP of the SFTP server.
     * @param username
     *            the username to log in as.
     * @param password
     *            the password to log in with.
     * @return true if the connection could be established; otherwise false.
     */
    public boolean connect(String host, String username, String password) {
        // Known host keys and the identity must be set before either connect overload. Failure is
        // reported as false, and getErrorMessage holds the last error text.
        return impl.connect(host, username, password);
    }

    /**
     * Connects to an SFTP server on the specified port.
     *
     * @param host
     *            the hostname or IP of the SFTP server.
     * @param port
     *            the port number of the SFTP server.
     * @param username
     *            the username to log in as.
     * @param password
     *            the password to log in with.
     * @return true if the connection could be established; otherwise false.
     */
    public boolean connect(String host, int port, String username, String password) {
        // Same as the three-argument form, but with an explicit port instead of the default.
        return impl.connect(host, port, username, password);
    }

    /**
     * Returns the network inactivity timeout in milliseconds.
     *
     * @return the network inactivity timeout in milliseconds.
     */
    public int getTimeout() {
        // The value is in milliseconds. For example, setTimeout(30000) allows 30 seconds of
        // network inactivity.
        return impl.getTimeout();
    }

    /**
     * Sets the network inactivity timeout in milliseconds.
     *
     * @param timeoutMillis
     *            the network inactivity timeout.
     */
    public void setTimeout(int timeoutMillis) {
        impl.setTimeout(timeoutMillis);
    }

    /**
     * Disconnects the SFTPClient instance from the host.
     */
    public void disconnect() {
        impl.disconnect();
    }

    /**
     * Changes the client working directory.
     *
     * @param directory
     *            the new working directory of the client.
     * @return true, if the directory was changed, otherwise false.
     */
    public boolean cd(String directory) {
        // Relative names given to del, removeDirectory, mkdir and getFileInfo resolve against the
        // directory set here.
        return impl.cd(directory);
    }

    /**
     * Uploads a string as file to the server.
     *
     * @param filename
     *            the filename or path to the file on the server.
     * @param content
     *            the file content.
     * @return true if the file was created, otherwise false.
     */
    public boolean put(String filename, String content) {
        // No encoding is named here. Use the three-argument overload to fix one.
        return impl.put(filename, content);
    }

    /**
     * Uploads a string as a file to the server as text in the given encoding.
     *
     * @param filename
     *            the filename or path to the file on the server.
     * @param content
     *            the file content.
     * @param encoding
     *            the encoding to use.
     * @return true if the file was created, otherwise false.
     */
    public boolean put(String filename, String content, String encoding) {
        // The encoding decides how the string is turned into bytes on the server.
        return impl.put(filename, content, encoding);
    }

    /**
     * Uploads a file from the client to the server.
     *
     * @param filename
     *            the filename or path to the file on the server.
     * @param localfile
     *            the source file on the client.
     * @return true if the file was created, otherwise false.
     */
    public boolean putBinary(String filename, File localfile) {
        // The local file is sent as binary, so no encoding is applied.
        return impl.putBinary(filename, localfile);
    }

    /**
     * Downloads a file from the server to the client and returns its contents as a string.
     *
     * @param filename
     *            the source file on the server.
     * @return the file contents.
     */
    public String get(String filename) {
        // The whole remote file ends up in one String. The class constant MAX_GET_STRING_SIZE is
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        return impl.get(filename);
    }

    /**
     * Downloads a file from the server to the client and returns its contents as a string.
     *
     * @param filename
     *            the source file on the server.
     * @param encoding
     *            the encoding to use.
     * @return the file contents.
     */
    public String get(String filename, String encoding) {
        return impl.get(filename, encoding);
    }

    /**
     * Downloads a server file to a client file.
     *
     * @param filename
     *            the source file on the server.
     * @param encoding
     *            the encoding to use.
     * @param localfile
     *            the resulting file on the client.
     * @return true if successful, otherwise false.
     */
    public boolean get(String filename, String encoding, File localfile) {
        // Writes into localfile and reports success as a boolean. The class constant
        // MAX_GET_FILE_SIZE is 200 * 1024 * 1024 = 209,715,200 bytes.
        return impl.get(filename, encoding, localfile);
    }

    /**
     * Downloads a binary file from the server to the client.
     *
     * @param filename
     *            the source file on the server.
     * @param localfile
     *            the resulting file on the client.
     * @return true if successful, otherwise false.
     */
    public boolean getBinary(String filename, File localfile) {
        // This is the binary counterpart of get, so no encoding is involved.
        return impl.getBinary(filename, localfile);
    }

    /**
     * Returns the last error message.
     *
     * @return the last error message.
     */
    public String getErrorMessage() {
        // Only the most recent error is kept. Read it right after a call returns false.
        return impl.getErrorMessage();
    }

    /**
     * Deletes an existing file on the server.
     *
     * @param filename
     *            the name of the file on the server, relative to the current working directory.
     * @return true if the deletion was successful, otherwise false.
     */
    public boolean del(String filename) {
        return impl.del(filename);
    }

    /**
     * Deletes an existing directory on the server.
     *
     * @param dirname
     *            the name of the directory on the server, relative to the current working directory.
     * @return true if the deletion was successful, otherwise false.
     */
    public boolean removeDirectory(String dirname) {
        return impl.removeDirectory(dirname);
    }

    /**
     * Creates a directory on the server.
     *
     * @param dirname
     *            the name of the directory on the server, relative to the current working directory.
     * @return true, if the directory was created, otherwise false.
     */
    public boolean mkdir(String dirname) {
        return impl.mkdir(dirname);
    }

    /**
     * Renames a file or directory on the server.
     *
     * @param src
     *            the source path/filename.
     * @param dest
     *            the new path/filename.
     * @return true, if the operation was successful, otherwise false.
     */
    public boolean rename(String src, String dest) {
        // Both paths may be relative to the current working directory set by cd.
        return impl.rename(src, dest);
    }

    /**
     * Lists files in the current directory.
     *
     * @return an array of {@link SFTPFileInfo} objects.
     */
    public SFTPFileInfo[] list() {
        // Lists the working directory chosen by cd.
        return impl.list();
    }

    /**
     * Lists files based on a relative or full path directory glob.
     *
     * @param ls
     *            listing string specifying the target directory or location.
     * @return an array of {@link SFTPFileInfo} objects.
     */
    public SFTPFileInfo[] list(String ls) {
        // The argument can be a relative or full path glob.
        return impl.list(ls);
    }

    /**
     * Provides information about the specified path on the server side. Can be used to check whether a file exists,
     * etc.
     *
     * @param path
     *            the full path or relative path to the client's current directory
     */
    public SFTPFileInfo getFileInfo(String path) {
        // Can serve as an existence check before get, del or rename.
        return impl.getFileInfo(path);
    }

    /**
     * Returns a boolean value whether the SFTPClient instance is connected to the end point.
     * 
     * @return true, if the SFTPClient is connected, otherwise false.
     */
    public boolean getConnected() {
        return impl.getConnected();
    }
}
