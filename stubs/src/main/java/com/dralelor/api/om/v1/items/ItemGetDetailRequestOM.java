// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.items;

import com.dralelor.api.om.v1.common.ObjectKeyOM;
import java.util.List;

public interface ItemGetDetailRequestOM
{
    ExpandEnum getExpand();
    void setExpand(ExpandEnum v);
    List<ObjectKeyOM> getKeys();
    void setKeys(List<ObjectKeyOM> v);
    enum ExpandEnum
    {
    }
}
