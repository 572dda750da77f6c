package com.fennetor.protocol;

public class CsCommunity {
    public CsAddress address;
    public String name;
    public Long id;
    public String photoUrl;
    public String desc;

    public CsAddress getAddress() {
        return this.address;
    }

    public String getDesc() {
        return this.desc;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public void setAddress(CsAddress address) {
        this.address = address;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
