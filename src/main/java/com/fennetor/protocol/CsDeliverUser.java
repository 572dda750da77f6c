/*
 * Holds one delivery user's record as a flat set of public, mostly boxed fields, each with a
 * getter and setter that read or write it directly. The fields cover login and identity, payout
 * bank details, two coordinate pairs, order and income counters, certification data and merchant
 * links. No method computes, validates or converts anything, so the record keeps whatever a caller
 * or deserializer puts in it. It shares no state beyond its own fields and needs no call order. A
 * field that was never set reads back as null, except isPartner, which starts as FALSE.
 */
package com.fennetor.protocol;

import java.util.Date;
import java.util.List;

public class CsDeliverUser {

    /**
     * Byte codes 1 and 2 for organizationRole. Compare with
     * ORGANIZATION_ROLE_LORD.equals(organizationRole): the field is a boxed Byte, so equals
     * returns false for a null role, while a mixed == against a primitive byte would unbox the
     * null and throw NullPointerException.
     */
    public static final Byte ORGANIZATION_ROLE_LORD = (byte) 0x01;
    public static final Byte ORGANIZATION_ROLE_KNIGHT = (byte) 0x02;

    /**
     * Byte values 0 and 1 that pair by name with the gender field. As with the role codes, compare
     * with equals; a gender left null matches neither constant.
     */
    public static final Byte GENDER_MALE = (byte) 0x00;
    public static final Byte GENDER_FEMALE = (byte) 0x01;

    /**
     * Every field is public and boxed, so a value never sent or set reads as null rather than 0 or
     * false. Code that unboxes one, such as int n = user.id, throws NullPointerException on a
     * record where id was never filled.
     */
    public Integer id = null;

    public String loginName = null;

    public String name = null;

    public String password = null;

    public String alipayAccount = null;

    /**
     * A separate field from organizationRole, with its own values; nothing in this class keeps the
     * two in step.
     */
    public Byte role = null;

    public String smallPhotoUrl = null;

    public String largePhotoUrl = null;

    /**
     * Integer holds up to 2147483647; nothing here clamps or checks the range.
     */
    public Integer credit = null;

    /**
     * Byte fields hold -128 to 127 only. A wider number narrowed into one wraps, so (byte) 200
     * arrives as -56, and a value above 127 needs a wider field type.
     */
    public Byte rank = null;

    /**
     * latitude/longitude and curLatitude/curLongitude are two independent coordinate pairs.
     * Setting one pair leaves the other as it was, so a reader must pick the pair it means and may
     * find one filled and the other null.
     */
    public Double latitude = null;

    public Double longitude = null;

    public Double magneticHeading = null;

    public String address = null;

    /**
     * Three states: TRUE, FALSE, or null when unset. Test with Boolean.TRUE.equals(available) to
     * treat null as false without unboxing; if (available) throws NullPointerException on null.
     */
    public Boolean available = null;

    public Byte deliverDistance = null;

    public Byte deliverQuality = null;

    /**
     * Short, so its range is -32768 to 32767, wider than the Byte fields next to it.
     */
    public Short deliverSpeed = null;

    /**
     * getCreateTime and getUpdateTime return the stored Date object itself, so calling setTime on
     * the result changes this record too. Nothing here makes updateTime later than createTime.
     */
    public Date createTime = null;

    public Date updateTime = null;

    public String clientId = null;

    public String identityNumber = null;

    public String identityPhotoUrl = null;

    public String identityBackPhotoUrl = null;

    public Byte withdrawWay = null;

    public String bank = null;

    public String bankAccount = null;

    public String bankAccountName = null;

    public String bankSubName = null;

    public String inviteCode = null;

    public String healthCertNumber = null;

    public String healthCertPhotoUrl = null;

    public String area = null;

    public Integer orderNumber = null;

    public Double quality = null;

    public Integer dailyOrderNumber = null;

    public Double dailyIncome = null;

    public Integer processingOrderNumber = null;

    public String inviteDeliverName = null;

    public Boolean isFavorite = null;

    public Boolean isBlackList = null;

    public Integer myServiceNumber = null;

    public Double acceptPaidanRate = null;

    public String reservePhone = null;

    public String trafficTool = null;

    /**
     * The setter stores the caller's list object, so later changes to that list show through
     * getOrderTypes. A null list (unset) and an empty list (set, no entries) are different states.
     */
    public List<Byte> orderTypes = null;

