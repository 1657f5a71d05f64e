// Host stand-in: the helper of the export of custom objects: the site's records whose kind is a
// custom object type (an ObjectTypeDefinition of the organization that is not System).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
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
}
