package com.dralelor.pipelet.order;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.beehive.giftcert.capi.GiftCertificate;
import com.dralelor.beehive.giftcert.capi.GiftCertificateCreateException;
import com.dralelor.beehive.giftcert.capi.GiftCertificateLineItem;
import com.dralelor.beehive.giftcert.capi.GiftCertificateMerchantIDNotUniqueException;
import com.dralelor.beehive.giftcert.capi.GiftCertificateMgr;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>This pipelet creates a gift certificate for a line item in an order.
 * The gift certificate details are provided as parameters to this pipelet.
 * The created gift certificate content is returned and added to the pipeline
 * dictionary.
 *</p>
 *<p>Here is a short overview about gift certificate states (values of the status parameter).
 *<li>NEW - a gift certificate that was created but not yet authorized</li>
 *<li>AUTHORIZED - a gift certificate that has been created and authorized</li>
 *<li>PARTIALLY REDEEMED - a gift certificate that has been authorized and been partially redeemed</li>
 *<li>FULLY REDEEMED - a gift certificate that has been completely redeemed</li>
 *</p>
 * 
 * @see com.dralelor.beehive.giftcert.capi.GiftCertificate
 *
 */
public class CreateGiftCertificate extends Pipelet
{

	/**
	 * Output parameter (dictionary name) for the newly created {@link GiftCertificate}
	 */
	public static final String DN_GIFT_CERT = "GiftCertificate";
	
	/**
	 * Input parameter (dictionary name) for the {@link GiftCertificateLineItem} to which the
	 * {@link GiftCertificate} is related to.
	 */
	public static final String DN_GIFT_CERT_LI = "GiftCertificateLineItem";

	/**
	 * Input parameter (dictionary name) for the price (amount).
	 * This is the remaining balance of the {@link GiftCertificate}.
	 */
	public static final String DN_AMOUNT = "Amount";

	/**
	 * Input parameter (dictionary name) for the sender name.
	 */
	public static final String DN_SENDER_NAME = "SenderName";

	/**
	 * Input parameter (dictionary name) for the recipient name.
	 */
	public static final String DN_RECIPIENT_NAME = "RecipientName";

	/**
	 * Input parameter (dictionary name) for the recipient email.
	 */
	public static final String DN_RECIPIENT_EMAIL = "RecipientEmail";

	/**
	 * Input parameter (dictionary name) for the message.
	 */
	public static final String DN_MESSAGE = "Message";

	/**
	 * Input parameter (dictionary name) for the order number.
	 */
	public static final String DN_ORDER_NO = "OrderNo";

	/**
	 * Input parameter (dictionary name) for the gift certificate id.
	 * This parameter needs only be specified in case you want to explicitly set the ID for the
	 * new gift certificate.
	 */
	public static final String DN_ID = "ID";

    /**
     * The gift certificate manager instance to handle gift certificates.
     */
    @Autowired
    private GiftCertificateMgr giftCertificateMgr;