    public Integer orderDistance = null;

    public Byte autoCertificateStatus = null;

    /**
     * These four have no initializer, and Java defaults object fields to null, so they behave the
     * same as the fields that say = null.
     */
    public String city;
    public String county;
    public String town;
    public String deliverySiteName;

    public Long openPaidanTimeLenth = null;

    public String certificationUrl = null;

    /**
     * The only field with a non-null default: a new record returns Boolean.FALSE from getIsPartner
     * until changed. setIsPartner(null) can still make it null, so unboxing stays unsafe.
     */
    public Boolean isPartner = false;

    /**
     * Compare against ORGANIZATION_ROLE_LORD (1) and ORGANIZATION_ROLE_KNIGHT (2) with equals; any
     * other byte, or null, matches neither.
     */
    public Byte organizationRole = null;

    /**
     * Kept apart from processingOrderNumber; neither setter touches the other field, so both must
     * be set where both are read.
     */
    public Integer onHandOrderCount = null;

    public String hxUserId;

    public String hxPassword;

    public Double curLatitude = null;

    public Double curLongitude = null;

    /**
     * merchantId and boundMerchantId are separate Long fields, both null until set; nothing here
     * keeps them equal or ties either to merchantLoginName.
     */
    public Long merchantId;

    public String merchantLoginName;

    public Boolean canPrintMerchantCode;

    public String mapIconUrl;

    public String job;

    public String education;

    public Byte residentStatus;

    public String vestId;

    public String work;

    public Integer age;

    public Long boundMerchantId;

    /**
     * A single String, unlike impressionTags, which is a List; any separator inside it is up to
     * the code that fills it.
     */
    public String skillTags;
    
    public Byte cmbcPassport;

    public Byte gender;

    public Integer linmi;

    public Integer acceptOrderScore;

    public Boolean isSupportOneKeyChangeOrderToDs;

    /**
     * The setter keeps the caller's list object, so changes to that list after the call show
     * through getImpressionTags; null and empty again mean different things.
     */
    public List<String> impressionTags;

    public Boolean needUpdateIDInfo;
    
    public Boolean needCantackCustomerService;

    public String certificateTip;
    
    public Double merchantAccountBalance; //商户账户余额
    
    /**
     * Returns null when the flag was never set, so unboxing the result needs a null check first.
     */
    public Boolean getNeedUpdateIDInfo() {
        return needUpdateIDInfo;
    }

    public void setNeedUpdateIDInfo(Boolean needUpdateIDInfo) {
        this.needUpdateIDInfo = needUpdateIDInfo;
    }

    /**
     * The get prefix plus the field name makes the bean property name
     * isSupportOneKeyChangeOrderToDs, matching the public field.
     */
    public Boolean getIsSupportOneKeyChangeOrderToDs() {
        return isSupportOneKeyChangeOrderToDs;
    }

    public void setIsSupportOneKeyChangeOrderToDs(
            Boolean isSupportOneKeyChangeOrderToDs) {
        this.isSupportOneKeyChangeOrderToDs = isSupportOneKeyChangeOrderToDs;
    }

    public Integer getLinmi() {
        return linmi;
    }

