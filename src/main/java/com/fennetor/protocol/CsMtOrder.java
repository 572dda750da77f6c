/*
 * Models one takeaway order from an external platform, as the field notes state: payment and order
 * status, store and recipient data, coordinates and a list of line items. Most members are plain
 * accessors. The only logic is in getProductName and getTotalMoney, which both walk details and
 * treat a null list as empty. toString prints every field, including the details list through the
 * list's own toString.
 */
package com.fennetor.protocol;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CsMtOrder {
  /**
   * 支付状态
   */
  public Integer payStatus;

  /**
   * 美团订单ID
   */
  public Long id;

  /**
   * 外卖门店id
   */
  public Integer wmPoiId;

  /**
   * 日流水号
   */
  public Integer daySeq;

  /**
   * 用户看到的订单ID
   */
  public Long orderIdView;

  public Integer num;

  /**
   * 商家名称
   */
  public String poiName;

  /**
   * 收货人姓名
   */
  public String recipientName;

  /**
   * 收货人电话
   */
  public String recipientPhone;

  /**
   * 收货人地址
   */
  public String recipientAddress;

  /**
   * 备注
   */
  public String remark;

  /**
   * 订单状态
   */
  public Integer status;

  /**
   * 下单时间时间戳
   */
  public Long orderTime;

  /**
   * 下单时间时间
   */
  public String orderTimeFmt;

  /**
   * 商家经度
   */
  public Long longitude;

  /**
   * 商家纬度
   */
  public Long latitude;

  /**
   * 收货人经度
   */
  public Long addressLongitude;

  /**
   * 收货人纬度
   */
  public Long addressLatitude;

  /**
   * 预计送达时间
   */
  public Long estimateArrivalTime;

  /**
   * 绑定收货人电话
   */
  public String bindedPhone;

  /**
   * 显示收货人电话
   */
  public String phoneShow;

  /**
   * Line items of the order; getProductName and getTotalMoney both read it, and each returns an
   * empty or zero result when it is null rather than throwing.
   */
  public List<CsMtOrderDetail> details;

  public Long getAddressLatitude() {
    return addressLatitude;
  }

  public Long getAddressLongitude() {
    return addressLongitude;
  }

  public String getBindedPhone() {
    return bindedPhone;
  }

  public Integer getDaySeq() {
    return daySeq;
  }

  public List<CsMtOrderDetail> getDetails() {
    return details;
  }

  public Long getEstimateArrivalTime() {
    return estimateArrivalTime;
  }

  public Long getId() {
    return id;
  }

  public Long getLatitude() {
    return latitude;
  }

  public Long getLongitude() {
    return longitude;
  }

  public Integer getNum() {
    return num;
  }

  public Long getOrderIdView() {
    return orderIdView;
  }

  public Long getOrderTime() {
    return orderTime;
  }

  public String getOrderTimeFmt() {
    return orderTimeFmt;
  }

  public Integer getPayStatus() {
    return payStatus;
  }

  public String getPhoneShow() {
    return phoneShow;
  }

  public String getPoiName() {
    return poiName;
  }

  /**
   * Builds a one-line summary of the line items as name*count pairs joined by semicolons. For
   * items rice with count 2 and soup with count 1 the result is rice*2;soup*1, and an empty list
   * gives an empty string.
   */
  public String getProductName(){
    if (details==null){
      return "";
    }

    StringBuilder b=new StringBuilder();
    Iterator<CsMtOrderDetail> iter=details.iterator();
    // An explicit Iterator lets hasNext be asked after each item, so the semicolon goes only
    // between items and never after the last one.
    while (iter.hasNext()) {
      CsMtOrderDetail d=iter.next();
      b.append(d.getFoodName())
              .append("*")
              .append(d.getCount());

      // separator宽度为1
      if(iter.hasNext()) {
        b.append(";");
      }
    }

    return b.toString();
  }

  public String getRecipientAddress() {
    return recipientAddress;
  }

  public String getRecipientName() {
    return recipientName;
  }

  public String getRecipientPhone() {
    return recipientPhone;
  }

  public String getRemark() {
    return remark;
  }

  public Integer getStatus() {
    return status;
  }

  /**
   * Adds up the food price of each line item and returns the sum as a double. A null details list
   * returns 0, and an empty list also ends at zero because the sum starts from zero.
   */
  public double getTotalMoney() {
    if (details==null){
      return 0;
    }

    // The running total stays a BigDecimal and is turned into a double only once at the end, so no
    // double rounding happens between additions.
    BigDecimal m=new BigDecimal(0);
    for(CsMtOrderDetail d : details){
      // Each price is read through doubleValue and wrapped with the BigDecimal(double)
      // constructor, which keeps that double's exact binary value. A line item whose getFoodPrice
      // returns null makes this line throw NullPointerException.
      BigDecimal price=new BigDecimal(d.getFoodPrice().doubleValue());
      m=m.add(price);
    }

    return m.doubleValue();
  }

  public Integer getWmPoiId() {
    return wmPoiId;
  }

  public void setAddressLatitude(Long addressLatitude) {
    this.addressLatitude = addressLatitude;
  }

  public void setAddressLongitude(Long addressLongitude) {
    this.addressLongitude = addressLongitude;
  }

  public void setBindedPhone(String bindedPhone) {
    this.bindedPhone = bindedPhone;
  }

  public void setDaySeq(Integer daySeq) {
    this.daySeq = daySeq;
  }

  public void setDetails(List<CsMtOrderDetail> details) {
    this.details = details;
  }

  public void setEstimateArrivalTime(Long estimateArrivalTime) {
    this.estimateArrivalTime = estimateArrivalTime;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setLatitude(Long latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Long longitude) {
    this.longitude = longitude;
  }

  public void setNum(Integer num) {
    this.num = num;
  }

  public void setOrderIdView(Long orderIdView) {
    this.orderIdView = orderIdView;
  }

  public void setOrderTime(Long orderTime) {
    this.orderTime = orderTime;
  }

  public void setOrderTimeFmt(String orderTimeFmt) {
    this.orderTimeFmt = orderTimeFmt;
  }

  public void setPayStatus(Integer payStatus) {
    this.payStatus = payStatus;
  }

  public void setPhoneShow(String phoneShow) {
    this.phoneShow = phoneShow;
  }

  public void setPoiName(String poiName) {
    this.poiName = poiName;
  }

  public void setRecipientAddress(String recipientAddress) {
    this.recipientAddress = recipientAddress;
  }

  public void setRecipientName(String recipientName) {
    this.recipientName = recipientName;
  }

  public void setRecipientPhone(String recipientPhone) {
    this.recipientPhone = recipientPhone;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setWmPoiId(Integer wmPoiId) {
    this.wmPoiId = wmPoiId;
  }

  /**
   * Lists every field in declaration order and puts string fields in single quotes. details is
   * printed through the list's toString, so each line item appears as its own toString output.
   */
  @Override
  public String toString() {
    return "CsMtOrder{" +
        "payStatus=" + payStatus +
        ", id=" + id +
        ", wmPoiId=" + wmPoiId +
        ", daySeq=" + daySeq +
        ", orderIdView=" + orderIdView +
        ", num=" + num +
        ", poiName='" + poiName + '\'' +
        ", recipientName='" + recipientName + '\'' +
        ", recipientPhone='" + recipientPhone + '\'' +
        ", recipientAddress='" + recipientAddress + '\'' +
        ", remark='" + remark + '\'' +
        ", status=" + status +
        ", orderTime=" + orderTime +
        ", orderTimeFmt='" + orderTimeFmt + '\'' +
        ", longitude=" + longitude +
        ", latitude=" + latitude +
        ", addressLongitude=" + addressLongitude +
        ", addressLatitude=" + addressLatitude +
        ", estimateArrivalTime=" + estimateArrivalTime +
        ", bindedPhone='" + bindedPhone + '\'' +
        ", phoneShow='" + phoneShow + '\'' +
        ", details=" + details +
        '}';
  }
}
