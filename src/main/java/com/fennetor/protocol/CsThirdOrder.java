package com.fennetor.protocol;

public class CsThirdOrder
{
    public String thirdOrderId;
    
    /**
     * Defaults to the boxed byte 0, not null. setStatus can still store null, so check before
     * unboxing.
     */
    public Byte status = (byte) 0;
    
    /**
     * @return the status
     */
    public Byte getStatus()
    {
        return status;
    }
    
    /**
     * @return the thirdOrderId
     */
    public String getThirdOrderId()
    {
        return thirdOrderId;
    }
    
    /**
     * @param status
     *            the status to set
     */
    public void setStatus(Byte status)
    {
        this.status = status;
    }
    
    /**
     * @param thirdOrderId
     *            the thirdOrderId to set
     */
    public void setThirdOrderId(String thirdOrderId)
    {
        this.thirdOrderId = thirdOrderId;
    }
}
