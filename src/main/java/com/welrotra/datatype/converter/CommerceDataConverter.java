/*
 * Copies data field by field between the protocol classes in com.fennetor.protocol and the app's
 * own model classes, in both directions, for orders, products, coupons, merchant money records,
 * banners, channels and related types. Each single-object convert overload builds a new target and
 * calls one setter per getter, and Java picks the overload from the static type of the argument.
 * The list helpers loop over a list and call the matching overload for each element. The two order
 * converters are the main composite path: they call the item, banner, button, address, offer-item
 * and bill converters here, and UserDataConverter for user fields. The class has no fields and
 * keeps no state, so calls need no order and may run on any thread.
 */
package com.welrotra.datatype.converter;

import com.fennetor.protocol.CsActionButton;
import com.fennetor.protocol.CsBanner;
import com.fennetor.protocol.CsChannel;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.protocol.CsDaisongOrderItem;
import com.fennetor.protocol.CsMerchantMoneyUpdateLog;
import com.fennetor.protocol.CsMerchantOutcome;
import com.fennetor.protocol.CsMerchantReward;
import com.fennetor.protocol.CsMerchantWithdraw;
import com.fennetor.protocol.CsMoneyHistory;
import com.fennetor.protocol.CsNotice;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsOrderBill;
import com.fennetor.protocol.CsOrderItem;
import com.fennetor.protocol.CsOrderLocation;
import com.fennetor.protocol.CsOrderOfferItem;
import com.fennetor.protocol.CsOrderStatus;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsProductAddress;
import com.fennetor.protocol.CsProductComment;
import com.fennetor.protocol.CsProductCorrect;
import com.fennetor.protocol.CsRechargeItem;
import com.fennetor.protocol.CsSuiyigouOrderItem;
import com.fennetor.protocol.OrderBill;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.Channel;
import com.welrotra.datatype.Notice;
import com.welrotra.datatype.OrderLocation;
import com.welrotra.datatype.ProductAddress;
import com.welrotra.datatype.ProductComment;
import com.welrotra.datatype.ProductCorrect;
import com.welrotra.datatype.commerce.ActionButton;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.MerchantMoneyUpdateLog;
import com.welrotra.datatype.commerce.MerchantOutcome;
import com.welrotra.datatype.commerce.MerchantReward;
import com.welrotra.datatype.commerce.MerchantWithdraw;
import com.welrotra.datatype.commerce.Money;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.OrderOfferItem;
import com.welrotra.datatype.commerce.OrderStatus;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.commerce.RechargeItem;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so callers never need an instance. Because most methods
 * share the name convert, the compiler chooses among them by argument type. Inside a list loop,
 * the element type of the list decides which overload runs. Only one convert takes a List, and it
 * must stay that way, since a second convert(List<...>) would erase to the same signature and fail
 * to compile.
 */
public class CommerceDataConverter {
    /**
     * Converts one way only, from protocol to model, and copies just the four fields shown. The
     * source must not be null, because its getters are called at once with no check.
     */
    public static RechargeItem convert(CsRechargeItem source) {
        RechargeItem target = new RechargeItem();
        target.setId(source.getId());
        target.setDescription(source.getDescription());
        target.setRechargeMoney(source.getRechargeMoney());
        target.setUsableMoney(source.getUsableMoney());
        return target;
    }

    /**
     * Maps model banners to protocol banners in list order. Both a null list and an empty list
     * return null, not an empty list, so callers get null for "no banners". For example, a list of
     * two banners gives a new list of two CsBanner objects. A null element becomes a null entry,
     * because convert(Banner) returns null for null. The Order-to-CsOrder and Channel-to-CsChannel
     * converters both use this method, so their banners also come out null when empty.
     */
    public static List<CsBanner> convertBanners(List<Banner> source) {
        if (source != null && source.size() > 0) {
            List<CsBanner> target = new ArrayList<>();
            // The element type Banner picks the convert(Banner) overload here. Changing the list's
            // type parameter would silently switch which convert runs.
            for (int i = 0; i < source.size(); i++) {
                target.add(convert(source.get(i)));
            }
            return target;
        }
        return null;
    }

