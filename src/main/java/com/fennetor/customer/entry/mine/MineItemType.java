/*
 * Lists the profile menu entries. Each constant ties a string resource for its title to a drawable
 * resource for its icon, and callers read them through getTitleRes and getIconRes.
 */
package com.fennetor.customer.entry.mine;

import com.fennetor.fruit.R;

public enum MineItemType {
    ADDRESS(R.string.mine_item_address, R.drawable.uinfo_icon_address_cur),                    //我的收货地址
    MY_FAVOURITE(R.string.mine_item_favourite, R.drawable.icon_favourite_normal),               //我的收藏
    JOIN_US(R.string.mine_item_join_us, R.drawable.icon_courier),                    //我要骑手
    MERCHANT_JOIN(R.string.mine_item_merchant_join, R.drawable.icon_dianpu_blue),              //商家入驻
    RECHARGE(R.string.mine_item_recharge, R.drawable.ic_balance),                   //充值
    OPINION(R.string.mine_item_opinion, R.drawable.icon_message),                    //意见反馈
    INVOICE(R.string.mine_item_invoice, R.drawable.mine_coupon_icon),                    //领取发票
    SERVICE_ONLINE(R.string.mine_item_service_online, R.drawable.service_pic),             //在线客服
    SET(R.string.mine_item_set, R.drawable.mine_account_icon);                         //设置

    private final int titleRes;
    private final int iconRes;

    /**
     * Both ids are stored as given and are final. Each constant therefore keeps the same title and
     * icon for the life of the app.
     */
    MineItemType(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
