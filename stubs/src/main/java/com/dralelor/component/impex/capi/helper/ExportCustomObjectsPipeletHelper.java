// Host stand-in: the helper of the export of custom objects: the records whose kind is a custom
// object type (an ObjectTypeDefinition of the organization that is not System), each from the domain
// of its type (see CustomObjectImpexUnit).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.internal.CustomObjectImpexUnit;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.List;

public class ExportCustomObjectsPipeletHelper extends ExportPipeletHelper
{
    public ExportCustomObjectsPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "customobject");
    }

    @Override
    protected List<String> getKinds()
    {
        return Beans.getBean(Store.class).list(DomainMgr.ORGANIZATION, "ObjectTypeDefinition").stream()
                        .filter(type -> !"true".equals(type.get("System"))).map(Record::getID).toList();
    }

    @Override
    public ExportUnit createExportUnit()
    {
        return new CustomObjectImpexUnit(getLogger());
    }
}