    /**
     * Returns null only for a null list. An empty list gives a new empty list, unlike the banner
     * helpers, which return null for empty input. Each element goes through convert(Channel),
     * which also converts that channel's banners. Null elements become null entries.
     */
    public static List<CsChannel> convertChannel(List<Channel> source) {
        if (source == null) {
            return null;
        }
        List<CsChannel> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            target.add(convert(source.get(i)));
        }
        return target;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Elements must not be null,
     * because convert(Coupon) reads fields from its argument without a null check.
     */
    public static List<CsCoupon> convertCoupons(List<Coupon> source) {
        if (source == null) {
            return null;
        }
        List<CsCoupon> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            target.add(convert(source.get(i)));
        }
        return target;
    }

    /**
     * Mirrors convertBanners in the other direction: a null or empty list of protocol banners
     * gives null, and otherwise it gives a same-length list of model banners. CsOrder-to-Order and
     * CsChannel-to-Channel rely on this, so a model order or channel receives null rather than an
     * empty list when the source has no banners.
     */
    public static List<Banner> convertCsBanners(List<CsBanner> source) {
        if (source != null && source.size() > 0) {
            List<Banner> target = new ArrayList<>();
            for (int i = 0; i < source.size(); i++) {
                target.add(convert(source.get(i)));
            }
            return target;
        }
        return null;
    }

    /**
     * Returns null for a null list, and otherwise one model Channel per element, in the same
     * order. Banners nested in each channel pass through convertCsBanners.
     */
    public static List<Channel> convertCsChannel(List<CsChannel> source) {
        if (source == null) {
            return null;
        }
        List<Channel> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            target.add(convert(source.get(i)));
        }
        return target;
    }

    /**
     * Returns null for a null list, and otherwise one Coupon per element. Each element must be
     * non-null, since convert(CsCoupon) dereferences it straight away.
     */
    public static List<Coupon> convertCsCoupons(List<CsCoupon> source) {
        if (source == null) {
            return null;
        }
        List<Coupon> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            target.add(convert(source.get(i)));
        }
        return target;
    }

    /**
     * Returns null for a null list. For a non-null list it keeps the length and order, and null
     * elements stay null because convert(CsOrderLocation) returns null for null.
     */
    public static List<OrderLocation> convertCsOrderLocationList(List<CsOrderLocation> source) {
        if (source == null) {
            return null;
        }
        List<OrderLocation> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            target.add(convert(source.get(i)));
        }
        return target;
    }

    /**
     * Has no null check on the list itself: a null list throws NullPointerException when the loop
     * starts. convert(CsOrder) calls this on every order without checking first, so any CsOrder
     * passed there must carry a non-null offer-item list. An empty list gives an empty list, and
     * null elements become null entries.
     */
    public static List<OrderOfferItem> convertCsOrderOfferItemList(List<CsOrderOfferItem> source) {
        List<OrderOfferItem> target = new ArrayList<>();
        for (CsOrderOfferItem item : source) {
            target.add(convert(item));
        }
        return target;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Null elements stay null
     * because convert(CsOrderStatus) handles null.
     */
    public static List<OrderStatus> convertCsOrderStatus(List<CsOrderStatus> source) {
        if (source == null) {
            return null;
        }
        List<OrderStatus> target = new ArrayList<>();
        for (CsOrderStatus cs : source) {
            target.add(convert(cs));
        }
        return target;
    }

    /**
     * Takes model ProductComment objects and returns protocol CsProductComment objects, whatever
     * the method name says. Null input gives null. Each element must be non-null, because
     * convert(ProductComment) has no null check.
     */
    public static List<CsProductComment> convertCsProductCommentList(List<ProductComment> source) {
        if (source == null) {
            return null;
        }
        List<CsProductComment> target = new ArrayList<>();
        for (ProductComment prod : source) {
            target.add(convert(prod));
        }
        return target;
    }

    /**
     * Turns protocol products into model products, one per element in order. A null list gives
     * null. Null elements are not allowed, because convert(CsProduct) dereferences its argument.
     */
    public static List<Product> convertCsProductList(List<CsProduct> source) {
        if (source == null) {
            return null;
        }
        List<Product> target = new ArrayList<>();
        for (CsProduct prod : source) {
            target.add(convert(prod));
        }
        return target;
    }

    /**
     * Returns null for a null list. Otherwise it converts each model location, and a null element
     * becomes a null entry.
     */
    public static List<CsOrderLocation> convertOrderLocationList(List<OrderLocation> source) {
        if (source == null) {
            return null;
        }
        List<CsOrderLocation> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            target.add(convert(source.get(i)));
        }
        return target;
    }

    /**
     * Like convertCsOrderOfferItemList, it has no guard for a null list, so a null list throws
     * when the loop starts. convert(Order) calls it unconditionally, so a model order needs a
     * non-null offer-item list before it can be converted.
     */
    public static List<CsOrderOfferItem> convertOrderOfferItemList(
            List<OrderOfferItem> source) {
        List<CsOrderOfferItem> target = new ArrayList<>();
        for (OrderOfferItem item : source) {
            target.add(convert(item));
        }
        return target;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Null statuses pass through
     * as null entries.
     */
    public static List<CsOrderStatus> convertOrderStatus(List<OrderStatus> source) {
        if (source == null) {
            return null;
        }
        List<CsOrderStatus> target = new ArrayList<>();
        for (OrderStatus orderStatus : source) {
            target.add(convert(orderStatus));
        }
        return target;
    }

    /**
     * Takes protocol CsProductComment objects and returns model ProductComment objects. A null
     * list gives null. Each element must be non-null.
     */
    public static List<ProductComment> convertProductCommentList(List<CsProductComment> source) {
        if (source == null) {
            return null;
        }
        List<ProductComment> target = new ArrayList<>();
        for (CsProductComment prod : source) {
            target.add(convert(prod));
        }
        return target;
    }

    /**
     * Turns model products into protocol products. A null list gives null. Each product goes
     * through convert(Product), which copies fewer fields than the reverse converter does.
     */
    public static List<CsProduct> convertProductList(List<Product> source) {
        if (source == null) {
            return null;
        }
        List<CsProduct> target = new ArrayList<>();
        for (Product prod : source) {
            target.add(convert(prod));
        }
        return target;
    }

    /**
     * Builds a Money record from a protocol money-history entry. There is no reverse overload
     * here. The source must not be null.
     */
    public static Money convert(CsMoneyHistory source) {
        Money target = new Money();
        target.setCreateTime(source.getCreateTime());
        target.setDescription(source.getDescription());
        target.setId(source.getId());
        target.setMoney(source.getMoney());
        target.setOrderId(source.getOrderId());
        return target;
    }

    /**
     * Returns null for null input. Otherwise it copies the scalar fields and rebuilds the item
     * list. The item list must not be null, because the for-each loop would throw. The result
     * always gets a fresh list, which is empty when the source list is empty.
     */
    public static CsMerchantOutcome convert(MerchantOutcome source) {
        if (source == null) {
            return null;
        }
        CsMerchantOutcome target = new CsMerchantOutcome();
        target.setCreateTime(source.getCreateTime());
        target.setId(source.getId());
        target.setOutcome(source.getOutcome());
        target.setPriceRate(source.getPriceRate());
        target.setRawOutcome(source.getRawOutcome());
        target.setOrderId(source.getOrderId());
        target.setActivityMoney(source.getActivityMoney());
        List<CsOrderItem> items = new ArrayList<>();
        // Each item goes through convert(OrderItem), which copies only id, product, count, orderId
        // and price. A product nested in an item must be non-null.
        for (OrderItem item : source.getOrderItems()) {
            items.add(convert(item));
        }
        target.setOrderItems(items);
        return target;
    }

    /**
     * Mirror of the model-to-protocol outcome conversion. Null gives null, and the protocol item
     * list must be non-null. Each item is converted with convert(CsOrderItem), which requires the
     * item's product to be non-null.
     */
    public static MerchantOutcome convert(CsMerchantOutcome source) {
        if (source == null) {
            return null;
        }
        MerchantOutcome target = new MerchantOutcome();
        target.setCreateTime(source.getCreateTime());
        target.setId(source.getId());
        target.setOutcome(source.getOutcome());
        target.setPriceRate(source.getPriceRate());
        target.setRawOutcome(source.getRawOutcome());
        target.setOrderId(source.getOrderId());
        target.setActivityMoney(source.getActivityMoney());
        // A new list is always assigned, so an empty source list gives an empty, non-null list on
        // the result.
        List<OrderItem> items = new ArrayList<>();
        for (CsOrderItem item : source.getOrderItems()) {
            items.add(convert(item));
        }
        target.setOrderItems(items);
        return target;
    }

    /**
     * Returns null for null. Otherwise it copies the same four fields that the reverse overload
     * copies, so a round trip keeps createTime, description, id and money.
     */
    public static CsMerchantReward convert(MerchantReward source) {
        if (source == null) {
            return null;
        }
        CsMerchantReward target = new CsMerchantReward();
        target.setCreateTime(source.getCreateTime());
        target.setDescription(source.getDescription());
        target.setId(source.getId());
        target.setMoney(source.getMoney());
        return target;
    }

    /**
     * Null-safe mirror of the reward conversion above, with the same four fields.
     */
    public static MerchantReward convert(CsMerchantReward source) {
        if (source == null) {
            return null;
        }
        MerchantReward target = new MerchantReward();
        target.setCreateTime(source.getCreateTime());
        target.setDescription(source.getDescription());
        target.setId(source.getId());
        target.setMoney(source.getMoney());
        return target;
    }

    /**
     * Returns null for null input. Otherwise it copies createTime, description, extraMoney, id,
     * money and orderId, the same set as the reverse overload.
     */
    public static CsMerchantMoneyUpdateLog convert(MerchantMoneyUpdateLog source) {
        if (source == null) {
            return null;
        }
        CsMerchantMoneyUpdateLog target = new CsMerchantMoneyUpdateLog();
        target.setCreateTime(source.getCreateTime());
        target.setDescription(source.getDescription());
        target.setExtraMoney(source.getExtraMoney());
        target.setId(source.getId());
        target.setMoney(source.getMoney());
        target.setOrderId(source.getOrderId());
        return target;
    }

    /**
     * Null-safe reverse of the money-update-log conversion, with the same field set.
     */
    public static MerchantMoneyUpdateLog convert(CsMerchantMoneyUpdateLog source) {
        if (source == null) {
            return null;
        }
        MerchantMoneyUpdateLog target = new MerchantMoneyUpdateLog();
        target.setCreateTime(source.getCreateTime());
        target.setDescription(source.getDescription());
        target.setExtraMoney(source.getExtraMoney());
        target.setId(source.getId());
        target.setMoney(source.getMoney());
        target.setOrderId(source.getOrderId());
        return target;
    }

    /**
     * Returns null for null. It copies eight fields and leaves out linkUrl, failReason and
     * failTip, which the protocol-to-model direction does copy. So converting a CsMerchantWithdraw
     * to the model and back drops those three fields on the resulting protocol object.
     */
    public static CsMerchantWithdraw convert(MerchantWithdraw source) {
        if (source == null) {
            return null;
        }
        CsMerchantWithdraw target = new CsMerchantWithdraw();
        target.setId(source.getId());
        target.setMerchantId(source.getMerchantId());
        target.setMoney(source.getMoney());
        target.setStatus(source.getStatus());
        target.setCreateTime(source.getCreateTime());
        target.setEndTime(source.getEndTime());
        target.setInitialProcessTime(source.getInitialProcessTime());
        target.setWithdrawWay(source.getWithdrawWay());
        return target;
    }

    /**
     * Null-safe. This direction also carries linkUrl, failReason and failTip from the protocol
     * object onto the model.
     */
    public static MerchantWithdraw convert(CsMerchantWithdraw source) {
        if (source == null) {
            return null;
        }
        MerchantWithdraw target = new MerchantWithdraw();
        target.setId(source.getId());
        target.setMerchantId(source.getMerchantId());
        target.setMoney(source.getMoney());
        target.setStatus(source.getStatus());
        target.setCreateTime(source.getCreateTime());
        target.setEndTime(source.getEndTime());
        target.setInitialProcessTime(source.getInitialProcessTime());
        target.setWithdrawWay(source.getWithdrawWay());
        target.setLinkUrl(source.getLinkUrl());
        target.setFailReason(source.getFailReason());
        target.setFailTip(source.getFailTip());

        return target;
    }

    /**
     * The source must not be null. This direction copies a smaller set than convert(CsProduct):
     * saleCount, createTime, the merchant address, phone, coordinates, times and photo,
     * merchantPlayPrice and unitPrice are not written. A product that goes protocol, then model,
     * then protocol again therefore loses those values.
     */
    public static CsProduct convert(Product source) {
        CsProduct target = new CsProduct();
        target.setId(source.getId());
        target.setName(source.getName());
        target.setPrice(source.getPrice());
        target.setOriginPrice(source.getOriginPrice());
        target.setRealOriginPrice(source.getRealOriginPrice());
        target.setUnit(source.getUnit());
        target.setAvailableStatus(source.getAvailableStatus());
        target.setPromotionType(source.getPromotionType());
        target.setPaywayType(source.getPaywayType());
        target.setAttributePrice(source.getAttributePrice());
        target.setAttribute(source.getAttribute());
        target.setSelectedAttribute(source.getSelectedAttribute());
        target.setMerchantId(source.getMerchantId());
        target.setMerchantName(source.getMerchantName());
        target.setStock(source.getStock());
        target.setLargePhotoUrl(source.getLargePhotoUrl());
        target.setPhotoUrl(source.getPhotoUrl());
        target.setDescription(source.getDescription());
        target.setTag(source.getTag());
        target.setPackageFee(source.getPackageFee());
        target.setLinkUrl(source.getLinkUrl());
        return target;
    }

    /**
     * The source must not be null; convert(CsOrderItem) calls this for every item's product with
     * no check. It copies the wider set of fields, including the merchant location and contact
     * details and unitPrice.
     */
    public static Product convert(CsProduct source) {
        Product target = new Product();
        target.setId(source.getId());
        target.setName(source.getName());
        target.setPhotoUrl(source.getPhotoUrl());
        target.setLargePhotoUrl(source.getLargePhotoUrl());
        target.setPrice(source.getPrice());
        target.setOriginPrice(source.getOriginPrice());
        target.setRealOriginPrice(source.getRealOriginPrice());
        target.setPackageFee(source.getPackageFee());
        target.setUnit(source.getUnit());
        target.setDescription(source.getDescription());
        target.setSaleCount(source.getSaleCount());
        target.setCreateTime(source.getCreateTime());
        target.setAvailableStatus(source.getAvailableStatus());
        target.setPaywayType(source.getPaywayType());
        target.setPromotionType(source.getPromotionType());
        target.setAttribute(source.getAttribute());
        target.setAttributePrice(source.getAttributePrice());
        target.setSelectedAttribute(source.getSelectedAttribute());
        target.setRealOriginPrice(source.getRealOriginPrice());
        target.setMerchantId(source.getMerchantId());
        target.setMerchantName(source.getMerchantName());
        target.setMerchantAddress(source.getMerchantAddress());
        target.setMerchantPhone(source.getMerchantPhone());
        target.setMerchantLatitude(source.getMerchantLatitude());
        target.setMerchantLongitude(source.getMerchantLongitude());
        target.setMerchantAvailableTime(source.getMerchantAvailableTime());
        target.setMerchantDeliverTime(source.getMerchantDeliverTime());
        target.setMerchantPhotoUrl(source.getMerchantPhotoUrl());
        target.setStock(source.getStock());
        target.setMerchantPlayPrice(source.getMerchantPlayPrice());
        target.setTag(source.getTag());
        target.setPhotoUrl(source.getPhotoUrl());
        target.setPackageFee(source.getPackageFee());
        target.setLinkUrl(source.getLinkUrl());
        target.setUnitPrice(source.getUnitPrice());
        return target;
    }

    /**
     * Builds a model Order from a protocol order, and the source must not be null. Scalar fields
     * are copied directly. Nested values are converted as follows: users through
     * UserDataConverter, buttons and the product address through null-safe overloads, banners
     * through convertCsBanners, offer items through convertCsOrderOfferItemList, which needs a
     * non-null list, and bills through convert(CsOrderBill). The three item lists are only set
     * when present and non-empty.
     */
    public static Order convert(CsOrder source) {
        Order target = new Order();
        target.setId(source.getId());
        target.setCustomerAccountId(source.getCustomerAccountId());
        target.setCreateTime(source.getCreateTime());
        target.setAcceptTime(source.getAcceptTime());
        target.setEndTime(source.getEndTime());
        target.setStatus(source.getStatus());
        target.setDeliverType(source.getDeliverType());
        target.setCustomerId(source.getCustomerId());
        target.setCustomerName(source.getCustomerName());
        target.setCustomerAddress(source.getCustomerAddress());
        target.setCustomerPhone(source.getCustomerPhone());
        // This overload lives in UserDataConverter and is chosen by the type that getDeliverUser
        // returns.
        target.setDeliverUser(UserDataConverter.convert(source.getDeliverUser()));
        target.setType(source.getType());
        target.setTipFee(source.getTipFee());
        target.setExtraMoneyDesc(source.getExtraMoneyDesc());
        target.setCustomerPhoto(source.getCustomerPhoto());
        target.setDeliverName(source.getDeliverName());
        target.setSubmitTime(source.getSubmitTime());

        target.setNeedSendCode(source.isNeedSendCode());
        target.setBizSource(source.getBizSource());
        target.setCity(source.getCity());
        target.setCounty(source.getCounty());
        target.setPayOrderTip(source.getPayOrderTip());

        // convert(CsActionButton) returns null for null, so an order without these buttons keeps
        // null buttons on the target.
        target.setPayRemindBtn(convert(source.getPayRemindBtn()));
        target.setReceiveMoneyBtn(convert(source.getReceiveMoneyBtn()));
        target.setIsShowArrivedMerchant(source.getIsShowArrivedMerchant());
        target.setArrivedMerchantTipTitle(source.getArrivedMerchantTipTitle());
        target.setArrivedMerchantTip(source.getArrivedMerchantTip());
        target.setArrivedMerchantBtnText(source.getArrivedMerchantBtnText());
        target.setDiscussPriceEnable(source.getDiscussPriceEnable());
        target.setShareCoverImageUrl(source.getShareCoverImageUrl());
        target.setSource(source.getSource());

        target.getType();
        // The setter runs only for a non-null, non-empty list. If the source list is null or
        // empty, the target's orderItems is left as Order's constructor set it. Each item's
        // product must be non-null, because convert(CsProduct) dereferences it.
        if (source.getOrderItems() != null
                && source.getOrderItems().size() > 0) {
            List<OrderItem> items = new ArrayList<>();
            for (CsOrderItem item : source.getOrderItems()) {
                items.add(convert(item));
            }
            target.setOrderItems(items);
        }

        // Follows the same rule as the order items: a null or empty list leaves the target's
        // daisongOrderItems untouched. Otherwise it gets a new list with one converted entry per
        // source entry.
        if (source.getDaisongOrderItems() != null
                && source.getDaisongOrderItems().size() > 0) {
            List<DaisongOrderItem> items = new ArrayList<>();
            for (CsDaisongOrderItem item : source.getDaisongOrderItems()) {
                items.add(convert(item));
            }
            target.setDaisongOrderItems(items);
        }

        // A null or empty source list leaves suiyigouOrderItems unset on the target. Note that the
        // reverse converter does set an empty list in this case.
        if (source.getSuiyigouOrderItems() != null
                && source.getSuiyigouOrderItems().size() > 0) {
            List<SuiyigouOrderItem> items = new ArrayList<>();
            for (CsSuiyigouOrderItem item : source.getSuiyigouOrderItems()) {
                items.add(convert(item));
            }
            target.setSuiyigouOrderItems(items);
        }

        target.setReward(source.getReward());
        target.setDeliverId(source.getDeliverId());
        target.setDeliverPhone(source.getDeliverPhone());
        target.setDeliverDistance(source.getDeliverDistance());
        target.setDeliverFee(source.getDeliverFee());
        target.setDeliverFeeOffset(source.getDeliverFeeOffset());
        target.setDeliverFeeAllowance(source.getDeliverFeeAllowance());
        target.setComment(source.getComment());
        target.setLatitude(source.getLatitude());
        target.setLongitude(source.getLongitude());
        target.setCode(source.getCode());
        target.setPayWay(source.getPayWay());
        target.setOrderNumber(source.getOrderNumber());
        target.setHasPaid(source.isHasPaid());
        target.setDeliverTime(source.getDeliverTime());
        target.setQuality(source.getQuality());
        target.setQualityComment(source.getQualityComment());
        target.setQualityCommentTime(source.getQualityCommentTime());
        target.setOffsetMoney(source.getOffsetMoney());
        target.setDescription(source.getDescription());
        target.setDeliverMoney(source.getDeliverMoney());
        target.setDestPayway(source.getDestPayway());
        target.setAccountCouponId(source.getAccountCouponId());
        target.setCouponMoney(source.getCouponMoney());
        target.setExtraDeliverMoney(source.getExtraDeliverMoney());
        target.setPhotoUrl(source.getPhotoUrl());
        target.setCustomerHxId(source.getCustomerHxId());

        target.setLinmi(source.getLinmi());
        target.setRewardTime(source.getRewardTime());
        target.setTag(source.getTag());
        target.setDeliverPhoto(source.getDeliverPhoto());
        target.setActivityMoney(source.getActivityMoney());
        target.setTimeReward(source.getTimeReward());
        target.setPhotoReward(source.getPhotoReward());
        target.setHaopingReward(source.getHaopingReward());
        target.setMiscReward(source.getMiscReward());
        target.setLimitErtraMoney(source.getLimitErtraMoney());
        target.setLimitErtraDesc(source.getLimitErtraDesc());
        target.setExpectTimeReward(source.getExpectTimeReward());
        target.setExpectPhotoReward(source.getExpectPhotoReward());
        target.setExpectHaopingReward(source.getExpectHaopingReward());
        target.setBaskOrderId(source.getBaskOrderId());
        target.setEnableBaskOrder(source.isEnableBaskOrder());
        target.setOrderLink(source.getOrderLink());
        target.setShareImageUrl(source.getShareImageUrl());
        // Uses convertCsBanners, so both a missing and an empty banner list on the source become
        // null banners on the model order.
        target.setBanners(convertCsBanners(source.getBanners()));
        target.setRecordUrl(source.getRecordUrl());
        target.setRecordSeconds(source.getRecordSeconds());
        target.setExtraData(source.getExtraData());
        target.setIsUseAnonymousCall(source.getIsUseAnonymousCall());
        target.setIsAnonymousCall(source.getIsAnonymousCall());
        target.setPickupNotice(source.getPickupNotice());
        target.setIsTakePhotoRequired(source.getIsTakePhotoRequired());
        target.setPickupBtnText(source.getPickupBtnText());
        target.setCancelOrderTipText(source.getCancelOrderTipText());
        target.setCancelOrderHintTipText(source.getCancelOrderHintTipText());
        target.setDialDeliverBtnText(source.getDialDeliverBtnText());
        target.setExtraText(source.getExtraText());
        target.setConsultNum(source.getConsultNum());
        target.setCancelCode(source.getCancelCode());
        target.setCancelCodeTitle(source.getCancelCodeTitle());
        target.setCancelCodeDesc(source.getCancelCodeDesc());

        // The employee is converted by UserDataConverter, just like deliverUser above.
        target.setEmployee(UserDataConverter.convert(source.getEmployee()));
        target.setIsStartedPaidui(source.getIsStartedPaidui());
        target.setLastPhotoUploadTime(source.getLastPhotoUploadTime());
        target.setPaiduiTimeLength(source.getPaiduiTimeLength());
        target.setPaiduiFee(source.getPaiduiFee());
        target.setPaiduiUrl(source.getPaiduiUrl());
        target.setExtraTipMessage(source.getExtraTipMessage());

        target.setTrackOrderEnable(source.getTrackOrderEnable());
        target.setDoneOrderTipText(source.getDoneOrderTipText());
        target.setUserDoneEnable(source.getUserDoneEnable());
        target.setIsDaojia(source.getIsDaojia());
        // convert(CsProductAddress) returns null for null, so an order with no product address
        // keeps null here.
        target.setProductAddress(convert(source.getProductAddress()));
        target.setProductAddressTip(source.getProductAddressTip());
        target.setZhuanXiangAccepted(source.getZhuanXiangAccepted());
        target.setProductPrice(source.getProductPrice());
        target.setExtraMoneyLink(source.getExtraMoneyLink());
        target.setDeliveryTag(source.getDeliveryTag());

        target.setLordDispachEnable(source.getLordDispachEnable());
        target.setShareBtnText(source.getShareBtnText());
        target.setPayExtraMoneyBtnText(source.getPayExtraMoneyBtnText());
        target.setMerchantSnatchTag(source.getMerchantSnatchTag());
        target.setCustomerVipLevelImageUrl(source.getCustomerVipLevelImageUrl());

        target.setVoiceTip(source.getVoiceTip());
        target.setTimeRewardInfo(source.getTimeRewardInfo());
        target.setFlagOrderImgUrl(source.getFlagOrderImgUrl());
        target.setIsPaidForProduct(source.getIsPaidForProduct());
        target.setCallCustomerPhoneEnable(source.getCallCustomerPhoneEnable());
        target.setIsPartner(source.getIsPartner());
        target.setExtraMoney(source.getExtraMoney());

        target.setArrivedTime(source.getArrivedTime());
        target.setDisplayOrderId(source.getDisplayOrderId());
        // The protocol getter is getIsMerchantPhotoDaisong while the model setter is
        // setMerchantPhotoDaisong. The reverse converter pairs them the other way round.
        target.setMerchantPhotoDaisong(source.getIsMerchantPhotoDaisong());
        target.setDoneOrderWithoutCodeEnable(source.getDoneOrderWithoutCodeEnable());
        target.setPreDoneOrderTips(source.getPreDoneOrderTips());
        target.setDiscussPriceEnable(source.getDiscussPriceEnable());
        target.setReviewDiscussPriceMessageEnable(source.getReviewDiscussPriceMessageEnable());
        target.setDeliverDiscussPriceBtnText(source.getDeliverDiscussPriceBtnText());
        target.setCustomerDiscussPriceBtnText(source.getCustomerDiscussPriceBtnText());

        target.setRewardTimeTip(source.getRewardTimeTip());
        target.setOrderOfferItemId(source.getOrderOfferItemId());
        target.setAttrTag(source.getAttrTag());
        target.setMaxPrice(source.getMaxPrice());

        // convertCsOrderOfferItemList does not accept null, so a CsOrder whose getOrderOfferItems
        // returns null throws here.
        target.setOrderOfferItems(convertCsOrderOfferItemList(source.getOrderOfferItems()));
        target.setCustomerPhotoUrl(source.getCustomerPhotoUrl());
        target.setDefaultAddOfferItemMessage(source.getDefaultAddOfferItemMessage());
        target.setListBtnEnable(source.getListBtnEnable());
        target.setDianfuTag(source.getDianfuTag());
        target.setHasPaidExtraMoney(source.getHasPaidExtraMoney());
        target.setAcceptOrderScore(source.getAcceptOrderScore());
        target.setEnableAcceptOrderTime(source.getEnableAcceptOrderTime());

        target.setArrivedMerchantEnable(source.getArrivedMerchantEnable());
        target.setIsNotNeedTakePhoto(source.getIsNotNeedTakePhoto());
        target.setIsCustomerDeliverOrder(source.getIsCustomerDeliverOrder());
        target.setDeliverInsuranceFee(source.getDeliverInsuranceFee());
        target.setEnableHandlePaotuiOrderTime(source.getEnableHandlePaotuiOrderTime());
        target.setAddPhotoGap(source.getAddPhotoGap());
        target.setPickupTime(source.getPickupTime());
        target.setContactDeliverEnable(source.getContactDeliverEnable());
        target.setMerchantPhoneNumber(source.getMerchantPhoneNumber());
        target.setResidentDispachOrderEnable(source.getResidentDispachOrderEnable());
        target.setNeedReminder(source.getNeedReminder());
        target.setIsNeedPickupCode(source.getIsNeedPickupCode());
        target.setServiceMoney(source.getServiceMoney());
        target.setServiceMoneyDesc(source.getServiceMoneyDesc());
        target.setSupportOneKeyChangeOrderToDs(source.getSupportOneKeyChangeOrderToDs());
        target.setIsNeedFinishPaidui(source.getIsNeedFinishPaidui());
        target.setPayWayDesc(source.getPayWayDesc());
        target.setIsGuanFang(source.getIsGuanFang());
        target.setIsVVIP(source.getIsVVIP());
        target.setIsPickUpNeedQrCode(source.getIsPickUpNeedQrCode());
        target.setMaxArrivalPickUpLocationDistance(source.getMaxArrivalPickUpLocationDistance());
        target.setMaxPickUpDistance(source.getMaxPickUpDistance());

        target.setVipPrice(source.getVipPrice());
        target.setPrivilegeCardDeductionFee(source.getPrivilegeCardDeductionFee());
        target.setPrivilegeCardDeductionTip(source.getPrivilegeCardDeductionTip());
        target.setBonusDeductionFee(source.getBonusDeductionFee());
        target.setBonusDeductionTip(source.getBonusDeductionTip());
        target.setServiceFee(source.getServiceFee());
        target.setHasQrPay(source.getHasQrPay());
        // A fresh list is always assigned, so the model order never receives null bills from this
        // method. For example, a null or empty source gives an empty list, and three protocol
        // bills give three OrderBill entries in the same order.
        List<OrderBill> orderBillList = new ArrayList<>();
        List<CsOrderBill> csOrderBillList = source.getOrderBills();
        if (csOrderBillList != null && csOrderBillList.size() > 0) {
            for (CsOrderBill bill : csOrderBillList) {
                orderBillList.add(convert(bill));
            }
        }
        target.setOrderBills(orderBillList);
        target.setCourierConfirmCancel(source.getCourierConfirmCancel());
        target.setAcceptNotice(source.getAcceptNotice());
        target.setMtptShopUrl(source.getMtptShopUrl());
        target.setMtptReceiptUrl(source.getMtptReceiptUrl());
        target.setMtptOrderType(source.getMtptOrderType());
        target.setLinkUrl(source.getLinkUrl());
        target.setCurStatusDes(source.getCurStatusDes());
        return target;
    }

    public static CsBanner convert(Banner source) {
        if (source == null) {
            return null;
        }
        CsBanner target = new CsBanner();
        target.setDescription(source.getDescription());
        target.setImageUrl(source.getImageUrl());
        target.setImageUrl2(source.getImageUrl2());
        target.setLinkUrl(source.getLinkUrl());
        return target;
    }

    public static Banner convert(CsBanner source) {
        if (source == null) {
            return null;
        }
        Banner target = new Banner();
        target.setDescription(source.getDescription());
        target.setImageUrl(source.getImageUrl());
        target.setImageUrl2(source.getImageUrl2());
        target.setLinkUrl(source.getLinkUrl());
        return target;
    }

    public static ActionButton convert(CsActionButton source) {
        if (source == null) {
            return null;
        }
        ActionButton target = new ActionButton();
        target.setEnable(source.getEnable());
        target.setIconType(source.getIconType());
        target.setLinkUrl(source.getLinkUrl());
        target.setText(source.getText());
        target.setTip(source.getTip());
        return target;
    }

    public static CsActionButton convert(ActionButton source) {
        if (source == null) {
            return null;
        }
        CsActionButton target = new CsActionButton();
        target.setEnable(source.getEnable());
        target.setIconType(source.getIconType());
        target.setLinkUrl(source.getLinkUrl());
        target.setText(source.getText());
        target.setTip(source.getTip());
        return target;
    }

    public static CsOrderOfferItem convert(OrderOfferItem source) {
        if (source == null) {
            return null;
        }
        CsOrderOfferItem target = new CsOrderOfferItem();
        target.setId(source.getId());
        target.setInfo(source.getInfo());
        target.setOrderId(source.getOrderId());
        target.setPrice(source.getPrice());
        target.setCreateTime(source.getCreateTime());
        target.setDeliverId(source.getDeliverId());
        target.setDeliverName(source.getDeliverName());
        target.setDeliverPhotoUrl(source.getDeliverPhotoUrl());
        target.setStatus(source.getStatus());
        target.setUpdateTime(source.getUpdateTime());
        target.setDeliverQuality(source.getDeliverQuality());
        return target;
    }

    public static OrderOfferItem convert(CsOrderOfferItem source) {
        if (source == null) {
            return null;
        }
        OrderOfferItem target = new OrderOfferItem();
        target.setId(source.getId());
        target.setInfo(source.getInfo());
        target.setOrderId(source.getOrderId());
        target.setPrice(source.getPrice());
        target.setCreateTime(source.getCreateTime());
        target.setDeliverId(source.getDeliverId());
        target.setDeliverName(source.getDeliverName());
        target.setDeliverPhotoUrl(source.getDeliverPhotoUrl());
        target.setStatus(source.getStatus());
        target.setUpdateTime(source.getUpdateTime());
        target.setDeliverQuality(source.getDeliverQuality());
        return target;
    }

    /**
     * Builds a protocol order from a model order, and the source must not be null. It writes fewer
     * fields than the reverse method. For example, acceptTime, deliverType, deliverId, reward,
     * code, hasPaid, rewardTime, linmi and deliverPhoto are not copied. The nested conversions
     * mirror convert(CsOrder), but the rules for empty item lists differ, as noted on each block
     * below.
     */
    public static CsOrder convert(Order source) {
        CsOrder target = new CsOrder();
        target.setId(source.getId());
        target.setCustomerAccountId(source.getCustomerAccountId());
        target.setCreateTime(source.getCreateTime());
        target.setSubmitTime(source.getSubmitTime());
        target.setStatus(source.getStatus());
        target.setCustomerId(source.getCustomerId());
        target.setCustomerName(source.getCustomerName());
        target.setCustomerAddress(source.getCustomerAddress());
        target.setCustomerPhone(source.getCustomerPhone());
        target.setDeliverUser(UserDataConverter.convert(source.getDeliverUser()));
        target.setNeedSendCode(source.isNeedSendCode());
        target.setDiscussPriceEnable(source.getDiscussPriceEnable());

        // Two nested checks mean the setter only runs for a non-empty list. A null list or an
        // empty list both leave the target's orderItems untouched, and the empty list built above
        // is then discarded.
        List<OrderItem> orderItems = source.getOrderItems();
        if (orderItems != null) {
            List<CsOrderItem> csOrderItems = new ArrayList<>();
            if (orderItems.size() > 0) {
                for (OrderItem item : orderItems) {
                    csOrderItems.add(convert(item));
                }
                target.setOrderItems(csOrderItems);
            }
        }

        // Same rule as the order items: a null or empty list of daisong items leaves the field
        // unset on the protocol order.
        List<DaisongOrderItem> daisongOrderItems = source.getDaisongOrderItems();
        if (daisongOrderItems != null) {
            List<CsDaisongOrderItem> csOrderItems = new ArrayList<>();
            if (daisongOrderItems.size() > 0) {
                for (DaisongOrderItem item : daisongOrderItems) {
                    csOrderItems.add(convert(item));
                }
                target.setDaisongOrderItems(csOrderItems);
            }
        }

        // This block has no size check. A null list leaves the field unset, but an empty list sets
        // a new empty list. For example, zero model items give an empty CsSuiyigouOrderItem list,
        // not an untouched field.
        List<SuiyigouOrderItem> suiyigouOrderItems = source.getSuiyigouOrderItems();
        if (suiyigouOrderItems != null) {
            List<CsSuiyigouOrderItem> csSuiyigouOrderItems = new ArrayList<>();
            for (SuiyigouOrderItem item : suiyigouOrderItems) {
                csSuiyigouOrderItems.add(convert(item));
            }
            target.setSuiyigouOrderItems(csSuiyigouOrderItems);
        }

        target.setDeliverFee(source.getDeliverFee());
        target.setDeliverFeeOffset(source.getDeliverFeeOffset());
        target.setDeliverDistance(source.getDeliverDistance());
        target.setComment(source.getComment());
        target.setOrderNumber(source.getOrderNumber());
        target.setPayWay(source.getPayWay());
        target.setDeliverTime(source.getDeliverTime());
        target.setDeliverPhone(source.getDeliverPhone());
        target.setQuality(source.getQuality());
        target.setQualityComment(source.getQualityComment());
        target.setOffsetMoney(source.getOffsetMoney());
        target.setDescription(source.getDescription());
        target.setType(source.getType());
        target.setDestPayway(source.getDestPayway());
        target.setLatitude(source.getLatitude());
        target.setLongitude(source.getLongitude());
        target.setAccountCouponId(source.getAccountCouponId());
        target.setCouponMoney(source.getCouponMoney());
        target.setPhotoUrl(source.getPhotoUrl());
        target.setCustomerHxId(source.getCustomerHxId());
        target.setTipFee(source.getTipFee());
        target.setActivityMoney(source.getActivityMoney());

        target.setTimeReward(source.getTimeReward());
        target.setPhotoReward(source.getPhotoReward());
        target.setHaopingReward(source.getHaopingReward());
        target.setMiscReward(source.getMiscReward());
        target.setLimitErtraMoney(source.getLimitErtraMoney());
        target.setLimitErtraDesc(source.getLimitErtraDesc());
        target.setExpectTimeReward(source.getExpectTimeReward());
        target.setExpectPhotoReward(source.getExpectPhotoReward());
        target.setExpectHaopingReward(source.getExpectHaopingReward());
        target.setBaskOrderId(source.getBaskOrderId());
        target.setEnableBaskOrder(source.isEnableBaskOrder());
        target.setOrderLink(source.getOrderLink());
        target.setShareImageUrl(source.getShareImageUrl());
        // convertBanners returns null for an empty list, so a model order with no banners sends
        // null banners.
        target.setBanners(convertBanners(source.getBanners()));
        target.setRecordUrl(source.getRecordUrl());
        target.setRecordSeconds(source.getRecordSeconds());
        target.setExtraData(source.getExtraData());
        target.setIsUseAnonymousCall(source.getIsUseAnonymousCall());
        target.setIsAnonymousCall(source.getIsAnonymousCall());
        target.setPickupNotice(source.getPickupNotice());
        target.setIsTakePhotoRequired(source.getIsTakePhotoRequired());
        target.setPickupBtnText(source.getPickupBtnText());
        target.setCancelOrderTipText(source.getCancelOrderTipText());
        target.setCancelOrderHintTipText(source.getCancelOrderHintTipText());
        target.setDialDeliverBtnText(source.getDialDeliverBtnText());
        target.setExtraText(source.getExtraText());
        target.setConsultNum(source.getConsultNum());
        target.setCancelCode(source.getCancelCode());
        target.setCancelCodeTitle(source.getCancelCodeTitle());
        target.setCancelCodeDesc(source.getCancelCodeDesc());

        target.setEmployee(UserDataConverter.convert(source.getEmployee()));
        target.setIsStartedPaidui(source.getIsStartedPaidui());
        target.setLastPhotoUploadTime(source.getLastPhotoUploadTime());
        target.setPaiduiTimeLength(source.getPaiduiTimeLength());
        target.setPaiduiFee(source.getPaiduiFee());
        target.setPaiduiUrl(source.getPaiduiUrl());
        target.setExtraTipMessage(source.getExtraTipMessage());

        target.setTrackOrderEnable(source.getTrackOrderEnable());
        target.setDoneOrderTipText(source.getDoneOrderTipText());
        target.setUserDoneEnable(source.getUserDoneEnable());
        target.setIsDaojia(source.getIsDaojia());
        target.setProductAddress(convert(source.getProductAddress()));
        target.setProductAddressTip(source.getProductAddressTip());
        target.setZhuanXiangAccepted(source.getZhuanXiangAccepted());
        target.setProductPrice(source.getProductPrice());
        target.setExtraMoneyLink(source.getExtraMoneyLink());
        target.setDeliveryTag(source.getDeliveryTag());

        target.setLordDispachEnable(source.getLordDispachEnable());
        target.setShareBtnText(source.getShareBtnText());
        target.setPayExtraMoneyBtnText(source.getPayExtraMoneyBtnText());
        target.setMerchantSnatchTag(source.getMerchantSnatchTag());
        target.setCustomerVipLevelImageUrl(source.getCustomerVipLevelImageUrl());

        target.setVoiceTip(source.getVoiceTip());
        target.setTimeRewardInfo(source.getTimeRewardInfo());
        target.setFlagOrderImgUrl(source.getFlagOrderImgUrl());
        target.setIsPaidForProduct(source.getIsPaidForProduct());
        target.setCallCustomerPhoneEnable(source.getCallCustomerPhoneEnable());
        target.setIsPartner(source.getIsPartner());

        target.setCity(source.getCity());
        target.setCounty(source.getCounty());
        target.setPayOrderTip(source.getPayOrderTip());

        // The button converters are null-safe, so absent buttons stay null on the protocol order.
        target.setPayRemindBtn(convert(source.getPayRemindBtn()));
        target.setReceiveMoneyBtn(convert(source.getReceiveMoneyBtn()));
        target.setIsShowArrivedMerchant(source.getIsShowArrivedMerchant());
        target.setArrivedMerchantTipTitle(source.getArrivedMerchantTipTitle());
        target.setArrivedMerchantTip(source.getArrivedMerchantTip());
        target.setArrivedMerchantBtnText(source.getArrivedMerchantBtnText());
        target.setExtraMoney(source.getExtraMoney());

        target.setArrivedTime(source.getArrivedTime());
        target.setTag(source.getTag());
        target.setDeliverMoney(source.getDeliverMoney());
        target.setEndTime(source.getEndTime());
        target.setExtraDeliverMoney(source.getExtraDeliverMoney());
        // This is the reverse pairing of getMerchantPhotoDaisong and setIsMerchantPhotoDaisong.
        target.setIsMerchantPhotoDaisong(source.getMerchantPhotoDaisong());
        target.setDoneOrderWithoutCodeEnable(source.getDoneOrderWithoutCodeEnable());
        target.setPreDoneOrderTips(source.getPreDoneOrderTips());
        target.setDiscussPriceEnable(source.getDiscussPriceEnable());
        target.setReviewDiscussPriceMessageEnable(source.getReviewDiscussPriceMessageEnable());
        target.setCustomerDiscussPriceBtnText(source.getCustomerDiscussPriceBtnText());
        target.setDeliverDiscussPriceBtnText(source.getDeliverDiscussPriceBtnText());

        target.setRewardTimeTip(source.getRewardTimeTip());
        target.setOrderOfferItemId(source.getOrderOfferItemId());
        target.setAttrTag(source.getAttrTag());
        target.setMaxPrice(source.getMaxPrice());

        // convertOrderOfferItemList throws on a null list, so the model order's offer items must
        // be non-null for this conversion to finish.
        target.setOrderOfferItems(convertOrderOfferItemList(source.getOrderOfferItems()));
        target.setCustomerPhotoUrl(source.getCustomerPhotoUrl());
        target.setDefaultAddOfferItemMessage(source.getDefaultAddOfferItemMessage());
        target.setListBtnEnable(source.getListBtnEnable());
        target.setDianfuTag(source.getDianfuTag());
        target.setHasPaidExtraMoney(source.getHasPaidExtraMoney());
        target.setEnableAcceptOrderTime(source.getEnableAcceptOrderTime());

        target.setAcceptOrderScore(source.getAcceptOrderScore());
        target.setArrivedMerchantEnable(source.getArrivedMerchantEnable());
        target.setIsNotNeedTakePhoto(source.getIsNotNeedTakePhoto());
        target.setIsCustomerDeliverOrder(source.getIsCustomerDeliverOrder());
        target.setDeliverInsuranceFee(source.getDeliverInsuranceFee());
        target.setEnableHandlePaotuiOrderTime(source.getEnableHandlePaotuiOrderTime());
        target.setAddPhotoGap(source.getAddPhotoGap());
        target.setSource(source.getSource());
        target.setPickupTime(source.getPickupTime());
        target.setContactDeliverEnable(source.getContactDeliverEnable());
        target.setMerchantPhoneNumber(source.getMerchantPhoneNumber());
        target.setResidentDispachOrderEnable(source.getResidentDispachOrderEnable());
        target.setNeedReminder(source.getNeedReminder());
        target.setIsNeedPickupCode(source.getIsNeedPickupCode());

        target.setServiceMoney(source.getServiceMoney());
        target.setServiceMoneyDesc(source.getServiceMoneyDesc());
        target.setSupportOneKeyChangeOrderToDs(source.getSupportOneKeyChangeOrderToDs());
        target.setIsNeedFinishPaidui(source.getIsNeedFinishPaidui());
        target.setPayWayDesc(source.getPayWayDesc());
        target.setIsGuanFang(source.getIsGuanFang());
        target.setIsVVIP(source.getIsVVIP());
        target.setIsPickUpNeedQrCode(source.getIsPickUpNeedQrCode());
        target.setMaxArrivalPickUpLocationDistance(source.getMaxArrivalPickUpLocationDistance());
        target.setMaxPickUpDistance(source.getMaxPickUpDistance());

        target.setVipPrice(source.getVipPrice());
        target.setPrivilegeCardDeductionFee(source.getPrivilegeCardDeductionFee());
        target.setPrivilegeCardDeductionTip(source.getPrivilegeCardDeductionTip());
        target.setBonusDeductionFee(source.getBonusDeductionFee());
        target.setBonusDeductionTip(source.getBonusDeductionTip());
        target.setServiceFee(source.getServiceFee());
        target.setHasQrPay(source.getHasQrPay());

        // As in the reverse direction, a new list is always assigned. A null or empty bill list
        // becomes an empty list, and otherwise each bill is converted in order.
        List<OrderBill> domainOrderBillList = source.getOrderBills();
        List<CsOrderBill> targetOrderBillList = new ArrayList<>();
        if (domainOrderBillList != null && domainOrderBillList.size() > 0) {
            for (OrderBill orderBill : domainOrderBillList) {
                targetOrderBillList.add(convert(orderBill));
            }
        }
        target.setOrderBills(targetOrderBillList);
        target.setCourierConfirmCancel(source.getCourierConfirmCancel());
        target.setAcceptNotice(source.getAcceptNotice());
        target.setMtptShopUrl(source.getMtptShopUrl());
        target.setMtptReceiptUrl(source.getMtptReceiptUrl());
        target.setMtptOrderType(source.getMtptOrderType());
        target.setLinkUrl(source.getLinkUrl());
        target.setCurStatusDes(source.getCurStatusDes());

        return target;
    }

    /**
     * Returns null for null input. Otherwise it copies the same fields as the reverse overload,
     * including the praise and degradation counts.
     */
    public static CsProductAddress convert(ProductAddress source) {
        if (source == null) {
            return null;
        }
        CsProductAddress target = new CsProductAddress();
        target.setAddress(source.getAddress());
        target.setCreateTime(source.getCreateTime());
        target.setDeliverId(source.getDeliverId());
        target.setDetailAddress(source.getDetailAddress());
        target.setId(source.getId());
        target.setOrderId(source.getOrderId());
        target.setProductName(source.getProductName());
        target.setStatus(source.getStatus());
        target.setUpdateTime(source.getUpdateTime());
        target.setCity(source.getCity());
        target.setCounty(source.getCounty());
        target.setPraiseCount(source.getPraiseCount());
        target.setDegradationCount(source.getDegradationCount());

        return target;
    }

    /**
     * Null-safe reverse of the product-address conversion, with the same field set. Both order
     * converters use it.
     */
    public static ProductAddress convert(CsProductAddress source) {
        if (source == null) {
            return null;
        }
        ProductAddress target = new ProductAddress();
        target.setAddress(source.getAddress());
        target.setCreateTime(source.getCreateTime());
        target.setDeliverId(source.getDeliverId());
        target.setDetailAddress(source.getDetailAddress());
        target.setId(source.getId());
        target.setOrderId(source.getOrderId());
        target.setProductName(source.getProductName());
        target.setStatus(source.getStatus());
        target.setUpdateTime(source.getUpdateTime());
        target.setCity(source.getCity());
        target.setCounty(source.getCounty());
        target.setPraiseCount(source.getPraiseCount());
        target.setDegradationCount(source.getDegradationCount());

        return target;
    }

    /**
     * The source must not be null. It copies both createTime and lcreateTime along with id, title,
     * linkUrl and type.
     */
    public static Notice convert(CsNotice source) {
        Notice target = new Notice();
        target.setId(source.getId());
        target.setTitle(source.getTitle());
        target.setCreateTime(source.getCreateTime());
        target.setLinkUrl(source.getLinkUrl());
        target.setType(source.getType());
        target.setLcreateTime(source.getLcreateTime());
        return target;
    }

    /**
     * Reverse of the notice conversion, with the same six fields. The order of the setter calls
     * does not matter, since no setter reads another field here.
     */
    public static CsNotice convert(Notice source) {
        CsNotice target = new CsNotice();
        target.setId(source.getId());
        target.setTitle(source.getTitle());
        target.setCreateTime(source.getCreateTime());
        target.setLcreateTime(source.getLcreateTime());
        target.setLinkUrl(source.getLinkUrl());
        target.setType(source.getType());
        return target;
    }

    /**
     * The source must not be null. It copies every field that the reverse overload copies, so a
     * round trip keeps the whole record, including wrongPrice, rightPrice and returnMoney.
     */
    public static ProductCorrect convert(CsProductCorrect source) {
        ProductCorrect target = new ProductCorrect();
        target.setId(source.getId());
        target.setOrderId(source.getOrderId());
        target.setOrderItemId(source.getOrderItemId());
        target.setMerchantId(source.getMerchantId());
        target.setMerchantName(source.getMerchantName());
        target.setProductId(source.getProductId());
        target.setProductName(source.getProductName());
        target.setProductCount(source.getProductCount());
        target.setDeliverId(source.getDeliverId());
        target.setWrongPrice(source.getWrongPrice());
        target.setRightPrice(source.getRightPrice());
        target.setReturnMoney(source.getReturnMoney());
        target.setType(source.getType());
        target.setOperationId(source.getOperationId());
        target.setStatus(source.getStatus());
        target.setComment(source.getComment());
        target.setPhotoUrl(source.getPhotoUrl());
        target.setCreateTime(source.getCreateTime());
        target.setUpdateTime(source.getUpdateTime());
        return target;
    }

    /**
     * Reverse of the product-correction conversion, with the same field set. The source must not
     * be null.
     */
    public static CsProductCorrect convert(ProductCorrect source) {
        CsProductCorrect target = new CsProductCorrect();
        target.setId(source.getId());
        target.setType(source.getType());
        target.setStatus(source.getStatus());
        target.setOrderId(source.getOrderId());
        target.setMerchantId(source.getMerchantId());
        target.setMerchantName(source.getMerchantName());
        target.setOrderItemId(source.getOrderItemId());
        target.setProductId(source.getProductId());
        target.setProductName(source.getProductName());
        target.setProductCount(source.getProductCount());
        target.setDeliverId(source.getDeliverId());
        target.setComment(source.getComment());
        target.setPhotoUrl(source.getPhotoUrl());
        target.setWrongPrice(source.getWrongPrice());
        target.setRightPrice(source.getRightPrice());
        target.setReturnMoney(source.getReturnMoney());
        target.setOperationId(source.getOperationId());
        target.setCreateTime(source.getCreateTime());
        target.setUpdateTime(source.getUpdateTime());
        return target;
    }

    /**
     * The source and its product must both be non-null, because convert(CsProduct) has no null
     * check. This direction copies more fields than convert(OrderItem), including customer data,
     * status, groupbuyNumber and unitPrice.
     */
    public static OrderItem convert(CsOrderItem source) {
        OrderItem target = new OrderItem();
        target.setId(source.getId());
        target.setProduct(convert(source.getProduct()));
        target.setCount(source.getCount());
        target.setOrderId(source.getOrderId());
        // A null price is skipped, so the target keeps whatever price OrderItem starts with
        // instead of taking null.
        if (source.getPrice() != null) {
            target.setPrice(source.getPrice());
        }

        target.setCustomerId(source.getCustomerId());
        target.setCustomerName(source.getCustomerName());
        target.setCreateTime(source.getCreateTime());
        target.setPaywayType(source.getPaywayType());
        target.setGroupbuyNumber(source.getGroupbuyNumber());
        target.setStatus(source.getStatus());
        target.setUnitPrice(source.getUnitPrice());
        return target;
    }

    /**
     * Copies only id, product, count, orderId and price. A model item converted to protocol and
     * back therefore arrives without customerId, customerName, createTime, paywayType,
     * groupbuyNumber, status or unitPrice. The product must be non-null.
     */
    public static CsOrderItem convert(OrderItem source) {
        CsOrderItem target = new CsOrderItem();
        target.setId(source.getId());
        target.setProduct(convert(source.getProduct()));
        target.setCount(source.getCount());
        target.setOrderId(source.getOrderId());
        target.setPrice(source.getPrice());
        return target;
    }

    /**
     * Both bill types are imported from the protocol package. The method copies createTime,
     * itemName, itemPrice and payWay, and the source must not be null.
     */
    public static CsOrderBill convert(OrderBill source) {
        CsOrderBill target = new CsOrderBill();
        target.setCreateTime(source.getCreateTime());
        target.setItemName(source.getItemName());
        target.setItemPrice(source.getItemPrice());
        target.setPayWay(source.getPayWay());
        return target;
    }

    /**
     * Reverse of the bill conversion, with the same four fields. The source must not be null.
     */
    public static OrderBill convert(CsOrderBill source) {
        OrderBill target = new OrderBill();
        target.setCreateTime(source.getCreateTime());
        target.setItemName(source.getItemName());
        target.setItemPrice(source.getItemPrice());
        target.setPayWay(source.getPayWay());
        return target;
    }

    /**
     * The source must not be null. It copies the same field set as the reverse overload, including
     * destination details, photo URLs and the finish-order fields.
     */
    public static DaisongOrderItem convert(CsDaisongOrderItem source) {
        DaisongOrderItem target = new DaisongOrderItem();
        target.setId(source.getId());
        target.setProductName(source.getProductName());
        target.setOrderId(source.getOrderId());
        target.setPrice(source.getPrice());
        target.setDestAddress(source.getDestAddress());
        target.setDestLatitude(source.getDestLatitude());
        target.setDestLongitude(source.getDestLongitude());
        target.setDestName(source.getDestName());
        target.setDestCity(source.getDestCity());
        target.setDestPhone(source.getDestPhone());
        target.setPhotoUrls(source.getPhotoUrls());
        target.setProductWeight(source.getProductWeight());
        target.setStatus(source.getStatus());
        target.setPackageNo(source.getPackageNo());
        target.setDestCounty(source.getDestCounty());

        target.setNeedTakePhoto(source.getNeedTakePhoto());
        target.setFinishTip(source.getFinishTip());
        target.setFinishOrderPhotoUrl(source.getFinishOrderPhotoUrl());
        return target;
    }

    /**
     * Reverse of the daisong item conversion, with the same fields, so a round trip keeps all
     * copied values.
     */
    public static CsDaisongOrderItem convert(DaisongOrderItem source) {
        CsDaisongOrderItem target = new CsDaisongOrderItem();
        target.setId(source.getId());
        target.setProductName(source.getProductName());
        target.setOrderId(source.getOrderId());
        target.setPrice(source.getPrice());
        target.setDestAddress(source.getDestAddress());
        target.setDestLatitude(source.getDestLatitude());
        target.setDestLongitude(source.getDestLongitude());
        target.setDestName(source.getDestName());
        target.setDestPhone(source.getDestPhone());
        target.setDestCity(source.getDestCity());
        target.setPhotoUrls(source.getPhotoUrls());
        target.setProductWeight(source.getProductWeight());
        target.setStatus(source.getStatus());
        target.setPackageNo(source.getPackageNo());
        target.setDestCounty(source.getDestCounty());

        target.setNeedTakePhoto(source.getNeedTakePhoto());
        target.setFinishTip(source.getFinishTip());
        target.setFinishOrderPhotoUrl(source.getFinishOrderPhotoUrl());
        return target;
    }

    /**
     * The source must not be null. It copies the purchase location fields and photo URLs.
     */
    public static SuiyigouOrderItem convert(CsSuiyigouOrderItem source) {
        SuiyigouOrderItem target = new SuiyigouOrderItem();
        target.setId(source.getId());
        target.setOrderId(source.getOrderId());
        target.setProductName(source.getProductName());
        target.setPurchaseCity(source.getPurchaseCity());
        target.setPurchaseAddress(source.getPurchaseAddress());
        target.setPurchaseLatitude(source.getPurchaseLatitude());
        target.setPurchaseLongitude(source.getPurchaseLongitude());
        target.setPhotoUrls(source.getPhotoUrls());
        return target;
    }

    /**
     * Reverse of the suiyigou item conversion, with the same eight fields.
     */
    public static CsSuiyigouOrderItem convert(SuiyigouOrderItem source) {
        CsSuiyigouOrderItem target = new CsSuiyigouOrderItem();
        target.setId(source.getId());
        target.setOrderId(source.getOrderId());
        target.setProductName(source.getProductName());
        target.setPurchaseCity(source.getPurchaseCity());
        target.setPurchaseAddress(source.getPurchaseAddress());
        target.setPurchaseLatitude(source.getPurchaseLatitude());
        target.setPurchaseLongitude(source.getPurchaseLongitude());
        target.setPhotoUrls(source.getPhotoUrls());
        return target;
    }

    /**
     * The source must not be null. It copies eight fields and is used element by element by
     * convertProductCommentList.
     */
    public static ProductComment convert(CsProductComment source) {
        ProductComment target = new ProductComment();
        target.setOrderId(source.getOrderId());
        target.setMerchantId(source.getMerchantId());
        target.setRating(source.getRating());
        target.setDescription(source.getDescription());
        target.setProductId(source.getProductId());
        target.setCreateTime(source.getCreateTime());
        target.setCustomerName(source.getCustomerName());
        target.setProductName(source.getProductName());
        return target;
    }

    /**
     * Reverse of the comment conversion, with the same fields. It is used by
     * convertCsProductCommentList.
     */
    public static CsProductComment convert(ProductComment source) {
        CsProductComment target = new CsProductComment();
        target.setOrderId(source.getOrderId());
        target.setMerchantId(source.getMerchantId());
        target.setRating(source.getRating());
        target.setDescription(source.getDescription());
        target.setProductId(source.getProductId());
        target.setCreateTime(source.getCreateTime());
        target.setCustomerName(source.getCustomerName());
        target.setProductName(source.getProductName());
        return target;
    }

    /**
     * Returns null for null. Otherwise it copies the title, time, text, image, link, button text
     * and color, which is the same set as the reverse overload.
     */
    public static OrderStatus convert(CsOrderStatus source) {
        if (source == null) {
            return null;
        }
        OrderStatus target = new OrderStatus();
        target.setTitle(source.getTitle());
        target.setTime(source.getTime());
        target.setDescription(source.getDescription());
        target.setImageName(source.getImageName());
        target.setLinkUrl(source.getLinkUrl());
        target.setButtonText(source.getButtonText());
        target.setTextColor(source.getTextColor());
        return target;
    }

    /**
     * Null-safe reverse of the order-status conversion.
     */
    public static CsOrderStatus convert(OrderStatus source) {
        if (source == null) {
            return null;
        }
        CsOrderStatus target = new CsOrderStatus();
        target.setTitle(source.getTitle());
        target.setTime(source.getTime());
        target.setDescription(source.getDescription());
        target.setImageName(source.getImageName());
        target.setLinkUrl(source.getLinkUrl());
        target.setButtonText(source.getButtonText());
        target.setTextColor(source.getTextColor());
        return target;
    }

    /**
     * The source must not be null. The three time fields are only copied when non-null, so a
     * missing time leaves the Coupon's initial value in place.
     */
    public static Coupon convert(CsCoupon source) {
        Coupon target = new Coupon();
        target.setId(source.getId());
        target.setAccountId(source.getAccountId());
        target.setCouponId(source.getCouponId());
        target.setType(source.getType());
        target.setDescription(source.getDescription());
        target.setMerchantId(source.getMerchantId());
        target.setStatus(source.getStatus());
        target.setPrice(source.getPrice());
        target.setRequiredPrice(source.getRequiredPrice());
        // For example, a coupon with no use time skips setUseTime entirely, while its expire date
        // and create time are still copied if present.
        if (source.getExpireDate() != null) {
            target.setExpireDate(source.getExpireDate());
        }
        if (source.getCreateTime() != null) {
            target.setCreateTime(source.getCreateTime());
        }
        if (source.getUseTime() != null) {
            target.setUseTime(source.getUseTime());
        }
        target.setLinkUrl(source.getLinkUrl());
        return target;
    }

    /**
     * Mirrors convert(CsCoupon). A null expireDate, createTime or useTime is not written, so the
     * CsCoupon keeps its initial value for that field.
     */
    public static CsCoupon convert(Coupon source) {
        CsCoupon target = new CsCoupon();
        target.setId(source.getId());
        target.setAccountId(source.getAccountId());
        target.setCouponId(source.getCouponId());
        target.setType(source.getType());
        target.setDescription(source.getDescription());
        target.setMerchantId(source.getMerchantId());
        target.setStatus(source.getStatus());
        target.setPrice(source.getPrice());
        target.setRequiredPrice(source.getRequiredPrice());
        if (source.getExpireDate() != null) {
            target.setExpireDate(source.getExpireDate());
        }
        if (source.getCreateTime() != null) {
            target.setCreateTime(source.getCreateTime());
        }
        if (source.getUseTime() != null) {
            target.setUseTime(source.getUseTime());
        }
        target.setLinkUrl(source.getLinkUrl());
        return target;
    }

    /**
     * Returns null for null. Otherwise it copies latitude, longitude and orderId through the
     * accessors named getLatitdue and setLatitdue.
     */
    public static CsOrderLocation convert(OrderLocation source) {
        if (source == null) {
            return null;
        }
        CsOrderLocation target = new CsOrderLocation();
        target.setLatitdue(source.getLatitdue());
        target.setLongitude(source.getLongitude());
        target.setOrderId(source.getOrderId());
        return target;
    }

    /**
     * Null-safe reverse of the location conversion, with the same three fields.
     */
    public static OrderLocation convert(CsOrderLocation source) {
        if (source == null) {
            return null;
        }
        OrderLocation target = new OrderLocation();
        target.setLatitdue(source.getLatitdue());
        target.setLongitude(source.getLongitude());
        target.setOrderId(source.getOrderId());
        return target;
    }

    /**
     * Returns null for null. Banners go through convertCsBanners, so an empty banner list on the
     * source becomes null on the model channel.
     */
    public static Channel convert(CsChannel source) {
        if (source == null) {
            return null;
        }
        Channel target = new Channel();
        target.setId(source.getId());
        target.setBanners(convertCsBanners(source.getBanners()));
        target.setDisplayTag(source.getDisplayTag());
        target.setImageUrl(source.getImageUrl());
        target.setLinkUrl(source.getLinkUrl());
        target.setPriority(source.getPriority());
        target.setSubTags(source.getSubTags());
        target.setTag(source.getTag());
        target.setType(source.getType());
        target.setTextColor(source.getTextColor());
        return target;
    }

    /**
     * Returns null for null. Banners go through convertBanners, so an empty banner list becomes
     * null on the protocol channel.
     */
    public static CsChannel convert(Channel source) {
        if (source == null) {
            return null;
        }
        CsChannel target = new CsChannel();
        target.setId(source.getId());
        target.setBanners(convertBanners(source.getBanners()));
        target.setDisplayTag(source.getDisplayTag());
        target.setImageUrl(source.getImageUrl());
        target.setLinkUrl(source.getLinkUrl());
        target.setPriority(source.getPriority());
        target.setSubTags(source.getSubTags());
        target.setTag(source.getTag());
        target.setType(source.getType());
        target.setTextColor(source.getTextColor());
        return target;
    }

    /**
     * The only convert overload that takes a List. A null list gives null, and otherwise each
     * order goes through convert(CsOrder), so every element must be non-null and must carry a
     * non-null offer-item list.
     */
    public static List<Order> convert(List<CsOrder> source) {
        if (source == null) {
            return null;
        }
        List<Order> target = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            target.add(convert(source.get(i)));
        }

        return target;
    }
}
