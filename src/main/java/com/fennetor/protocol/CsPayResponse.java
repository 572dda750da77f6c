/*
 * Returns payment choices as an action response: a list of pay types, a money amount, a flag for
 * whether to use that money and a description text. All four are independent fields with plain
 * getters and setters.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 服务返回应该使用的支付方式等信息
 *
 */
public class CsPayResponse extends AbstractActionResponse {
    public Boolean isUseMoney;
    public Double money;
    public List<CsPayType> payTypes;
    public String useMoneyDesc;

    /**
     * The getter keeps the isUseMoney name, so it is getIsUseMoney rather than isUseMoney; a null
     * here means the flag was not set.
     */
    public Boolean getIsUseMoney() {
        return isUseMoney;
    }

    /**
     * Boxed Double, so an absent amount is null rather than 0.0.
     */
    public Double getMoney() {
        return money;
    }

    public List<CsPayType> getPayTypes() {
        return payTypes;
    }

    public String getUseMoneyDesc() {
        return useMoneyDesc;
    }

    public void setIsUseMoney(Boolean isUseMoney) {
        this.isUseMoney = isUseMoney;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setPayTypes(List<CsPayType> payTypes) {
        this.payTypes = payTypes;
    }

    public void setUseMoneyDesc(String useMoneyDesc) {
        this.useMoneyDesc = useMoneyDesc;
    }
}
