/*
 * Names the profile to fetch by a deliver user id, a social account id or a user id, held in
 * public fields with getters and setters. No rule here says which one must be set, and unset ones
 * stay null.
 */
package com.fennetor.protocol;

public class CsGetUserProfileRequest {
    public Integer deliverUserId = null;
    public Integer socialAccountId;
    public Long userId = null;

    public Integer getDeliverUserId() {
        return deliverUserId;
    }

    public Integer getSocialAccountId() {
        return socialAccountId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setDeliverUserId(Integer deliverUserId) {
        this.deliverUserId = deliverUserId;
    }

    public void setSocialAccountId(Integer socialAccountId) {
        this.socialAccountId = socialAccountId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
