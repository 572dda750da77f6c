package com.fennetor.protocol;

public class CsTopicRequest {
    public Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
