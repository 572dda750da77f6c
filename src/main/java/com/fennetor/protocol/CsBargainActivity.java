/*
 * Holds one bargain or flash-sale activity as a plain data object: its product, prices, counts,
 * timing, merchant, order and buyer details. Every field is public and also has a getter and
 * setter that read or write it directly. Those accessors do no checks, copies or derived values,
 * so both routes reach the same state. Status is a boxed Byte compared against the byte constants
 * declared below, and two of those constants share a value. Nested CsMerchant, CsBaskOrder, list
 * and array values are held by reference, so whoever fills this object shares them with it.
 */
package com.fennetor.protocol;

import java.util.Date;
import java.util.List;

public class CsBargainActivity
{
    /**
     * Integer key of the activity; it is boxed, so it stays null until set, and unboxing a null id
     * throws NullPointerException.
     */
    public Integer id;
    public String name;
    /**
     * Compared against the STATUS_ constants; a test such as status == STATUS_SOLD unboxes the
     * Byte, so a null status throws NullPointerException rather than simply not matching.
     */
    public Byte status;
    /**
     * Byte like status, but no type constants are declared here, so its values are not checked by
     * this class.
     */
    public Byte type;
    public String coverImageUrl;
    /**
     * startTime and endTime are Long while createTime, expireTime, dealTime and buyTime are Date;
     * this class fixes no unit for the Long values, so code converting between the two must agree
     * on one.
     */
    public Long startTime;
    public Long endTime;
    public Integer minCount;
    /**
     * exposedCount holds the count as a number and displayExposedCount holds a separate String;
     * nothing here keeps them in step, so setting one leaves the other unchanged.
     */
    public Integer exposedCount;
    public String  displayExposedCount;
    public Integer soldNum;
    /**
     * originPrice, minPrice, realPrice, currentPrice and vipPrice are independent Doubles with no
     * ordering enforced, e.g. minPrice 50.0 may sit beside originPrice 30.0 without complaint.
     */
    public Double originPrice;
    public Double minPrice;
    public String description;
    public Date createTime;
    public String productName;
    public String productDesc;
    public String productAttribute;
    public Long productId;
    /**
     * The list and the single merchant field below are independent, so setMerchant neither adds to
     * merchantList nor reads from it.
     */
    public List<CsMerchant> merchantList;
    public Byte reserveStatus;
    public Long merchantId;
    public Long orderId;
    public Date expireTime;
    
    public String thumbImageUrl;
    public String richContent;
    /**
     * A mutable array passed in and out by reference, so editing the array returned by
     * getActivityTags changes this object's tags.
     */
    public String[] activityTags;
    public Double realPrice;
    public String linkUrl;
    public String convertCode;
    public String qrCode;
    public String expressNum;
    public String openingTime;
    public String notice;
    public Date dealTime;
    public String tag;
    /**
     * Separate from merchantList and merchantId; any of the three may be set without the others.
     */
    public CsMerchant merchant;
    public Integer couponId;
    public Integer accountId;
    public String qrImageUrl;
    public String useDesc;
    public String shareTitle;
    public Double commission;
    public Double secondCommission;
    /**
     * Kept apart from id, and this class does not relate the two values.
     */
    public Integer bargainActivityId;
    public Integer leftCanCutNum;
    public Integer baskOrderId;
    public Boolean needAddress;
    /**
     * Boxed Boolean like needAddress; unset means null, not false.
     */
    public Boolean needDeliverTime;
    public Integer leftCount;
    /**
     * Set independently of baskOrderId, so a holder may carry the id without the object or the
     * reverse.
     */
    public CsBaskOrder baskOrder;
    public Integer joinCount;
    public Integer timeRateMinutes;
    public Byte activityType;
    public Date buyTime;
    public Integer expireMinutes;
    public String buyPersonName;
    public String buyPersonPhoto;
    public Integer salerId;
    public Double currentPrice;
    public Double vipPrice;//天天特价会员价
    public Integer hasCutNum;
    public Byte flag;
    public Integer browseCount;
    public Integer stock;//商品库存
    public String videoUrl;//视频资源url
	/**
	 * Byte status codes from -1 to 10, all within byte range so they compare directly with the
	 * unboxed status.
	 */
	public static final byte STATUS_RESERVE_INIT    = 0;
    public static final byte STATUS_NOEMAL          = 1;
    public static final byte STATUS_HAS_CUT         = 2;//已帮砍
    public static final byte STATUS_CONTINUE        = 3;
    public static final byte STATUS_SOLD            = 4;
    public static final byte STATUS_MIN             = 5;
    public static final byte STATUS_LOCK            = 6;
    public static final byte STATUS_SECKILL_WAITING = 7;//活动待开始
    public static final byte STATUS_SECKILL_ING     = 8;//抢购中
    public static final byte STATUS_SECKILL_SOLDOUT    = 9;//秒杀售罄
    public static final byte STATUS_SECKILL_WAITING_PAY    = 10;//活动内购买待付款
    /**
     * The only negative code, so a range check such as status >= STATUS_NOEMAL leaves it out.
     */
    public static final byte STATUS_EXPIRE          = -1;
    /**
     * Equals STATUS_NOEMAL (both 1), so the stored byte alone cannot tell the two apart; a check
     * on value 1 matches either name.
     */
    public static final byte STATUS_RESERVE_SUCCESS             = 1;
    
