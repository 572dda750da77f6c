/*
 * Request with a deliverId plus type, isTryFirst and accountType options, with two Byte codes for
 * accountType.
 */
package com.fennetor.protocol;

public class CsDeliverWithdrawMoneyRequest {

    public Byte type;
    /**
     * Primitive int, so an absent value reads as 0 rather than null, unlike the boxed fields
     * beside it.
     */
    public int deliverId;
    public Boolean isTryFirst;
    public Byte accountType;

    /**
     * 0 and 1 for accountType; compare with equals, since a null accountType matches neither code.
     */
    public static Byte ACCOUNT_TYPE_BANK_CARD = 0;
    public static Byte ACCOUNT_TYPE_CMBC_ACCOUNT = 1;

    public Byte getAccountType() {
        return accountType;
    }

    public void setAccountType(Byte accountType) {
        this.accountType = accountType;
    }

    public Boolean getIsTryFirst() {
        return isTryFirst;
    }

    public void setIsTryFirst(Boolean isTryFirst) {
        this.isTryFirst = isTryFirst;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public int getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(int deliverId) {
        this.deliverId = deliverId;
    }
}
