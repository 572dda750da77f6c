/*
 * Holds a numeric code, a message and three phone number strings. The accessor names keep the
 * underscores, so the field names and the accessor-derived property names match.
 */
package com.fennetor.protocol;

public class CsMTPTOrderQueryPhoneResponse extends AbstractActionResponse {

    /**
     * Boxed Integer, so an unset code reads as null, and == against another Integer compares
     * references rather than values.
     */
    public Integer code;
    public String msg;
    public String order_user_phone;
    public String receiver_phone;
    public String sender_phone;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_user_phone() {
        return order_user_phone;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public String getSender_phone() {
        return sender_phone;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_user_phone(String order_user_phone) {
        this.order_user_phone = order_user_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public void setSender_phone(String sender_phone) {
        this.sender_phone = sender_phone;
    }
}