    public void setLinmi(Integer linmi) {
        this.linmi = linmi;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public Byte getCmbcPassport() {
        return cmbcPassport;
    }

    public void setCmbcPassport(Byte cmbcPassport) {
        this.cmbcPassport = cmbcPassport;
    }

    public String getSkillTags() {
        return skillTags;
    }

    public void setSkillTags(String skillTags) {
        this.skillTags = skillTags;
    }

    /**
     * Returns null for a record whose id was never filled, so callers that need an int must check
     * first.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public Byte getRole() {
        return role;
    }

    public void setRole(Byte role) {
        this.role = role;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public String getLargePhotoUrl() {
        return largePhotoUrl;
    }

    public void setLargePhotoUrl(String largePhotoUrl) {
        this.largePhotoUrl = largePhotoUrl;
    }

    public Integer getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public Byte getRank() {
        return rank;
    }

    public void setRank(Byte rank) {
        this.rank = rank;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getMagneticHeading() {
        return magneticHeading;
    }

    public void setMagneticHeading(Double magneticHeading) {
        this.magneticHeading = magneticHeading;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Byte getDeliverDistance() {
        return deliverDistance;
    }

    public void setDeliverDistance(Byte deliverDistance) {
        this.deliverDistance = deliverDistance;
    }

    public Byte getDeliverQuality() {
        return deliverQuality;
    }

    public void setDeliverQuality(Byte deliverQuality) {
        this.deliverQuality = deliverQuality;
    }

    public Short getDeliverSpeed() {
        return deliverSpeed;
    }

    public void setDeliverSpeed(Short deliverSpeed) {
        this.deliverSpeed = deliverSpeed;
    }

    /**
     * Hands back the live Date, not a copy; mutating it mutates this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getIdentityPhotoUrl() {
        return identityPhotoUrl;
    }

    public void setIdentityPhotoUrl(String identityPhotoUrl) {
        this.identityPhotoUrl = identityPhotoUrl;
    }

    public String getIdentityBackPhotoUrl() {
        return identityBackPhotoUrl;
    }

    public void setIdentityBackPhotoUrl(String identityBackPhotoUrl) {
        this.identityBackPhotoUrl = identityBackPhotoUrl;
    }

    public Byte getWithdrawWay() {
        return withdrawWay;
    }

    public void setWithdrawWay(Byte withdrawWay) {
        this.withdrawWay = withdrawWay;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankSubName() {
        return bankSubName;
    }

    public void setBankSubName(String bankSubName) {
        this.bankSubName = bankSubName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getHealthCertNumber() {
        return healthCertNumber;
    }

    public void setHealthCertNumber(String healthCertNumber) {
        this.healthCertNumber = healthCertNumber;
    }

    public String getHealthCertPhotoUrl() {
        return healthCertPhotoUrl;
    }

    public void setHealthCertPhotoUrl(String healthCertPhotoUrl) {
        this.healthCertPhotoUrl = healthCertPhotoUrl;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Double getQuality() {
        return quality;
    }

    public void setQuality(Double quality) {
        this.quality = quality;
    }

    public Integer getDailyOrderNumber() {
        return dailyOrderNumber;
    }

    public void setDailyOrderNumber(Integer dailyOrderNumber) {
        this.dailyOrderNumber = dailyOrderNumber;
    }

    public Double getDailyIncome() {
        return dailyIncome;
    }

    public void setDailyIncome(Double dailyIncome) {
        this.dailyIncome = dailyIncome;
    }

    public Integer getProcessingOrderNumber() {
        return processingOrderNumber;
    }

    public void setProcessingOrderNumber(Integer processingOrderNumber) {
        this.processingOrderNumber = processingOrderNumber;
    }

    public Integer getOnHandOrderCount() {
        return onHandOrderCount;
    }

    public void setOnHandOrderCount(Integer onHandOrderCount) {
        this.onHandOrderCount = onHandOrderCount;
    }

    public String getInviteDeliverName() {
        return inviteDeliverName;
    }

    public void setInviteDeliverName(String inviteDeliverName) {
        this.inviteDeliverName = inviteDeliverName;
    }

    /**
     * Returns the stored list reference, so adding to the result adds to this record's list; on an
     * unset record it returns null, not an empty list.
     */
    public List<Byte> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(List<Byte> orderTypes) {
        this.orderTypes = orderTypes;
    }

    /**
     * java.beans introspection accepts an is-prefixed getter only for primitive boolean, so a
     * Boolean field needs a get-prefixed getter like this one to count as a readable property.
     */
    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Boolean getIsBlackList() {
        return isBlackList;
    }

    public void setIsBlackList(Boolean isBlackList) {
        this.isBlackList = isBlackList;
    }

    public Integer getMyServiceNumber() {
        return myServiceNumber;
    }

    public void setMyServiceNumber(Integer myServiceNumber) {
        this.myServiceNumber = myServiceNumber;
    }

    public Double getAcceptPaidanRate() {
        return acceptPaidanRate;
    }

    public void setAcceptPaidanRate(Double acceptPaidanRate) {
        this.acceptPaidanRate = acceptPaidanRate;
    }

    public String getReservePhone() {
        return reservePhone;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public String getTrafficTool() {
        return trafficTool;
    }

    public void setTrafficTool(String trafficTool) {
        this.trafficTool = trafficTool;
    }

    public Integer getOrderDistance() {
        return orderDistance;
    }

    public void setOrderDistance(Integer orderDistance) {
        this.orderDistance = orderDistance;
    }

    public Byte getAutoCertificateStatus() {
        return autoCertificateStatus;
    }

    public void setAutoCertificateStatus(Byte autoCertificateStatus) {
        this.autoCertificateStatus = autoCertificateStatus;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getDeliverySiteName() {
        return deliverySiteName;
    }

    public void setDeliverySiteName(String deliverySiteName) {
        this.deliverySiteName = deliverySiteName;
    }

    public Long getOpenPaidanTimeLenth() {
        return openPaidanTimeLenth;
    }

    public void setOpenPaidanTimeLenth(Long openPaidanTimeLenth) {
        this.openPaidanTimeLenth = openPaidanTimeLenth;
    }

    public String getCertificationUrl() {
        return certificationUrl;
    }

    public void setCertificationUrl(String certificationUrl) {
        this.certificationUrl = certificationUrl;
    }

    /**
     * Returns FALSE on a fresh record because of the field's default, unlike the other Boolean
     * getters, which return null.
     */
    public Boolean getIsPartner() {
        return isPartner;
    }

    public void setIsPartner(Boolean isPartner) {
        this.isPartner = isPartner;
    }

    public Byte getOrganizationRole() {
        return organizationRole;
    }

    public void setOrganizationRole(Byte organizationRole) {
        this.organizationRole = organizationRole;
    }

    public String getHxUserId() {
        return hxUserId;
    }

    public void setHxUserId(String hxUserId) {
        this.hxUserId = hxUserId;
    }

    public String getHxPassword() {
        return hxPassword;
    }

    public void setHxPassword(String hxPassword) {
        this.hxPassword = hxPassword;
    }

    public Double getCurLatitude() {
        return curLatitude;
    }

    public void setCurLatitude(Double curLatitude) {
        this.curLatitude = curLatitude;
    }

    public Double getCurLongitude() {
        return curLongitude;
    }

    public void setCurLongitude(Double curLongitude) {
        this.curLongitude = curLongitude;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public Byte getResidentStatus() {
        return residentStatus;
    }

    public void setResidentStatus(Byte residentStatus) {
        this.residentStatus = residentStatus;
    }

    public String getVestId() {
        return vestId;
    }

    /**
     * Returns this, so calls can chain, e.g. user.setVestId(v).setAge(30) fails to compile only
     * because setAge returns void. java.beans introspection looks for void setters, so it may not
     * pair this with getVestId; the public field stays writable either way.
     */
    public CsDeliverUser setVestId(String vestId) {
        this.vestId = vestId;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Boolean getCanPrintMerchantCode() {
        return canPrintMerchantCode;
    }

    public void setCanPrintMerchantCode(Boolean canPrintMerchantCode) {
        this.canPrintMerchantCode = canPrintMerchantCode;
    }

    public String getMerchantLoginName() {
        return merchantLoginName;
    }

    public void setMerchantLoginName(String merchantLoginName) {
        this.merchantLoginName = merchantLoginName;
    }

    public String getMapIconUrl() {
        return mapIconUrl;
    }

    public void setMapIconUrl(String mapIconUrl) {
        this.mapIconUrl = mapIconUrl;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Long getBoundMerchantId() {
        return boundMerchantId;
    }

    public void setBoundMerchantId(Long boundMerchantId) {
        this.boundMerchantId = boundMerchantId;
    }

    public Integer getAcceptOrderScore() {
        return acceptOrderScore;
    }

    public void setAcceptOrderScore(Integer acceptOrderScore) {
        this.acceptOrderScore = acceptOrderScore;
    }

    public List<String> getImpressionTags() {
        return impressionTags;
    }

    public void setImpressionTags(List<String> impressionTags) {
        this.impressionTags = impressionTags;
    }

    public Boolean getNeedCantackCustomerService() {
        return needCantackCustomerService;
    }

    public void setNeedCantackCustomerService(Boolean needCantackCustomerService) {
        this.needCantackCustomerService = needCantackCustomerService;
    }

    public String getCertificateTip() {
        return certificateTip;
    }

    public void setCertificateTip(String certificateTip) {
        this.certificateTip = certificateTip;
    }

    /**
     * Returns null when no balance was set; a stored 0.0 and null are different values.
     */
    public Double getMerchantAccountBalance() {
	return merchantAccountBalance;
}

public void setMerchantAccountBalance(Double merchantAccountBalance) {
	this.merchantAccountBalance = merchantAccountBalance;
}
}
