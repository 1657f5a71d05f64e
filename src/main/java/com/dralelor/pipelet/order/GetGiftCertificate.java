package com.dralelor.pipelet.order;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.giftcert.capi.GiftCertificate;
import com.dralelor.beehive.giftcert.capi.GiftCertificateMgr;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>This pipelet returns a gift certificate as found for the id provided as parameter.
 * Gift certificate object found is returned and added to the pipeline
 * dictionary. If no gift certificate can be found for the id provided, the pipelet returns 2.</p>
 *
 * <p>Here is short overview about the gift certificate states (value of the status parameter).
 *<li>NEW - a gift certificate that was created but not yet authorized</li>
 *<li>AUTHORIZED - a gift certificate that has been created and authorized</li>
 *<li>PARTIALLY REDEEMED - a gift certificate that has been authorized and been partially redeemed</li>
 *<li>FULLY REDEEMED - a gift certificate that has been completely redeemed</li>
 *</p>
 * @see com.dralelor.beehive.giftcert.capi.GiftCertificate
 * @see com.dralelor.beehive.giftcert.capi.GiftCertificateMgr
 */
public class GetGiftCertificate extends Pipelet
{

	/**
	 * Output parameter (dictionary name) for the GiftCertificate object
	 */
	public static final String DN_GIFT_CERTIFICATE = "GiftCertificate";
	
	/**
	 * Input parameter (dictionary name) for the ID parameter
	 */
	public static final String DN_GIFT_CERTIFICATE_ID = "GiftCertificateID";

    /**
     * The gift certificate manager instance to handle gift certificates.
     */
    @Autowired
    private GiftCertificateMgr giftCertificateMgr;


	/**
	 * <p>This pipelet returns the gift certificate object that is mapped to the gift certificate ID provided
	 * as a parameter. Found gift certificate object is added to the pipeline
	 * dictionary using the key <b>GiftCertificate</b>.
	 * </p>
	 *
	 * @param dict the pipeline dictionary
	 * @return 1 if the gift certificate is found or 2 if no gift certificate is found for the given ID
	 * @throws PipeletExecutionException if the gift certificate ID is missing
	 */
	@Override
	public int execute(PipelineDictionary dict) throws PipeletExecutionException
	{
		// retrieve ID, and if not availabe, fail
		String ID = (String) dict.get(DN_GIFT_CERTIFICATE_ID);
		// A missing ID throws. An ID that matches nothing returns 2 instead.
		if (null == ID)
		{
			throw new PipeletExecutionException("Mandatory input parameter '"
								+ DN_GIFT_CERTIFICATE_ID + "' not available in pipeline dictionary.");
		}

		// The lookup is by code in the site data domain, the domain CreateGiftCertificate creates
		// in.
		Domain siteDataDomain = DomainProvider.getInstance().getSiteDataDomain();

		GiftCertificate giftCertificate = giftCertificateMgr.getGiftCertificateByCode(siteDataDomain, ID);
		if (giftCertificate==null)
		{
			return PIPELET_ERROR;
		}
		
		dict.put(DN_GIFT_CERTIFICATE, giftCertificate);
		
		return PIPELET_NEXT;
	}
}
