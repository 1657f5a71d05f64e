// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.items;

import com.dralelor.api.om.v1.common.PageOM;

import java.util.List;

public interface ItemSearchResponseOM extends PageOM
{
    List<ItemResultOM> getData();
    void setData(List<ItemResultOM> v);
}
