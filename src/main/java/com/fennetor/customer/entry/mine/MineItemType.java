package com.fennetor.customer.entry.mine;

/**
 * Declaration order sets each constant's ordinal, so reordering changes ordinal() values.
 */
public enum MineItemType {
    ADDRESS,                    //我的收货地址
    MY_FAVOURITE,               //我的收藏
    JOIN_US,                    //我要骑手
    MERCHANT_JOIN,              //商家入驻
    RECHARGE,                   //充值
    OPINION,                    //意见反馈
    INVOICE,                    //领取发票
    SERVICE_ONLINE,             //在线客服
    SET                         //设置
}
