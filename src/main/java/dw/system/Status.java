package dw.system;

import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import java.util.Objects;

/**
 * A script view of a host status, OK or ERROR, with a code and a message.
 */
public class Status extends Adapter<com.dralelor.beehive.core.capi.common.Status>
{
    public static class Factory extends SimpleAdapterFactory<Status, com.dralelor.beehive.core.capi.common.Status>
    {
        @Override
        public Status ctor(com.dralelor.beehive.core.capi.common.Status status)
        {
            return new Status(status);
        }

        /**
         * An OK status with the code "OK".
         */
        public Status createOKStatus()
        {
            // Both code and message come from the host's OK constant together with the fixed code
            // "OK".
            return create(com.dralelor.beehive.core.capi.common.Status.OK, "OK", null);
        }

        /**
         * An OK status whose code and message are the given value as text.
         */
        public Status createOKStatus(Object code)
        {
            // A null code stays null instead of becoming the text "null". The same text then
            // serves as both code and message.
            String text = Objects.toString(code, null);
            return create(com.dralelor.beehive.core.capi.common.Status.OK, text, text);
        }

        /**
         * An ERROR status; the text serves as both code and message, since callers pass either.
         */
        public Status createERRORStatus(String code)
        {
            return create(com.dralelor.beehive.core.capi.common.Status.ERROR, code, code);
        }

        /**
         * An ERROR status whose code is the given value as text (an enum constant gives its name).
         */
        public Status createERRORStatus(Object code, String message)
        {
            // As with OK, a null code gives a null code and not "null". The message is kept apart
            // from the code.
            return create(com.dralelor.beehive.core.capi.common.Status.ERROR, Objects.toString(code, null), message);
        }

        /**
         * All four creators end here, and status is always one of the host's OK or ERROR
         * constants.
         */
        private Status create(int status, String code, String message)
        {
            return ctor(new com.dralelor.beehive.core.capi.common.Status(status, code, message));
        }
    }

    /**
     * Package-private, so outside dw.system a Status comes only from the factory.
     */
    Status(com.dralelor.beehive.core.capi.common.Status impl)
    {
        super(impl);
    }

    public boolean isOK()
    {
        return impl.isOK();
    }

    public boolean isError()
    {
        return impl.isError();
    }

    public String getCode()
    {
        return impl.getCode();
    }

    public String getMessage()
    {
        return impl.getMessage();
    }
}
