/*
 * Wraps a backend payment processor for scripts, exposing its name as the ID and resolving
 * preference values for it in the current site preference domain. getPreferenceValue picks one of
 * two lookups: a processor whose ID matches a known payment type reads a named preference
 * definition and its typed value, and any other processor searches the site preferences' attribute
 * scope named after its ID. Each path returns null when a step finds nothing.
 */
package dw.order;

import com.dralelor.beehive.bpc.capi.payment.PaymentInstrumentInfoConstants;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.LegacyUtils;
import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition;
import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeScope;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.beehive.core.capi.preference.PreferenceDefinition;
import com.dralelor.beehive.core.capi.preference.PreferenceMgr;
import com.dralelor.beehive.core.capi.preference.SitePreferences;

import dw.object.ExtensibleObject;
import dw.system.Logger;

import java.util.Collection;

public class PaymentProcessor
        extends ExtensibleObject<com.dralelor.beehive.bpc.capi.payment.PaymentProcessor, PaymentProcessor.Factory>
{
    public static class Factory
            extends ExtensibleObject.AbstractFactory<PaymentProcessor, com.dralelor.beehive.bpc.capi.payment.PaymentProcessor>
    {
        @Override
        public PaymentProcessor ctor(com.dralelor.beehive.bpc.capi.payment.PaymentProcessor iobj) {
            return new PaymentProcessor(this, iobj);
        }
    }

    private PaymentProcessor(Factory factory, com.dralelor.beehive.bpc.capi.payment.PaymentProcessor iobj) {
        super(factory, iobj);
    }

    /**
     * Fetched on each call, so preferences always come from the site preference domain current at
     * the time of the call.
     */
    private static Domain getDomain() {
        return DomainProvider.getInstance().getSitePreferenceDomain();
    }

    /**
     * Returns the payment processor ID.
     *
     * @return payment processor ID.
     */
    public String getID() {
        return impl.getName();
    }

    /**
     * Returns the value of the named preference assigned to the
     * payment processor, or null if it is not found.
     *
     * @param id preference name.
     * @return the preference value, or null.
     */
    public Object getPreferenceValue(String id) {
        if (id == null) {
            return null;
        }

        // Processors named after a known PaymentType use the older name-based preferences; all
        // others use the attribute group named after the processor.
        if (PaymentInstrumentInfoConstants.PaymentType.getByPaymentType(this.getID()) != null) {
            return getOldStylePreference(id);
        }

        com.dralelor.beehive.core.capi.preference.PreferenceMgr preferenceMgr = (com.dralelor.beehive.core.capi.preference.PreferenceMgr) NamingMgr.getInstance().lookupManager("PreferenceMgr");
        SitePreferences sitePreferences = preferenceMgr.getSitePreferences(getDomain());
        if (sitePreferences == null) {
            return null;
        }
        // The attribute scope is looked up by processor ID, so a processor with no matching scope
        // returns null.
        ObjectAttributeScope attributeScope = sitePreferences.getObjectTypeDefinition().getAttributeScope(getID());
        if (attributeScope == null) {
            return null;
        }
        Collection<ObjectAttributeDefinition> attributeDefinitions = attributeScope.getAttributeDefinitions();
        if (attributeDefinitions == null || attributeDefinitions.isEmpty()) {
            return null;
        }
        for (ObjectAttributeDefinition definition : attributeDefinitions) {
            // Scans definitions in order and returns the value of the first whose ID, passed
            // through safeGet, equals id; the match is case-sensitive.
            if (LegacyUtils.safeGet(definition.getID()).equals(id)) {
                return sitePreferences.getValue(definition, null);
            }
        }
        return null;
    }

    private Object getOldStylePreference(String prefName) {
        com.dralelor.beehive.core.capi.preference.PreferenceMgr prefMgr = (com.dralelor.beehive.core.capi.preference.PreferenceMgr) NamingMgr.getInstance().lookupManager("PreferenceMgr");
        Object prefVal = null;
        try {
            PreferenceDefinition pref = prefMgr.getPreferenceDefinition(prefName);

            if (pref == null) {
                return null;
            }
            // Value type 1 reads an int preference, 2 a double and 3 a string; any other type
            // yields null.
            switch (pref.getValueType()) {
                case 1:
                    prefVal = prefMgr.getIntPreference(prefName, getDomain());
                    break;
                case 2:
                    prefVal = prefMgr.getDoublePreference(prefName, getDomain());
                    break;
                case 3:
                    prefVal = prefMgr.getStringPreference(prefName, getDomain());
                    break;
                default:
                    prefVal = null;
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed; prefVal is assigned only after a getter
            // returns, so a failure yields null rather than propagating.
            Logger.error(e.getMessage(), new Object[0]);
        }
        return prefVal;
    }
}
