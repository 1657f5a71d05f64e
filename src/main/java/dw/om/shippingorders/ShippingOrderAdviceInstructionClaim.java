/*
 * Gives script code access to a claim instruction record that holds two object keys, a user and a
 * site. Both getters wrap the record's raw key through the ObjectKey factory held by the
 * Spring-managed Factory. Both setters unwrap the script key with __impl() and map null to null.
 * The Factory's ctor wraps an existing record, and the public constructor starts from a new one.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionClaimOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectKey;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "ShippingOrderAdviceInstructionClaim")
public class ShippingOrderAdviceInstructionClaim extends InstructionBase<ShippingOrderAdviceInstructionClaimOM, ShippingOrderAdviceInstructionClaim.Factory> {
    private static final BeanRef<ShippingOrderAdviceInstructionClaim.Factory> factoryRef = new BeanRef(ShippingOrderAdviceInstructionClaim.Factory.class);

    private ShippingOrderAdviceInstructionClaim(Factory factory, ShippingOrderAdviceInstructionClaimOM iobj) {
        super(factory, iobj);
    }

    public ShippingOrderAdviceInstructionClaim() {
        super(factoryRef.get(), Records.newRecord(ShippingOrderAdviceInstructionClaimOM.class));
    }

    /**
     * Shared by both key accessors: the single injected ObjectKey factory converts the user key
     * and the site key alike.
     */
    public static class Factory extends InstructionBase.AbstractFactory<ShippingOrderAdviceInstructionClaim, ShippingOrderAdviceInstructionClaimOM> {
        @Autowired
        private ObjectKey.Factory objectKeyFactory;

        ObjectKey.Factory __ObjectKeyFactory() {
            return this.objectKeyFactory;
        }

        @Override
        public ShippingOrderAdviceInstructionClaim ctor(ShippingOrderAdviceInstructionClaimOM iobj) {
            return new ShippingOrderAdviceInstructionClaim(this, iobj);
        }
    }

    public ObjectKey getUser() {
        return factoryRef.get().__ObjectKeyFactory().wrap(this.__impl().getUser());
    }

    public void setUser(ObjectKey user) {
        // A null user is stored as null instead of being dereferenced. The site setter below
        // handles null the same way.
        this.__impl().setUser(user == null ? null : user.__impl());
    }

    public ObjectKey getSite() {
        return factoryRef.get().__ObjectKeyFactory().wrap(this.__impl().getSite());
    }

    public void setSite(ObjectKey site) {
        this.__impl().setSite(site == null ? null : site.__impl());
    }
}
