package com.fennetor.protocol;

import java.util.List;

public class CsCommerceOrderUpdateRequest {
    public Operation operation;
    public Long orderId;
    public String deliverName;
    public String deliverPhone;
    public Double latitude;
    public Double longitude;
    public String rejectReason;
    public Double productPrice;
    public Boolean isFromOrderList;
    public Long deliverId;
    public String code;
    public Long merchantId;
    public String photoUrl;
    public String sendCode;
    public String terminal_num;
    public String take_code;
    public String pickupCode;
    public String cancelCode;
    public List<String> cancelReasons;
    public Long userId;

    public enum Operation {
        Accept,
        AcceptPaidan,
        RejectPaidan,
        Done,
        Cancel,
        Replace,
        Pickup,
        Reject,
        PreReject,
        StartQueueUp,
        ZhuanXiangAccept,
        FinishPaidui,
        UserCancel,
        UserDone
    }

    public List<String> getCancelReasons() {
        return this.cancelReasons;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setCancelCode(String cancelCode) {
        this.cancelCode = cancelCode;
    }

    public void setCancelReasons(List<String> cancelReasons) {
        this.cancelReasons = cancelReasons;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeliverId(Long deliverId) {
        this.deliverId = deliverId;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public void setIsFromOrderList(Boolean isFromOrderList) {
        this.isFromOrderList = isFromOrderList;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

    public void setTake_code(String take_code) {
        this.take_code = take_code;
    }

    public void setTerminal_num(String terminal_num) {
        this.terminal_num = terminal_num;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
