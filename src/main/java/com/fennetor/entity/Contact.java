package com.fennetor.entity;

public class Contact {
    public Long communityId;
    public String communityName;
    public String contactName;
    public String contactPhone;

    public Long getCommunityId() {
        return this.communityId;
    }

    public String getCommunityName() {
        return this.communityName;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }
}
