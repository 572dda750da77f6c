package com.fennetor.protocol;

import java.util.List;

public class CsUser {
    public Double money;
    public Long id;
    public Double bonus;
    public Long createDate;
    public String loginName;
    public String nickName;
    public String phone;
    public String password;
    public String deviceId;
    public Byte role;
    public Integer credit;
    public String clientId;
    public String address;
    public CsCommunity community;
    public Double latitude;
    public Double longitude;
    public Integer accountId;
    public String accountPhoneNumber;
    public Integer couponNumber;
    public String hxUserId;
    public String hxPassword;
    public String photoUrl;
    public Byte sex;
    public String birthday;
    public Byte vipLevel;
    public List<CsVipPrivilege> vipPrivileges;
    public String vipLevelImageUrl;
    public Integer score;
    public String upgradeVipDesc;

    public Integer getAccountId() {
        return this.accountId;
    }

    public String getAccountPhoneNumber() {
        return this.accountPhoneNumber;
    }

    public String getAddress() {
        return this.address;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public Double getBonus() {
        return this.bonus;
    }

    public String getClientId() {
        return this.clientId;
    }

    public CsCommunity getCommunity() {
        return this.community;
    }

    public Integer getCouponNumber() {
        return this.couponNumber;
    }

    public Long getCreateDate() {
        return this.createDate;
    }

    public Integer getCredit() {
        return this.credit;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getHxPassword() {
        return this.hxPassword;
    }

    public String getHxUserId() {
        return this.hxUserId;
    }

    public Long getId() {
        return this.id;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Double getMoney() {
        return this.money;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public Byte getRole() {
        return this.role;
    }

    public Integer getScore() {
        return this.score;
    }

    public Byte getSex() {
        return this.sex;
    }

    public String getUpgradeVipDesc() {
        return this.upgradeVipDesc;
    }

    public Byte getVipLevel() {
        return this.vipLevel;
    }

    public String getVipLevelImageUrl() {
        return this.vipLevelImageUrl;
    }

    public List<CsVipPrivilege> getVipPrivileges() {
        return this.vipPrivileges;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAccountPhoneNumber(String accountPhoneNumber) {
        this.accountPhoneNumber = accountPhoneNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCommunity(CsCommunity community) {
        this.community = community;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRole(Byte role) {
        this.role = role;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSex(Byte sex) {
        this.sex = sex;
    }

    public void setUpgradeVipDesc(String upgradeVipDesc) {
        this.upgradeVipDesc = upgradeVipDesc;
    }

    public void setVipLevel(Byte vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipLevelImageUrl(String vipLevelImageUrl) {
        this.vipLevelImageUrl = vipLevelImageUrl;
    }

    public void setVipPrivileges(List<CsVipPrivilege> vipPrivileges) {
        this.vipPrivileges = vipPrivileges;
    }
}
