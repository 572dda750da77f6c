package com.fennetor.protocol;

public class CsAddFeedbackRequest {
    public Long userId;
    public Long orderId;
    public String content;
    public String photoUrls;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPhotoUrls(String photoUrls) {
        this.photoUrls = photoUrls;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
