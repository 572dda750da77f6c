package com.welrotra.datatype;

import java.io.Serializable;

public class MerchantProfile implements Serializable {
    public static final long serialVersionUID = 1L;

    public Long id;
    public String name;
    public String portraitUrl;
    public Byte gender;
    public Integer age;
    public String hometown;
    public String identifyPhotoUrl;
    public String healthCertPhotoUrl;
    public Long merchantId;
    public Long createTime;
    public Long updateTime;
    public String bank;
    public String bankAccount;
    public String bankAccountName;
    public String bankSubName;
    public String phoneNumber;

    public Integer getAge() {
        return this.age;
    }

    public String getBank() {
        return this.bank;
    }

    public String getBankAccount() {
        return this.bankAccount;
    }

    public String getBankAccountName() {
        return this.bankAccountName;
    }

    public String getBankSubName() {
        return this.bankSubName;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Byte getGender() {
        return this.gender;
    }

    public String getHealthCertPhotoUrl() {
        return this.healthCertPhotoUrl;
    }

    public String getHometown() {
        return this.hometown;
    }

    public Long getId() {
        return this.id;
    }

    public String getIdentifyPhotoUrl() {
        return this.identifyPhotoUrl;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPortraitUrl() {
        return this.portraitUrl;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankSubName(String bankSubName) {
        this.bankSubName = bankSubName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public void setHealthCertPhotoUrl(String healthCertPhotoUrl) {
        this.healthCertPhotoUrl = healthCertPhotoUrl;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentifyPhotoUrl(String identifyPhotoUrl) {
        this.identifyPhotoUrl = identifyPhotoUrl;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
