// Host stand-in: the helper of the export of gift certificates (records of kind GiftCertificate).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ExportGiftCertificatesHelper extends ExportPipeletHelper
{
    public ExportGiftCertificatesHelper(PipelineDictionary dict)
    {
        super(dict, "giftcertificate", "GiftCertificate");
    }
}