    public Double getVipPrice()
    {
        return vipPrice;
    }

    public void setVipPrice(Double vipPrice)
    {
        this.vipPrice = vipPrice;
    }

    public Byte getActivityType()
    {
        return activityType;
    }


    public void setActivityType(Byte activityType)
    {
        this.activityType = activityType;
    }


    public Integer getTimeRateMinutes()
    {
        return timeRateMinutes;
    }


    public void setTimeRateMinutes(Integer timeRateMinutes)
    {
        this.timeRateMinutes = timeRateMinutes;
    }


    public Integer getJoinCount()
    {
        return joinCount;
    }


    public void setJoinCount(Integer joinCount)
    {
        this.joinCount = joinCount;
    }


    public CsBaskOrder getBaskOrder()
    {
        return baskOrder;
    }


    public void setBaskOrder(CsBaskOrder baskOrder)
    {
        this.baskOrder = baskOrder;
    }


    public Integer getLeftCount()
    {
        return leftCount;
    }


    public void setLeftCount(Integer leftCount)
    {
        this.leftCount = leftCount;
    }


    /**
     * Returns the boxed field, which is null when never set; using the result directly in an if
     * unboxes it and throws NullPointerException.
     */
    public Boolean getNeedAddress()
    {
        return needAddress;
    }


    public void setNeedAddress(Boolean needAddress)
    {
        this.needAddress = needAddress;
    }


    public Boolean getNeedDeliverTime()
    {
        return needDeliverTime;
    }


    public void setNeedDeliverTime(Boolean needDeliverTime)
    {
        this.needDeliverTime = needDeliverTime;
    }


    /**
     * Only the id is returned; getBaskOrder reads the separate nested object.
     */
    public Integer getBaskOrderId()
    {
        return baskOrderId;
    }


    public void setBaskOrderId(Integer baskOrderId)
    {
        this.baskOrderId = baskOrderId;
    }
    
    
    /**
     * Null when stock was never set, which differs from a stock of 0.
     */
    public Integer getStock()
    {
        return stock;
    }


    public void setStock(Integer stock)
    {
        this.stock = stock;
    }


    /**
     * Returns the stored count as given; it is not derived from hasCutNum or any other field.
     */
    public Integer getLeftCanCutNum()
    {
        return leftCanCutNum;
    }


    public void setLeftCanCutNum(Integer leftCanCutNum)
    {
        this.leftCanCutNum = leftCanCutNum;
    }


    public Integer getBargainActivityId()
    {
        return bargainActivityId;
    }


    public void setBargainActivityId(Integer bargainActivityId)
    {
        this.bargainActivityId = bargainActivityId;
    }


    /**
     * Read separately from getStatus; the two status fields are not linked here.
     */
    public Byte getReserveStatus()
    {
        return reserveStatus;
    }


    public void setReserveStatus(Byte reserveStatus)
    {
        this.reserveStatus = reserveStatus;
    }

    public Double getSecondCommission()
    {
        return secondCommission;
    }


    public void setSecondCommission(Double secondCommission)
    {
        this.secondCommission = secondCommission;
    }


    public String getShareTitle()
    {
        return shareTitle;
    }


