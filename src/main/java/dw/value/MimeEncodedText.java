package dw.value;

import com.dralelor.core.script.capi.adapter.Adapter;

/**
 * A script view of a host MIME-encoded mail body.
 */
public class MimeEncodedText extends Adapter<com.dralelor.beehive.core.capi.domain.MimeEncodedText>
{
    /**
     * Public and without a factory, so callers wrap a host mail body directly.
     */
    public MimeEncodedText(com.dralelor.beehive.core.capi.domain.MimeEncodedText impl)
    {
        super(impl);
    }
}
