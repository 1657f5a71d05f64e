/*
 * Wraps a ShippingOrderAdviceInstructionRejectOM record so script code under the OM_SCRIPTAPI_V1
 * feature can read and set a rejection of a shipping order advice instruction. Unlike the plain
 * field wrappers, its values are nested objects: site, reject reason and user are ObjectKey
 * wrappers, and the line items are a script array. Getters rebuild wrappers on each call through
 * the ObjectKey factory injected into this class's Factory, reached via factoryRef, and setters
 * unwrap them back to their records.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionRejectOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectKey;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf=OMFeatures.OM_SCRIPTAPI_V1, name="ShippingOrderAdviceInstructionReject")
public class ShippingOrderAdviceInstructionReject extends dw.om.shippingorders.InstructionBase<ShippingOrderAdviceInstructionRejectOM, ShippingOrderAdviceInstructionReject.Factory>
{
   /**
    * A factory to instantiate {@link ShippingOrderAdviceInstructionReject} objects.
    */
   public static class Factory extends AbstractFactory<ShippingOrderAdviceInstructionReject, ShippingOrderAdviceInstructionRejectOM>
   {
      /**
       * Injected by Spring into the Factory bean; the outer class's getters reach it through
       * factoryRef, so it is usable only once that bean exists.
       */
      @Autowired
      private ObjectKey.Factory objectKeyFactory;

      /**
       * Package-private accessor that lets the outer class's getters use the injected factory
       * without exposing the field.
       */
      ObjectKey.Factory __ObjectKeyFactory()
      {
         return objectKeyFactory;
      }

      @Override
      public ShippingOrderAdviceInstructionReject ctor(final ShippingOrderAdviceInstructionRejectOM iobj)
      {
         return new ShippingOrderAdviceInstructionReject(this, iobj);
      }
   }

   private static final BeanRef<ShippingOrderAdviceInstructionReject.Factory> factoryRef =
      new BeanRef<ShippingOrderAdviceInstructionReject.Factory>(ShippingOrderAdviceInstructionReject.Factory.class);

   private ShippingOrderAdviceInstructionReject(final ShippingOrderAdviceInstructionReject.Factory factory,
      final ShippingOrderAdviceInstructionRejectOM iobj)
   {
      super(factory, iobj);
   }

   /**
    * Creates a new ShippingOrderAdviceInstructionReject instance.
    */
   public ShippingOrderAdviceInstructionReject()
   {
      super (factoryRef.get(), Records.newRecord(ShippingOrderAdviceInstructionRejectOM.class));
   }


   public dw.om.common.ObjectKey getSite()
   {
      // Wraps the stored site record through the injected ObjectKey factory on every call; nothing
      // is cached here.
      return factoryRef.get().__ObjectKeyFactory().wrap((__impl().getSite()));
   }

   public void setSite(final dw.om.common.ObjectKey site)
   {
      // Stores the key's underlying record rather than the wrapper; null clears the site.
      __impl().setSite(site == null ? null : site.__impl());
   }

   public dw.om.common.ObjectKey getRejectReason()
   {
      // Same wrapping as getSite, applied to the reject reason record.
      return factoryRef.get().__ObjectKeyFactory().wrap((__impl().getRejectReason()));
   }

   public void setRejectReason(final dw.om.common.ObjectKey reject_reason)
   {
      __impl().setRejectReason(reject_reason == null ? null : reject_reason.__impl());
   }

   public dw.om.common.ObjectKey getUser()
   {
      return factoryRef.get().__ObjectKeyFactory().wrap((__impl().getUser()));
   }

   public void setUser(final dw.om.common.ObjectKey user)
   {
      __impl().setUser(user == null ? null : user.__impl());
   }

   public com.dralelor.core.script.capi.adapter.scriptobject.JSArray getItems()
   {
      // Converts the record's item collection into a script array, with
      // ShippingOrderAdviceRejectLineItemOM given as the element type.
      return com.dralelor.core.script.util.JSCollectionHelper.createArray(__impl().getItems(), com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceRejectLineItemOM.class);
   }

   public void setItems(final com.dralelor.core.script.capi.adapter.scriptobject.JSIterable items)
   {
      // Turns a script iterable into a list of ShippingOrderAdviceRejectLineItemOM records and
      // stores that list as the items.
      __impl().setItems(
            com.dralelor.core.script.util.JSCollectionHelper.unpackAsList(items, com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceRejectLineItemOM.class));
   }

}