    public void setShareTitle(String shareTitle)
    {
        this.shareTitle = shareTitle;
    }


    public Double getCommission()
    {
        return commission;
    }


    public void setCommission(Double commission)
    {
        this.commission = commission;
    }


    public String getUseDesc()
    {
        return useDesc;
    }


    public void setUseDesc(String useDesc)
    {
        this.useDesc = useDesc;
    }


    public String getQrImageUrl()
    {
        return qrImageUrl;
    }


    public void setQrImageUrl(String qrImageUrl)
    {
        this.qrImageUrl = qrImageUrl;
    }


    public Integer getAccountId()
    {
        return accountId;
    }


    public void setAccountId(Integer accountId)
    {
        this.accountId = accountId;
    }


    public Integer getCouponId()
    {
        return couponId;
    }


    public void setCouponId(Integer couponId)
    {
        this.couponId = couponId;
    }

    /**
     * Returns the nested CsMerchant by reference, so changes made through it show in this
     * activity.
     */
    public CsMerchant getMerchant()
    {
        return merchant;
    }


    public void setMerchant(CsMerchant merchant)
    {
        this.merchant = merchant;
    }


    public Byte getFlag()
    {
        return flag;
    }


    public void setFlag(Byte flag)
    {
        this.flag = flag;
    }


    public Integer getBrowseCount()
    {
        return browseCount;
    }


    public void setBrowseCount(Integer browseCount)
    {
        this.browseCount = browseCount;
    }


    public Integer getExposedCount()
    {
        return exposedCount;
    }


    public void setExposedCount(Integer exposedCount)
    {
        this.exposedCount = exposedCount;
    }

    public String getDescription()
    {
        return description;
    }


    public void setDescription(String description)
    {
        this.description = description;
    }


    /**
     * Stored as given; this class does not update it when the activity is cut.
     */
    public Integer getHasCutNum()
    {
        return hasCutNum;
    }


    public void setHasCutNum(Integer hasCutNum)
    {
        this.hasCutNum = hasCutNum;
    }


    /**
     * Returns the stored value only; currentPrice is not computed from originPrice, minPrice or
     * the cut count.
     */
    public Double getCurrentPrice()
    {
        return currentPrice;
    }


    public void setCurrentPrice(Double currentPrice)
    {
        this.currentPrice = currentPrice;
    }


    public Integer getSalerId()
    {
        return salerId;
    }


    public void setSalerId(Integer salerId)
    {
        this.salerId = salerId;
    }


    public String getBuyPersonName()
    {
        return buyPersonName;
    }


    public void setBuyPersonName(String buyPersonName)
    {
        this.buyPersonName = buyPersonName;
    }


    public String getBuyPersonPhoto()
    {
        return buyPersonPhoto;
    }


    public void setBuyPersonPhoto(String buyPersonPhoto)
    {
        this.buyPersonPhoto = buyPersonPhoto;
    }

    public Date getBuyTime()
    {
        return buyTime;
    }


    public void setBuyTime(Date buyTime)
    {
        this.buyTime = buyTime;
    }


    public Integer getExpireMinutes()
    {
        return expireMinutes;
    }


    public void setExpireMinutes(Integer expireMinutes)
    {
        this.expireMinutes = expireMinutes;
    }


    public String getProductAttribute()
    {
        return productAttribute;
    }


    public void setProductAttribute(String productAttribute)
    {
        this.productAttribute = productAttribute;
    }


    public String getTag()
    {
        return tag;
    }


    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public Date getDealTime()
    {
        return dealTime;
    }


    public void setDealTime(Date dealTime)
    {
        this.dealTime = dealTime;
    }


    public String getNotice()
    {
        return notice;
    }


    public void setNotice(String notice)
    {
        this.notice = notice;
    }


    public String getOpeningTime()
    {
        return openingTime;
    }


    public void setOpeningTime(String openingTime)
    {
        this.openingTime = openingTime;
    }


    public String getExpressNum()
    {
        return expressNum;
    }


    public void setExpressNum(String expressNum)
    {
        this.expressNum = expressNum;
    }


    public String getQrCode()
    {
        return qrCode;
    }


    public void setQrCode(String qrCode)
    {
        this.qrCode = qrCode;
    }


    public String getConvertCode()
    {
        return convertCode;
    }


