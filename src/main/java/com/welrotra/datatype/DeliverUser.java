package com.welrotra.datatype;

import java.io.Serializable;
import java.util.Date;

public class DeliverUser implements Serializable {
    public static final long serialVersionUID = 1L;

    public Integer acceptOrderScore;
    public String address;
    public String alipayAccount;
    public String area;
    public Byte autoCertificateStatus;
    public Boolean available;
    public String bank;
    public String bankAccount;
    public String bankAccountName;
    public String bankSubName;
    public Long boundMerchantId;
    public String certificateTip;
    public String city;
    public String clientId;
    public Byte cmbcPassport;
    public String county;
    public Date createTime;
    public Integer credit;
    public Double curLatitude;
    public Double curLongitude;
    public Double dailyIncome;
    public Integer dailyOrderNumber;
    public Byte deliverDistance;
    public Short deliverSpeed;
    public String education;
    public String healthCertNumber;
    public String healthCertPhotoUrl;
    public String hxPassword;
    public String hxUserId;
    public Integer id;
    public String identityBackPhotoUrl;
    public String identityNumber;
    public String identityPhotoUrl;
    public String inviteCode;
    public String inviteDeliverName;
    public Boolean isBlackList;
    public Boolean isFavorite;
    public Boolean isSupportOneKeyChangeOrderToDs;
    public String job;
    public String largePhotoUrl;
    public Double latitude;
    public Integer linmi;
    public String loginName;
    public Double longitude;
    public Double merchantAccountBalance;
    public String merchantLoginName;
    public String name;
    public Boolean needCantackCustomerService;
    public Boolean needUpdateIDInfo;
    public Integer onHandOrderCount;
    public Long openPaidanTimeLenth;
    public Integer orderNumber;
    public Byte organizationRole;
    public String password;
    public Integer processingOrderNumber;
    public Double quality;
    public Byte rank;
    public String reservePhone;
    public Byte role;
    public String skillTags;
    public String smallPhotoUrl;
    public String town;
    public String trafficTool;
    public Date updateTime;
    public String vestId;
    public Byte withdrawWay;
    public String work;
    public String mapIconUrl;

