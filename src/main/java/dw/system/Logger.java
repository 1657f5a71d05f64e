package dw.system;

/**
 * The script log; it hands on to the host's log.
 */
public class Logger
{
    /**
     * Logs an error; the message takes {} placeholders for the arguments.
     */
    public static void error(String message, Object... args)
    {
        // Logs under this class as the source, whichever script calls it.
        com.dralelor.beehive.core.capi.log.Logger.error(Logger.class, message, args);
    }
}