    public void setConvertCode(String convertCode)
    {
        this.convertCode = convertCode;
    }


    public Double getRealPrice()
    {
        return realPrice;
    }


    public void setRealPrice(Double realPrice)
    {
        this.realPrice = realPrice;
    }


    public String getLinkUrl()
    {
        return linkUrl;
    }


    public void setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
    }


    /**
     * Hands back the same array that was stored, not a copy.
     */
    public String[] getActivityTags()
    {
        return activityTags;
    }


    /**
     * Keeps the caller's array, so later writes by the caller to that array appear here too.
     */
    public void setActivityTags(String[] activityTags)
    {
        this.activityTags = activityTags;
    }


    public String getRichContent()
    {
        return richContent;
    }


    public void setRichContent(String richContent)
    {
        this.richContent = richContent;
    }


    public String getThumbImageUrl()
    {
        return thumbImageUrl;
    }


    public void setThumbImageUrl(String thumbImageUrl)
    {
        this.thumbImageUrl = thumbImageUrl;
    }


    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Byte getStatus()
    {
        return status;
    }

    public void setStatus(Byte status)
    {
        this.status = status;
    }

    public Byte getType()
    {
        return type;
    }

    public void setType(Byte type)
    {
        this.type = type;
    }

    public String getCoverImageUrl()
    {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl)
    {
        this.coverImageUrl = coverImageUrl;
    }

    /**
     * Returns the boxed Long, which is null until setStartTime is called.
     */
    public Long getStartTime()
    {
        return startTime;
    }

    public String getProductDesc()
    {
        return productDesc;
    }


    public void setProductDesc(String productDesc)
    {
        this.productDesc = productDesc;
    }


    /**
     * Stores the Long as passed; no check ties it to endTime, so a start after the end is
     * accepted.
     */
    public void setStartTime(Long startTime)
    {
        this.startTime = startTime;
    }

    public Long getEndTime()
    {
        return endTime;
    }

    /**
     * No check against startTime is made here.
     */
    public void setEndTime(Long endTime)
    {
        this.endTime = endTime;
    }

    public Integer getMinCount()
    {
        return minCount;
    }

    public void setMinCount(Integer minCount)
    {
        this.minCount = minCount;
    }

    public Integer getSoldNum()
    {
        return soldNum;
    }

    public void setSoldNum(Integer soldNum)
    {
        this.soldNum = soldNum;
    }

    public Double getOriginPrice()
    {
        return originPrice;
    }

    public void setOriginPrice(Double originPrice)
    {
        this.originPrice = originPrice;
    }

    public Double getMinPrice()
    {
        return minPrice;
    }

    public void setMinPrice(Double minPrice)
    {
        this.minPrice = minPrice;
    }

    public Date getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public Long getProductId()
    {
        return productId;
    }

    public void setProductId(Long productId)
    {
        this.productId = productId;
    }

    /**
     * Returns the stored list itself, so adding or removing merchants through it changes this
     * object.
     */
    public List<CsMerchant> getMerchantList()
    {
        return merchantList;
    }

    /**
     * Stores the given list without copying it; a null argument leaves the field null.
     */
    public void setMerchantList(List<CsMerchant> merchantList)
    {
        this.merchantList = merchantList;
    }

    /**
     * @return the merchantId
     */
    public Long getMerchantId()
    {
        return merchantId;
    }

    /**
     * @param merchantId the merchantId to set
     */
    public void setMerchantId(Long merchantId)
    {
        this.merchantId = merchantId;
    }

    /**
     * @return the orderId
     */
    public Long getOrderId()
    {
        return orderId;
    }

    /**
     * @param orderId the orderId to set
     */
    public void setOrderId(Long orderId)
    {
        this.orderId = orderId;
    }

    /**
     * @return the expireTime
     */
    public Date getExpireTime()
    {
        return expireTime;
    }

    /**
     * @param expireTime the expireTime to set
     */
    public void setExpireTime(Date expireTime)
    {
        this.expireTime = expireTime;
    }

	/**
	 * Returns the display string as set, with no formatting from exposedCount.
	 */
	public String getDisplayExposedCount() {
		return displayExposedCount;
	}

	public void setDisplayExposedCount(String displayExposedCount) {
		this.displayExposedCount = displayExposedCount;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * Stores the URL string as given, without validation.
	 */
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
    
}
