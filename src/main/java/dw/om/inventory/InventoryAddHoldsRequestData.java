package dw.om.inventory;

import com.dralelor.api.om.v1.inventory.InventoryAddHoldsRequestDataOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.InventoryHoldTypeEnum;
import dw.om.common.ObjectKey;

import java.util.Date;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;

/**
 ** Represents the request to add a single inventory hold.
 */
@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1,
    name = "InventoryAddHoldsRequestData"
)
public class InventoryAddHoldsRequestData extends Adapter2<InventoryAddHoldsRequestDataOM, InventoryAddHoldsRequestData.Factory>
{
    /**
     * Looked up lazily from the container, so the public constructor works only once the factory
     * bean exists.
     */
    private static final BeanRef<Factory> factoryRef = new BeanRef<>(Factory.class);

    /**
     ** Instances of {@link InventoryAddHoldsRequestData} class are created using an instance of this factory class.
     ** <p/>
     ** The factory wraps an instance of the {@link InventoryAddHoldsRequestDataOM} interface.
     **
     ** @see #wrap(InventoryAddHoldsRequestDataOM)
     */
    public static class Factory extends SimpleAdapterFactory<InventoryAddHoldsRequestData, InventoryAddHoldsRequestDataOM>
    {
        @Autowired
        private ObjectKey.Factory objectKeyFactory;

        /**
         * Exposes the injected key factory to getItem and getSite, which run without a factory
         * instance of their own.
         */
        ObjectKey.Factory __ObjectKeyFactory()
        {
            return objectKeyFactory;
        }

        @Override
        public InventoryAddHoldsRequestData ctor(InventoryAddHoldsRequestDataOM iobj)
        {
            return new InventoryAddHoldsRequestData(this, iobj);
        }
    }

    // Constructor for Factory wrap method.
    private InventoryAddHoldsRequestData(Factory factory, InventoryAddHoldsRequestDataOM iobj)
    {
        super(factory, iobj);
    }

    // Constructor for instance creation.
    public InventoryAddHoldsRequestData()
    {
        // Creates a blank record; all hold fields, including quantity, start as null.
        super(factoryRef.get(), Records.newRecord(InventoryAddHoldsRequestDataOM.class));
    }

    /**
     ** Description of the inventory hold.
     *
     ** @return  Description of the inventory hold.
     */
    public String getDescription()
    {
        return __impl().getDescription();
    }

    /**
     ** Description of the inventory hold.
     *
     ** @param  val    Description of the inventory hold.
     */
    public void setDescription(String val)
    {
        __impl().setDescription(val);
    }

    /**
     ** Expiration date on the inventory hold.
     *
     ** @return  Expiration date on the inventory hold.
     */
    public Date getExpiration()
    {
        // Converts the stored Joda DateTime to java.util.Date, keeping null as null.
        return (__impl().getExpiration() == null ) ? null : __impl().getExpiration().toDate();
    }

    /**
     ** Expiration date on the inventory hold.
     *
     ** @param  val    Expiration date on the inventory hold.
     */
    public void setExpiration(Date val)
    {
        // Wraps the Date as a Joda DateTime in the default time zone; null clears the expiration.
        __impl().setExpiration((val == null) ? null : new DateTime(val));
    }

    /**
     ** Type of inventory hold.
     *
     ** @return  Type of inventory hold.
     */
    public InventoryHoldTypeEnum getHoldType()
    {
        // Maps between the two enums by constant name, so both must declare the same names; a name
        // missing on this side fails here.
        return (__impl().getHoldType() == null ) ? null : InventoryHoldTypeEnum.__valueOf(__impl().getHoldType().name());
    }

    /**
     ** Type of inventory hold.
     *
     ** @param  val    Type of inventory hold.
     */
    public void setHoldType(InventoryHoldTypeEnum val)
    {
        // The OM enum is looked up by the script enum's toString, so a value with no matching OM
        // constant throws from valueOf.
        __impl().setHoldType((val == null) ? null : InventoryAddHoldsRequestDataOM.HoldTypeEnum.valueOf(val.toString()));
    }

    /**
     ** The Item ID for the inventory hold.
     *
     ** @return  The Item ID for the inventory hold.
     */
    public ObjectKey getItem()
    {
        // Item and site are each wrapped anew on every read.
        return factoryRef.get().__ObjectKeyFactory().wrap(__impl().getItem());
    }

    /**
     ** The Item ID for the inventory hold.
     *
     ** @param  val    The Item ID for the inventory hold.
     */
    public void setItem(ObjectKey val)
    {
        // Storing the wrapper's own record means later changes through that ObjectKey show up in
        // this request.
        __impl().setItem((val == null ) ? null : val.__impl());
    }

    /**
     ** Quantity to place on hold.
     *
     ** @return  Quantity to place on hold.
     */
    public Integer getQuantity()
    {
        // Quantity is boxed and may be null when never set.
        return __impl().getQuantity();
    }

    /**
     ** Quantity to place on hold.
     *
     ** @param  val    Quantity to place on hold.
     */
    public void setQuantity(Integer val)
    {
        __impl().setQuantity(val);
    }

    /**
     ** The Site ID for the inventory hold.
     *
     ** @return  The Site ID for the inventory hold.
     */
    public ObjectKey getSite()
    {
        return factoryRef.get().__ObjectKeyFactory().wrap(__impl().getSite());
    }

    /**
     ** The Site ID for the inventory hold.
     *
     ** @param  val    The Site ID for the inventory hold.
     */
    public void setSite(ObjectKey val)
    {
        __impl().setSite((val == null ) ? null : val.__impl());
    }

    /**
     ** Tag of the inventory hold.
     *
     ** @return  Tag of the inventory hold.
     */
    public String getTag()
    {
        return __impl().getTag();
    }

    /**
     ** Tag of the inventory hold.
     *
     ** @param  val    Tag of the inventory hold.
     */
    public void setTag(String val)
    {
        __impl().setTag(val);
    }
}
