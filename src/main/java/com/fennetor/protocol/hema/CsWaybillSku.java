/*
 * Describes one SKU line of a waybill. Handling attributes are Byte codes and nullable Boolean
 * flags, quantity and weight are Doubles, and the rest are descriptive strings. Lists of it are
 * returned by CsGetHemaWaybillDetailResponse, and each entry's waybillId links it to a waybill by
 * id.
 */
package com.fennetor.protocol.hema;

/**
 * 小程序运单sku实体
 */
public class CsWaybillSku {
    //唯一标识
    public Long id;

    /**
     * Same Long type as CsBatchWaybill.waybillId, and null when unset.
     */
    public Long waybillId;

    /** sku的属性 */
    public Byte frangibility;
    /**
     * A Byte code whose meanings are not defined in this class. It can hold only -128 to 127.
     */
    public Byte temperatureRequirement;

    public Byte foodType;//sku的食品分类
    /**
     * Each of these Boolean flags has three states: true, false, or null when never set. Unboxing
     * a null flag in a condition throws NullPointerException.
     */
    public Boolean drug;//是否药品，true-是，false-否
    public Boolean sos;//是否特殊物品，true-是，false-否
    public Boolean fillible;//是否需要灌装，true-是，false-否
    public Boolean privacy;//是否涉及隐私，true-是，false-否
    public Boolean gift;//是否礼品，true-是，false-否

    /**
     * No status constants are declared here, unlike CsBatchWaybill, so the allowed values are not
     * fixed by this class.
     */
    public Byte status;//状态
    /** sku条码 */
    public String skuBarcode;
    /** 购买数 */
    public Double sellQuantity;
    /** 总商品重量 */
    public Double totalWeight;
    public String skuName;
    /** sku规格参数 */
    public String itemSpec;
    public String sellUnit;
    public String comboSkucode;

    /**
     * Kept as a plain String; no format check is made when it is set.
     */
    public String skuPictureUrl;

    public String getComboSkucode() {
        return comboSkucode;
    }

    public Boolean getDrug() {
        return drug;
    }

    public Boolean getFillible() {
        return fillible;
    }

    public Byte getFoodType() {
        return foodType;
    }

    public Byte getFrangibility() {
        return frangibility;
    }

    public Boolean getGift() {
        return gift;
    }

    public Long getId() {
        return id;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public Boolean getPrivacy() {
        return privacy;
    }

    /**
     * A Double, so fractional amounts such as 1.5 can be stored. totalWeight uses the same type.
     */
    public Double getSellQuantity() {
        return sellQuantity;
    }

    public String getSellUnit() {
        return sellUnit;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPictureUrl() {
        return skuPictureUrl;
    }

    public Boolean getSos() {
        return sos;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getTemperatureRequirement() {
        return temperatureRequirement;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public Long getWaybillId() {
        return waybillId;
    }

    public void setComboSkucode(String comboSkucode) {
        this.comboSkucode = comboSkucode;
    }

    public void setDrug(Boolean drug) {
        this.drug = drug;
    }

    public void setFillible(Boolean fillible) {
        this.fillible = fillible;
    }

    public void setFoodType(Byte foodType) {
        this.foodType = foodType;
    }

    public void setFrangibility(Byte frangibility) {
        this.frangibility = frangibility;
    }

    public void setGift(Boolean gift) {
        this.gift = gift;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }

    public void setPrivacy(Boolean privacy) {
        this.privacy = privacy;
    }

    public void setSellQuantity(Double sellQuantity) {
        this.sellQuantity = sellQuantity;
    }

    public void setSellUnit(String sellUnit) {
        this.sellUnit = sellUnit;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPictureUrl(String skuPictureUrl) {
        this.skuPictureUrl = skuPictureUrl;
    }

    public void setSos(Boolean sos) {
        this.sos = sos;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTemperatureRequirement(Byte temperatureRequirement) {
        this.temperatureRequirement = temperatureRequirement;
    }

    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setWaybillId(Long waybillId) {
        this.waybillId = waybillId;
    }
}
