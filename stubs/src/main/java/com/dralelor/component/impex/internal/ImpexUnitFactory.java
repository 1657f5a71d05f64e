// Host stand-in: creates the import units; every record import is the one RecordImpexUnit (custom
// objects: in the domain of their type), the active data import reads CSV.
package com.dralelor.component.impex.internal;

import com.dralelor.component.impex.capi.ImportUnit;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;

public class ImpexUnitFactory
{
    public static ImportUnit createABTestImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }

    public static ActiveDataImpexUnit createActiveDataImportUnit(ImpexFileLogger logger)
    {
        return new ActiveDataImpexUnit(logger);
    }

    public static ImportUnit createDeprecatedPromotionImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }

    public static ImportUnit createSingleCatalogImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }

    public static ImportUnit createContentImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }

    public static ImportUnit createCouponImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }

    public static ImportUnit createCustomObjectsImportUnit(ImpexFileLogger logger)
    {
        return new CustomObjectImpexUnit(logger);
    }

    public static ImportUnit createCustomerGroupImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }

    public static ImportUnit createGlobalCustomerListImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }

    public static ImportUnit createSingleCustomerImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }

    public static ImportUnit createGiftCertificatesImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }

    public static ImportUnit createInventoryImportUnit(ImpexFileLogger logger)
    {
        return new RecordImpexUnit(logger);
    }
}
