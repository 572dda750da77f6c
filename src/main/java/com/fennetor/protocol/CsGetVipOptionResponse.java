/*
 * Describes card options for a response: a name and description, a list of CsVipOption entries, a
 * Byte status with its description, and two Integer amounts. The accessors only read and assign,
 * so nothing here enforces any relation between status and statusDesc or between the two amounts.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetVipOptionResponse extends AbstractActionResponse {
    public String cardDesc;

    public String cardName;

    public List<CsVipOption> csVipOptions;

    /**
     * Boxed Byte, so a missing status reads as null rather than 0.
     */
    public Byte status;

    public String statusDesc;

    /**
     * Both amounts are Integer, so summing or comparing them unboxes and throws
     * NullPointerException if either is null.
     */
    public Integer vipMoney;

    public Integer vipPurchaseMoney;

    public String getCardDesc() {
        return cardDesc;
    }

    public String getCardName() {
        return cardName;
    }

    public List<CsVipOption> getCsVipOptions() {
        return csVipOptions;
    }

    public Byte getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public Integer getVipMoney() {
        return vipMoney;
    }

    public Integer getVipPurchaseMoney() {
        return vipPurchaseMoney;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCsVipOptions(List<CsVipOption> csVipOptions) {
        this.csVipOptions = csVipOptions;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setVipMoney(Integer vipMoney) {
        this.vipMoney = vipMoney;
    }

    public void setVipPurchaseMoney(Integer vipPurchaseMoney) {
        this.vipPurchaseMoney = vipPurchaseMoney;
    }
}
