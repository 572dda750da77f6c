/*
 * A serializable holder for both parties of a chat, the sender's id, password, phone, nickname and
 * photo and the recipient's id, phone, nickname and photo, plus chat context: an order number,
 * pre-filled input text, a chat-type byte and a message template. Every field is public and also
 * has a plain getter and setter, so callers may use either path. None of the accessors validate or
 * copy anything.
 */
package com.hyphenate.easeui.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing fields changes it for any stored or in-flight instances.
 */
public class ChatJumpObj implements Serializable {
    public String fromUserId;
    /**
     * Not transient, so default serialization writes this value along with every other field.
     */
    public String fromUserPassword;
    public String fromUserPhone;
    public String fromNickName;
    public String fromUserPhoto;

    public String toUserId;
    public String toUserPhone;
    public String toNickName;
    public String toUserPhoto;
    //订单号
    public long orderId;
    //预输入文本
    public String preMessage;
    //发起聊天类型
    public byte linquChatType;
    public String messageTemplate;


    public String getFromNickName() {
        return fromNickName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserPassword() {
        return fromUserPassword;
    }

    public String getFromUserPhone() {
        return fromUserPhone;
    }

    public String getFromUserPhoto() {
        return fromUserPhoto;
    }

    public byte getLinquChatType() {
        return linquChatType;
    }

    public String getMessageTemplate() {
        return messageTemplate;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPreMessage() {
        return preMessage;
    }

    public String getToNickName() {
        return toNickName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserPhone() {
        return toUserPhone;
    }

    public String getToUserPhoto() {
        return toUserPhoto;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserPassword(String fromUserPassword) {
        this.fromUserPassword = fromUserPassword;
    }

    public void setFromUserPhone(String fromUserPhone) {
        this.fromUserPhone = fromUserPhone;
    }

    public void setFromUserPhoto(String fromUserPhoto) {
        this.fromUserPhoto = fromUserPhoto;
    }

    public void setLinquChatType(byte linquChatType) {
        this.linquChatType = linquChatType;
    }

    public void setMessageTemplate(String messageTemplate) {
        this.messageTemplate = messageTemplate;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPreMessage(String preMessage) {
        this.preMessage = preMessage;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserPhone(String toUserPhone) {
        this.toUserPhone = toUserPhone;
    }

    public void setToUserPhoto(String toUserPhoto) {
        this.toUserPhoto = toUserPhoto;
    }
}
