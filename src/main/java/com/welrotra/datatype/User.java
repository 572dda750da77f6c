package com.welrotra.datatype;

import com.fennetor.protocol.CsVipPrivilege;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class User implements Serializable {
    public static final long serialVersionUID = 1L;

    public Long id;
    public Integer accountId;
    public String clientId;
    public Double latitude;
    public Double longitude;
    public Double money;
    public String deviceId;
    public String accountPhoneNumber;
    public Integer couponNumber;
    public Integer credit;
    public String photoUrl;
    public String vipLevelImageUrl;
    public List<CsVipPrivilege> vipPrivileges;
    public String loginName;
    public String upgradeVipDesc;
    public Byte role;
    public String address;
    public Community community;
    public Date createDate;
    public String nickName;
    public String phoneNumber;
    public String password;
    public String hxUserId;
    public String hxPassword;
    public Byte sex;
    public String birthday;
    public Byte vipLevel;
    public Integer score;

    public static String toJson(User user) {
        return new Gson().toJson(user);
    }

    public static User fromJson(String json) {
        return new Gson().fromJson(json, User.class);
    }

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

    public String getClientId() {
        return this.clientId;
    }

    public Community getCommunity() {
        return this.community;
    }

    public Integer getCouponNumber() {
        return this.couponNumber;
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

    public String getPhoneNumber() {
        return this.phoneNumber;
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

    public void setCommunity(Community community) {
        this.community = community;
    }

    public void setCouponNumber(Integer couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHxPassword(String hxPassword) {
        this.hxPassword = hxPassword;
    }

    public void setHxUserId(String hxUserId) {
        this.hxUserId = hxUserId;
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

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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
