// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.payments;

public interface HolderEntryOM
{
    String getAddress();
    void setAddress(String v);
    String getCity();
    void setCity(String v);
    String getCountryRegion();
    void setCountryRegion(String v);
    String getPostalCode();
    void setPostalCode(String v);
    String getCountry();
    void setCountry(String v);
    String getEmail();
    void setEmail(String v);
    String getName();
    void setName(String v);
    String getPhone();
    void setPhone(String v);
}
