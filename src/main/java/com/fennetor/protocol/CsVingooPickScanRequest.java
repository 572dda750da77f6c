/*
 * Carries one pickup-code scan: the order ID, the pickup code and the terminal number, each null
 * until set.
 */
package com.fennetor.protocol;

/**
 * 迅购取货码扫码
 */
public class CsVingooPickScanRequest {

    // 订单ID
    public Long orderId;

    // 取货码
    public String take_code;
    // 终端号
    public String terminal_num;

    public Long getOrderId() {
        return orderId;
    }

    /**
     * The accessor names keep the underscores, so under JavaBeans naming the properties are
     * take_code and terminal_num. Renaming a field or its accessor changes that property name.
     */
    public String getTake_code() {
        return take_code;
    }

    public String getTerminal_num() {
        return terminal_num;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setTake_code(String take_code) {
        this.take_code = take_code;
    }

    public void setTerminal_num(String terminal_num) {
        this.terminal_num = terminal_num;
    }
}