    public Integer getAcceptOrderScore() {
        return this.acceptOrderScore;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAlipayAccount() {
        return this.alipayAccount;
    }

    public String getArea() {
        return this.area;
    }

    public Byte getAutoCertificateStatus() {
        return this.autoCertificateStatus;
    }

    public Boolean getAvailable() {
        return this.available;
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

    public Long getBoundMerchantId() {
        return this.boundMerchantId;
    }

    public String getCertificateTip() {
        return this.certificateTip;
    }

    public String getCity() {
        return this.city;
    }

    public String getClientId() {
        return this.clientId;
    }

    public Byte getCmbcPassport() {
        return this.cmbcPassport;
    }

    public String getCounty() {
        return this.county;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Integer getCredit() {
        return this.credit;
    }

    public Double getCurLatitude() {
        return this.curLatitude;
    }

    public Double getCurLongitude() {
        return this.curLongitude;
    }

    public Byte getDeliverDistance() {
        return this.deliverDistance;
    }

    public Short getDeliverSpeed() {
        return this.deliverSpeed;
    }

    public String getEducation() {
        return this.education;
    }

    public String getHealthCertNumber() {
        return this.healthCertNumber;
    }

    public String getHealthCertPhotoUrl() {
        return this.healthCertPhotoUrl;
    }

    public String getHxPassword() {
        return this.hxPassword;
    }

    public String getHxUserId() {
        return this.hxUserId;
    }

    public Integer getId() {
        return this.id;
    }

    public String getIdentityBackPhotoUrl() {
        return this.identityBackPhotoUrl;
    }

    public String getIdentityNumber() {
        return this.identityNumber;
    }

    public String getIdentityPhotoUrl() {
        return this.identityPhotoUrl;
    }

    public Boolean getIsBlackList() {
        return this.isBlackList;
    }

    public Boolean getIsFavorite() {
        return this.isFavorite;
    }

    public Boolean getIsSupportOneKeyChangeOrderToDs() {
        return this.isSupportOneKeyChangeOrderToDs;
    }

    public String getJob() {
        return this.job;
    }

    public String getLargePhotoUrl() {
        return this.largePhotoUrl;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Integer getLinmi() {
        return this.linmi;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getMapIconUrl() {
        return this.mapIconUrl;
    }

    public Double getMerchantAccountBalance() {
        return this.merchantAccountBalance;
    }

    public String getMerchantLoginName() {
        return this.merchantLoginName;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getNeedCantackCustomerService() {
        return this.needCantackCustomerService;
    }

    public Boolean getNeedUpdateIDInfo() {
        return this.needUpdateIDInfo;
    }

    public Integer getOnHandOrderCount() {
        return this.onHandOrderCount;
    }

    public Long getOpenPaidanTimeLenth() {
        return this.openPaidanTimeLenth;
    }

    public Integer getOrderNumber() {
        return this.orderNumber;
    }

    public Byte getOrganizationRole() {
        return this.organizationRole;
    }

    public String getPassword() {
        return this.password;
    }

    public Double getQuality() {
        return this.quality;
    }

    public Byte getRank() {
        return this.rank;
    }

    public String getReservePhone() {
        return this.reservePhone;
    }

    public Byte getRole() {
        return this.role;
    }

    public String getSkillTags() {
        return this.skillTags;
    }

    public String getSmallPhotoUrl() {
        return this.smallPhotoUrl;
    }

    public String getTown() {
        return this.town;
    }

    public String getTrafficTool() {
        return this.trafficTool;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getVestId() {
        return this.vestId;
    }

    public Byte getWithdrawWay() {
        return this.withdrawWay;
    }

    public String getWork() {
        return this.work;
    }

    public void setAcceptOrderScore(Integer acceptOrderScore) {
        this.acceptOrderScore = acceptOrderScore;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAutoCertificateStatus(Byte autoCertificateStatus) {
        this.autoCertificateStatus = autoCertificateStatus;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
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

    public void setBoundMerchantId(Long boundMerchantId) {
        this.boundMerchantId = boundMerchantId;
    }

    public void setCertificateTip(String certificateTip) {
        this.certificateTip = certificateTip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCmbcPassport(Byte cmbcPassport) {
        this.cmbcPassport = cmbcPassport;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public void setCurLatitude(Double curLatitude) {
        this.curLatitude = curLatitude;
    }

    public void setCurLongitude(Double curLongitude) {
        this.curLongitude = curLongitude;
    }

    public void setDailyIncome(Double dailyIncome) {
        this.dailyIncome = dailyIncome;
    }

    public void setDailyOrderNumber(Integer dailyOrderNumber) {
        this.dailyOrderNumber = dailyOrderNumber;
    }

    public void setDeliverDistance(Byte deliverDistance) {
        this.deliverDistance = deliverDistance;
    }

    public void setDeliverSpeed(Short deliverSpeed) {
        this.deliverSpeed = deliverSpeed;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setHealthCertNumber(String healthCertNumber) {
        this.healthCertNumber = healthCertNumber;
    }

    public void setHealthCertPhotoUrl(String healthCertPhotoUrl) {
        this.healthCertPhotoUrl = healthCertPhotoUrl;
    }

    public void setHxPassword(String hxPassword) {
        this.hxPassword = hxPassword;
    }

    public void setHxUserId(String hxUserId) {
        this.hxUserId = hxUserId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentityBackPhotoUrl(String identityBackPhotoUrl) {
        this.identityBackPhotoUrl = identityBackPhotoUrl;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setIdentityPhotoUrl(String identityPhotoUrl) {
        this.identityPhotoUrl = identityPhotoUrl;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteDeliverName(String inviteDeliverName) {
        this.inviteDeliverName = inviteDeliverName;
    }

    public void setIsBlackList(Boolean isBlackList) {
        this.isBlackList = isBlackList;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsSupportOneKeyChangeOrderToDs(Boolean isSupportOneKeyChangeOrderToDs) {
        this.isSupportOneKeyChangeOrderToDs = isSupportOneKeyChangeOrderToDs;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLargePhotoUrl(String largePhotoUrl) {
        this.largePhotoUrl = largePhotoUrl;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLinmi(Integer linmi) {
        this.linmi = linmi;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMapIconUrl(String mapIconUrl) {
        this.mapIconUrl = mapIconUrl;
    }

    public void setMerchantAccountBalance(Double merchantAccountBalance) {
        this.merchantAccountBalance = merchantAccountBalance;
    }

    public void setMerchantLoginName(String merchantLoginName) {
        this.merchantLoginName = merchantLoginName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedCantackCustomerService(Boolean needCantackCustomerService) {
        this.needCantackCustomerService = needCantackCustomerService;
    }

    public void setNeedUpdateIDInfo(Boolean needUpdateIDInfo) {
        this.needUpdateIDInfo = needUpdateIDInfo;
    }

    public void setOnHandOrderCount(Integer onHandOrderCount) {
        this.onHandOrderCount = onHandOrderCount;
    }

    public void setOpenPaidanTimeLenth(Long openPaidanTimeLenth) {
        this.openPaidanTimeLenth = openPaidanTimeLenth;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrganizationRole(Byte organizationRole) {
        this.organizationRole = organizationRole;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProcessingOrderNumber(Integer processingOrderNumber) {
        this.processingOrderNumber = processingOrderNumber;
    }

    public void setQuality(Double quality) {
        this.quality = quality;
    }

    public void setRank(Byte rank) {
        this.rank = rank;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public void setRole(Byte role) {
        this.role = role;
    }

    public void setSkillTags(String skillTags) {
        this.skillTags = skillTags;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTrafficTool(String trafficTool) {
        this.trafficTool = trafficTool;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setVestId(String vestId) {
        this.vestId = vestId;
    }

    public void setWithdrawWay(Byte withdrawWay) {
        this.withdrawWay = withdrawWay;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
