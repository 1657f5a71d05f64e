/*
 * Wraps a PurchaseOrderAdviceInstructionReceiveItemOM record as a script-facing instruction
 * carrying a note, a quantity, a unit price and a purchase order line reference. Factory.ctor
 * wraps an existing record, and the public constructor starts from an empty record made by
 * Records.newRecord. Strings and integers pass straight through to the record from __impl(). The
 * price and line reference are converted: on read they are wrapped as Decimal and LineObjectKey
 * through factories injected into Factory, and on write they are unwrapped to their records.
 */
package dw.om.purchaseorders;

import com.dralelor.api.om.v1.purchaseorders.PurchaseOrderAdviceInstructionReceiveItemOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.LineObjectKey;
import dw.util.Decimal;

import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("all")
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name="PurchaseOrderAdviceInstructionReceiveItem")
public class PurchaseOrderAdviceInstructionReceiveItem
	extends dw.om.purchaseorders.InstructionBase<
		PurchaseOrderAdviceInstructionReceiveItemOM,
		PurchaseOrderAdviceInstructionReceiveItem.Factory>
{
	
	public static class Factory
		extends InstructionBase.AbstractFactory<
			PurchaseOrderAdviceInstructionReceiveItem,
			PurchaseOrderAdviceInstructionReceiveItemOM> {

		/**
		 * Injected factories that getUnitPrice and getLineObjectKey reach through the static
		 * factoryRef to wrap nested records.
		 */
		@Autowired
		private Decimal.Factory decimalFactory;
		@Autowired
		private LineObjectKey.Factory lineObjectKeyFactory;

		Decimal.Factory __DecimalFactory()
		{
			return decimalFactory;
		}

		LineObjectKey.Factory __LineObjectKeyFactory()
		{
			return lineObjectKeyFactory;
		}

		@Override
		public PurchaseOrderAdviceInstructionReceiveItem ctor(
			PurchaseOrderAdviceInstructionReceiveItemOM iobj
		)
		{
			return new PurchaseOrderAdviceInstructionReceiveItem(this, iobj);
		}

	}
	/**
	 * Static, so each instance and the public constructor resolve the same Factory bean.
	 */
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
	
	private PurchaseOrderAdviceInstructionReceiveItem(
		Factory factory,
		PurchaseOrderAdviceInstructionReceiveItemOM iobj
	)
	{
		super(factory, iobj);
	}
	
	/**
	 * Creates a new transfer instance.
	 */
	public PurchaseOrderAdviceInstructionReceiveItem()
	{
		super(
			factoryRef.get(),
			Records.newRecord(PurchaseOrderAdviceInstructionReceiveItemOM.class));
	}
	
	public java.lang.String getNote(
	)
	{
		return __impl().getNote();
	}
	
	public void setNote(
		java.lang.String note
	)
	{
		__impl().setNote(note);
	}
	
	/**
	 * The quantity of items to process.
	 * 
	 */
	public java.lang.Integer getQuantity(
	)
	{
		return __impl().getQuantity();
	}
	
	/**
	 * The quantity of items to process.
	 * 
	 */
	public void setQuantity(
		java.lang.Integer quantity
	)
	{
		__impl().setQuantity(quantity);
	}
	
	/**
	 * The unit price for the item.
	 * 
	 */
	public dw.util.Decimal getUnitPrice(
	)
	{
		return factoryRef.get().__DecimalFactory().wrap(
			__impl().getUnitPrice()
		);
	}
	
	/**
	 * The unit price for the item.
	 * 
	 */
	public void setUnitPrice(
		dw.util.Decimal unit_price
	)
	{
		// Null clears the price; a Decimal is stored as its underlying record, the reverse of the
		// wrap in getUnitPrice.
		__impl().setUnitPrice(unit_price == null ? null : unit_price.__impl());
	}
	
	/**
	 * Reference to the purchase order line item.
	 * 
	 */
	public LineObjectKey getLineObjectKey(
	)
	{
		return factoryRef.get().__LineObjectKeyFactory().wrap(
			__impl().getLineObjectKey()
		);
	}
	
	/**
	 * Reference to the purchase order line item.
	 * 
	 */
	public void setLineObjectKey(
		LineObjectKey line_object_key
	)
	{
		// Null clears the reference; otherwise the LineObjectKey's record is stored, matching the
		// wrap in getLineObjectKey.
		__impl().setLineObjectKey(line_object_key == null ? null : line_object_key.__impl());
	}
	
}
