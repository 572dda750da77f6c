/*
 * Service label made of a Byte type code, a name and a tip. It also defines code constants for the
 * service type and for subtypes.
 */
package com.fennetor.protocol;

public class CsServiceTag {
    public Byte serviceType;
    public String serviceName;
    public String serviceTip;
    /**
     * The type codes 1 and 4 are boxed Byte values, so they compare with serviceType through
     * equals. The subtype codes 2 and 3 below are primitive final byte constants instead.
     */
    public static Byte SERVICE_TYPE_PAIDUI = 1;
    public static Byte SERVICE_TYPE_JISU = 4;

    //取排队
    public static final byte SUBTYPE_FETCH_PAIDUI = 2;
    //取排队 返回排队
    public static final byte SUBTYPE_FETCH_RETURN_PAIDUI = 3;

    public String getServiceName() {
        return serviceName;
    }


    public String getServiceTip() {
        return serviceTip;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }


    public void setServiceTip(String serviceTip) {
        this.serviceTip = serviceTip;
    }


    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

}