	/**
	 * <p>This pipelet creates a gift certificate for a line item in an order.
	 * The gift certificate details are provided as input parameters to this pipelet.
	 * The created gift certificate is returned and added to the pipeline
	 * dictionary using the key <b>GiftCertificate</b>.
	 * </p>
	 * 
	 * <p>If an id is provided as a parameter to this pipelet, the gift certificate created
	 * will have that id assigned to it. If no id is provided as a parameter, the pipelet created
	 * a new id for the gift certificate automatically.</p>
	 * 
	 * @param dict the pipeline dictionary
	 * @return 1 on success, 2 if the gift certificate could not be created
	 * @throws PipeletExecutionException if a mandatory input parameter is missing
	 */
	@Override
	public int execute(PipelineDictionary dict) throws PipeletExecutionException
	{
		// retrieve amount, and if not availabe, fail
		Double amount = (Double) dict.get(DN_AMOUNT);
		// Amount is the only money input and has no default, so a missing value stops the pipeline
		// with an exception rather than taking the error branch.
		if (null == amount)
		{
			throw new PipeletExecutionException("Mandatory input parameter '".concat(DN_AMOUNT).concat("' not available in pipeline dictionary."));
		}

		// initialize sender name to default empty string if needed
		String from = (String) dict.get(DN_SENDER_NAME);
		// Sender and recipient names are optional and become empty strings, so the manager never
		// receives null for them.
		if (from == null)
			from = "";
		
		// initialize recipient name to default empty string if needed
		String to = (String) dict.get(DN_RECIPIENT_NAME);
		if (to == null)
			to = "";
		
		// retrieve recipient e-mail, and if not available, fail
		String toEmail = (String) dict.get(DN_RECIPIENT_EMAIL);
		// Recipient e-mail and order number have no default, and a missing one throws instead of
		// returning 2.
		if (null == toEmail)
		{
			throw new PipeletExecutionException("Mandatory input parameter '".concat(DN_RECIPIENT_EMAIL).concat("' not available in pipeline dictionary."));
		}
		
		// retrieve order number, and if not available, fail
		String orderNo = (String) dict.get(DN_ORDER_NO);
		if (null == orderNo)
		{
			throw new PipeletExecutionException("Mandatory input parameter '".concat(DN_ORDER_NO).concat("' not available in pipeline dictionary."));
		}

		// initialize message to default empty string if needed
		String message = (String) dict.get(DN_MESSAGE);
		if (null == message)
			message = "";
		
		// initialize gift certificate id
		String id = (String) dict.get(DN_ID);
		
		// initialize the GCLI
		GiftCertificateLineItem gcli = (GiftCertificateLineItem) dict.get(DN_GIFT_CERT_LI);

		// Gift certificates are created in the site data domain, the same domain
		// GetGiftCertificate searches, so codes created here can be found there.
		Domain site = DomainProvider.getInstance().getSiteDataDomain();
		
		// try to create the gift certificate
		try {
			GiftCertificate giftCertificate = null;
			
			// The currency comes from the current request session, not from an input, so this
			// pipelet needs an active request with a session currency.
			String currencyCode = Request.getCurrent().getSession().getCurrency().getMnemonic();
			// if id param is not specified, create a GC with an auto-generated id
			if (id == null || id.trim().length() == 0) { 
				// A null, empty or whitespace-only ID all fall through to this branch and get a
				// generated ID. The amount is passed as its decimal string, for example 25.0
				// becomes "25.0".
				giftCertificate = giftCertificateMgr.createGiftCertificate(from, to, toEmail, new Money(currencyCode, amount.toString()), message, true, "", orderNo, site);
			} else { // create a GC with the id specified
				// Only a non-blank ID reaches this branch, and it is passed on untrimmed. A
				// duplicate ID ends in the not-unique catch below and returns 2.
				giftCertificate = giftCertificateMgr.createGiftCertificate(id, from, to, toEmail, new Money(currencyCode, amount.toString()), message, true, "", orderNo, site);
			}

			// The status is set after creation and before the line item is linked, so the returned
			// certificate always carries status 1.
			giftCertificate.setStatus(GiftCertificate.ISSUED);
			
			// associate the given gift certificate line item with the created gift certificate
			if (gcli != null) { 
				// The line item is optional. Without it the certificate is still created and
				// returned, just not linked to any line item.
				gcli.setGiftCertificateId(giftCertificate.getId());
			}
			
			// The output key is only set on success. On the error branch any earlier value under
			// this key is left as it was.
			dict.put(DN_GIFT_CERT, giftCertificate);
		}
		catch (GiftCertificateMerchantIDNotUniqueException nue)
		{
			// If an error occurs, return to the "Error" branch
			Logger.error(this,"[CreateGiftCertificate] An error occurred while "
							+ "creating the Gift Certificate for order number '{}'.", orderNo, nue);
			// A duplicate merchant ID is logged with the order number and sent to the error
			// branch, not thrown.
			return PIPELET_ERROR;
		}
		catch (GiftCertificateCreateException gce)
		{
			// If an error occurs, return to the "Error" branch
			Logger.error(this,"[CreateGiftCertificate] An error occurred while "
							+ "creating the Gift Certificate for order number '{}'.", orderNo, gce);
			// Any other creation failure takes the same error branch. Exceptions of other types
			// propagate to the caller.
			return PIPELET_ERROR;			
		}
		
		return PIPELET_NEXT;
	}
}
