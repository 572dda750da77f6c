/*
 * Holds one shared order post for transfer: its author, text, images, counters, location, merchant
 * links, share targets and comments. Apart from assigned defaults, every member is a public field
 * plus plain accessors, so the object does no work of its own and only carries what the caller
 * fills in. Byte constants supply the values for status and type. Several Boolean flags stay null
 * until set, while isHot and hasRecevicedCoupon start as false.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsBaskOrder {
    /**
     * Visibility codes for the status field.
     */
    public static final byte STATUS_VISIBLE = 0;
    public static final byte STATUS_GONE = 1;
    public static final byte STATUS_CHECKING = 2;
    /**
     * These TYPE_* values are static but not final, so any code can reassign them at runtime and
     * change what every later comparison sees. TYPE_BASK_ORDER has no initializer and so starts at
     * 0.
     */
    public static byte TYPE_RECOMMEND = 1;
    public static byte TYPE_NEW_BASK_IMG = 2;
    public static byte TYPE_NEW_BASK_VIDEO = 3;
    public static byte TYPE_BASK_ORDER;
    public String vipIconUrl;
    public Integer accountId;
    public Integer id;
    public String title;
    /**
     * Three separate image collections are kept: imgs holds CsBaskImage objects, while photoList
     * and thumbPhotoList hold strings. Nothing here keeps their sizes or order in step.
     */
    public List<CsBaskImage> imgs;

    /**
     * merchantId is a Long, sygMerchantId is an Integer, and csSYGMerchant and baskorderMerchant
     * are full objects; none of these is filled from another inside this class.
     */
    public Long merchantId;
    public String orderLink;


    /**
     * Holds one of the TYPE_* bytes, or null when unset.
     */
    public Byte type;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }


    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    /**
     * Field declarations are spread between accessor pairs; their position in the file has no
     * effect on initialization order, because only fields with initializers run anything.
     */
    public String deliverTime;

    public List<CsBaskImage> getImgs() {
        return imgs;
    }

    public void setImgs(List<CsBaskImage> imgs) {
        this.imgs = imgs;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public List<String> photoList;

    /**
     * comment is a single string, while commentCount and commentList below are set independently,
     * so the count need not match the list size.
     */
    public String comment;
    public String contactInfo;
    public Byte orderType;
    public String orderDesc;
    public Integer commentCount;
    public String userName;
    /**
     * Creation time is stored as a Long here rather than a Date.
     */
    public Long createTime;


    public String userPhotoUrl;
    /**
     * Holds one of the STATUS_* bytes. The setter and getter for it sit far apart in the class.
     */
    public Byte status;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Double getEarning() {
        return earning;
    }

    public void setEarning(Double earning) {
        this.earning = earning;
    }


    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public List<String> getZcCategoryTags() {
        return zcCategoryTags;
    }

    public void setZcCategoryTags(List<String> zcCategoryTags) {
        this.zcCategoryTags = zcCategoryTags;
    }

    public Double earning;
    public Integer shareCount;
    /**
     * Starts as false rather than null, so unboxing it before any set is safe; the flags hasRated,
     * hasFavorited and hasFollow have no initializer and unbox to NullPointerException until set.
     */
    public Boolean hasRecevicedCoupon = false;
    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Double couponPrice;
    public List<String> zcCategoryTags;
    public List<CsBaskOrderComment> commentList;
    public String address;
    public Double longitude;
    public Double latitude;
    public String message;
    public String orderTag;

    public String getOrderTag() {
        return orderTag;
    }

    public void setOrderTag(String orderTag) {
        this.orderTag = orderTag;
    }

    public Integer sygMerchantId;

    public CsSYGMerchant getCsSYGMerchant() {
        return csSYGMerchant;
    }

    public void setCsSYGMerchant(CsSYGMerchant csSYGMerchant) {
        this.csSYGMerchant = csSYGMerchant;
    }

    public CsSYGMerchant csSYGMerchant;

    /**
     * The accessor is getIsHot rather than isHot() because the field is a Boolean wrapper:
     * JavaBeans introspection accepts the is prefix only for primitive boolean, so this getter
     * exposes a property named isHot.
     */
    public Boolean getIsHot() {
        return isHot;
    }

    public void setIsHot(Boolean isHot) {
        this.isHot = isHot;
    }

    /**
     * Defaults to false on construction; a caller that never sets it still reads false.
     */
    public Boolean isHot = false;
    public Boolean hasRated;
    public Boolean hasFavorited;
    public Integer favoriteCount;
    public Integer rateCount;
    /**
     * broswerCount keeps its spelling in both field and accessors, so any renaming must change all
     * three together.
     */
    public Integer broswerCount;
    public String tag;


    public CsBaskOrderMerchant getBaskorderMerchant() {
        return baskorderMerchant;
    }

    public void setBaskorderMerchant(CsBaskOrderMerchant baskorderMerchant) {
        this.baskorderMerchant = baskorderMerchant;
    }

    public CsBaskOrderMerchant baskorderMerchant;
    public Boolean hasFollow;

    public List<String> getThumbPhotoList() {
        return thumbPhotoList;
    }

    public void setThumbPhotoList(List<String> thumbPhotoList) {
        this.thumbPhotoList = thumbPhotoList;
    }

    public List<String> thumbPhotoList;

    public List<CsBaskOrderComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CsBaskOrderComment> commentList) {
        this.commentList = commentList;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public CsShareEntity getQqShareEntity() {
        return qqShareEntity;
    }

    public void setQqShareEntity(CsShareEntity qqShareEntity) {
        this.qqShareEntity = qqShareEntity;
    }

    public CsShareEntity getWeiboShareEntity() {
        return weiboShareEntity;
    }

    public void setWeiboShareEntity(CsShareEntity weiboShareEntity) {
        this.weiboShareEntity = weiboShareEntity;
    }

    /**
     * Per-target share payloads; shareEntity, qqShareEntity and weiboShareEntity are set
     * separately and any of them may be null.
     */
    public CsShareEntity qqShareEntity;
    public CsShareEntity weiboShareEntity;

    public String getOrderLink() {
        return orderLink;
    }

    public void setOrderLink(String orderLink) {
        this.orderLink = orderLink;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }

    public Byte getStatus() {
        return status;
    }

    /**
     * Getter name follows the field's spelling hasRecevicedCoupon, which is the property name
     * bean-based serializers will see.
     */
    public Boolean getHasRecevicedCoupon() {
        return hasRecevicedCoupon;
    }

    public void setHasRecevicedCoupon(Boolean hasRecevicedCoupon) {
        this.hasRecevicedCoupon = hasRecevicedCoupon;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Boolean getHasRated() {
        return hasRated;
    }

    public void setHasRated(Boolean hasRated) {
        this.hasRated = hasRated;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String shareText;

    public Integer getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(Integer favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public Boolean getHasFavorited() {
        return hasFavorited;
    }

    public void setHasFavorited(Boolean hasFavorited) {
        this.hasFavorited = hasFavorited;
    }

    public Integer getRateCount() {
        return rateCount;
    }

    public void setRateCount(Integer rateCount) {
        this.rateCount = rateCount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Boolean getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(Boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public Integer getBroswerCount() {
        return broswerCount;
    }

    public void setBroswerCount(Integer broswerCount) {
        this.broswerCount = broswerCount;
    }

    public CsShareEntity getShareEntity() {
        return shareEntity;
    }

    public void setShareEntity(CsShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    public CsShareEntity shareEntity;

    public String getShareConvertCode() {
        return shareConvertCode;
    }

    public void setShareConvertCode(String shareConvertCode) {
        this.shareConvertCode = shareConvertCode;
    }

    public String getVipIconUrl() {
        return vipIconUrl;
    }

    public void setVipIconUrl(String vipIconUrl) {
        this.vipIconUrl = vipIconUrl;
    }

    /**
     * shareConvertCode is declared after its accessors.
     */
    public String shareConvertCode;
}
