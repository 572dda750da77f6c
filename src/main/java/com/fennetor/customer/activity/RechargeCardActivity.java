/*
 * Runs the account recharge screen. After login it loads recharge items (command 23), shows them
 * in a three-column grid with a numbered description list, and lets the user pick an item and then
 * a pay way from a bottom dialog. Picking a pay way places an order (command 24), and the order
 * response is sent to Alipay, WeChat, a bank-card web page or UnionPay according to `payWay`.
 * Results come back through `handler` (Alipay), `onActivityResult` (UnionPay `pay_result`,
 * confirmed by query 37) or event 1. Either result path sets the activity result with `toastTip`.
 * `pendingItem`, `payWay` and the UnionPay trade fields carry state from one step to the next.
 */
package com.fennetor.customer.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.utilcode.util.ConvertUtils;
import com.common.utils.utilcode.util.EmptyUtils;
import com.common.widget.recyclerview.DividerItemDecoration;
import com.solreza.core.eventbus.EventBus;
import com.fennetor.activity.CMBPayWebViewActivity;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.fruit.R;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.fennetor.protocol.CsGetRechargeItemResponse;
import com.fennetor.protocol.CsPayType;
import com.fennetor.protocol.CsRechargeItem;
import com.fennetor.protocol.CsRechargeOrderResponse;
import com.fennetor.protocol.CsUnionPayResultQueryRequest;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.unionpay.UPPayAssistEx;

import app.pay.AlipayHelper;
import app.pay.PayResultParser;
import app.pay.wx.WeChatPay;
import app.util.cache.SePayInfo;
import app.adapter.NumberedTextAdapter;
import app.adapter.RechargeItemAdapter;
import app.ui.dialog2.DialogFactory;
import app.widget.listener.SelectionListener;
import app.common.UserManager;
import app.common.DialogUtils;
import app.common.UrlRouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RechargeCardActivity extends ParentActivity implements BaseQuickAdapter.OnItemClickListener, SelectionListener<Entry> {
    /**
     * Fixed to Recharge and sent with every UnionPay result query started from `onActivityResult`.
     */
    public CsUnionPayResultQueryRequest.Type queryType = CsUnionPayResultQueryRequest.Type.Recharge;

    public RecyclerView itemGrid;

    public RecyclerView descList;

    public TextView introText;

    public TextView protocolText;

    public Button rechargeButton;

    public TextView descText;

    /**
     * Filled by response 23 and opened when the protocol text is tapped; while it is empty the tap
     * does nothing.
     */
    public String protocolUrl;

    /**
     * Comes straight from response 23 and may be null or empty, which is why `selectItem` checks
     * it first.
     */
    public List<CsRechargeItem> rechargeItems;

    public NumberedTextAdapter descAdapter;

    public RechargeItemAdapter itemAdapter;

    /**
     * Filtered copy of the server's pay types, rebuilt on response 23; while it is null or empty,
     * `showPayDialog` shows nothing.
     */
    public List<CsPayType> payTypes;

    public AlertDialog payDialog;

    /**
     * Follows the grid selection and is null until the first item is selected after loading.
     */
    public CsRechargeItem selectedItem;

    /**
     * The item captured when the pay dialog opened; the order and the Alipay call use it, so later
     * grid taps do not change an order already in progress.
     */
    public CsRechargeItem pendingItem;

    /**
     * Set from the pay dialog choice just before the order is sent, then read by the order
     * response to pick the payment channel.
     */
    public byte payWay;

    /**
     * Saved from the order response for the UnionPay channels and read back in `onActivityResult`
     * to query the result.
     */
    public String unionPayTradeNumber, unionPayPackage;

    /**
     * Tip from response 23, handed back to the caller in the result intent.
     */
    public String toastTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_recharge_card);
    }

    /**
     * The position is only checked against an empty list, so callers must pass a valid index;
     * after loading, index 0 is used.
     */
    public final void selectItem(int position) {
        if (rechargeItems == null || rechargeItems.isEmpty()) {
            return;
        }
        itemAdapter.setSelectedPosition(position);
        selectedItem = rechargeItems.get(position);
        descText.setText(selectedItem.getDescription());
        String desInfo = selectedItem.getDesInfo();
        if (EmptyUtils.isNotEmpty(desInfo)) {
            descList.setVisibility(View.VISIBLE);
            // The regex `\n` matches a newline, so a `desInfo` of "a" newline "b" gives two
            // numbered rows.
            String[] split = desInfo.split("\\n");
            List<String> list = Arrays.asList(split);
            descAdapter.setNewData(list);
        } else {
            descList.setVisibility(View.GONE);
        }
    }

    /**
     * Passed to `AlipayHelper.payRecharge`; messages 1 and 2 carry the raw result string.
     * Returning false also lets the `Handler`'s own `handleMessage` run.
     */
    public Handler handler = new Handler(new Handler.Callback() {  //当接口消息返回后，回调传回信息
        @Override
        public boolean handleMessage(Message msg) {
            // The result must arrive as a `String`; any other object here would fail the cast.
            String strRet = (String) msg.obj;
            PayResultParser payResultParser = new PayResultParser(strRet);
            switch (msg.what) {
                // 1、2 均为支付宝支付结果消息
                case 1:

                case 2: {
                    String payInfo = payResultParser.getResultMessage();
                    if (!TextUtils.isEmpty(payInfo)) {//打印支付接口返回信息
                        uiHelper.showMsg(payInfo);
                    }
                    // Success is judged from the raw string, not the parsed message. The two
                    // dialogs match those of `showRechargeResult`.
                    if (AlipayHelper.isPaySuccess(strRet)) {
                        new AlertDialog.Builder(RechargeCardActivity.this)
                                .setTitle("充值成功")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                        // Notifies the account screen and sets the activity result.
                        broadcastRechargeSuccess();
                    } else {     //支付结果校验失败
                        new AlertDialog.Builder(RechargeCardActivity.this)
                                .setTitle("充值卡充值失败")
                                .setPositiveButton("确定", null)
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void setupView() {
        getSupportActionBar().hide();
        setupTitleOnly("账户充值", true);
        introText = (TextView) findViewById(R.id.recharge_introduce);
        protocolText = (TextView) findViewById(R.id.tv_prorocol);
        rechargeButton = (Button) findViewById(R.id.prorocol_btn);
        itemGrid = (RecyclerView) findViewById(R.id.item_grid);
        descList = (RecyclerView) findViewById(R.id.desc_list);
        descText = (TextView) findViewById(R.id.tv_des);
        protocolText.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        descAdapter = new NumberedTextAdapter(R.layout.item_recharge_card_desc);
        descList.setAdapter(descAdapter);
        descList.setLayoutManager(new LinearLayoutManager(this));

        itemAdapter = new RechargeItemAdapter(R.layout.item_recharge_card);
        itemAdapter.setOnItemClickListener(this);
        itemGrid.setAdapter(itemAdapter);
        // Three columns; the divider decoration below spaces the cells 9 dp apart with a
        // transparent colour.
        itemGrid.setLayoutManager(new GridLayoutManager(this, 3));
        //GridView带分割线
        DividerItemDecoration decoration = new DividerItemDecoration(
                this,
                2,
                ConvertUtils.dp2px(9.0F),
                Color.parseColor("#00000000"));
        itemGrid.addItemDecoration(decoration);
        // Refreshes the cached SePayInfo, which response 23 and the pay dialog read later.
        SePayInfo.getInstanceRefreshed(RechargeCardActivity.this);
    }

    @Override
    public void setupData() {
        // When this returns false, the item fetch waits for request code 1000 in
        // `onActivityResult`.
        if (UserManager.requireLoginForResult(this, 1000)) {
            permissionHelper.fetchRechargeItems();
        }
    }

    @Override
    public void setupResponse(int wCmd, int rspCmd, HashMap data) {
        // `wCmd` values: 23 is the item list, 24 is the order and 37 is the UnionPay result query.
        switch (wCmd) {
            // 充值项目列表
            case 23: {
                //这里是获取充值卡信息返回的数据解析
                CsGetRechargeItemResponse resp = (CsGetRechargeItemResponse) uiHelper.obtainResponse(data);
                String introductions = resp.getRechargeIntroductions();   //获取充值卡充值介绍
                toastTip = resp.getToastTip();
                protocolUrl = resp.getRechargeProtocolUrl();   //获取充值签约协议
                rechargeItems = resp.getRechargeItems();    //获取充值卡选项列表
                // `payTypes` is rebuilt only when the response has pay ways; otherwise it keeps
                // its earlier value, which is null on first load.
                if (EmptyUtils.isNotEmpty(resp.getPayWays())) {
                    List<CsPayType> CsPayType = resp.getPayTypes();
                    payTypes = new ArrayList<>();
                    if ((CsPayType != null) && (CsPayType.size() > 0)) {
                        for (int i = 0; i < CsPayType.size(); i++) {
                            Byte payWay = Byte.valueOf(CsPayType.get(i).getPayWay());
                            // 支付方式 9 仅在已开启且配置完整时显示，并替换为配置的名称与编码
                            if (payWay.equals((byte) 9)) {
                                SePayInfo sePayInfo = SePayInfo.getInstance(RechargeCardActivity.this);
                                if (sePayInfo.getStatus() != 1 || TextUtils.isEmpty(sePayInfo.getPayInfo()) || TextUtils.isEmpty(sePayInfo.getPayType())) {
                                    continue;
                                }
                                CsPayType.get(i).setTitle(sePayInfo.getPayInfo());
                                CsPayType.get(i).setPayWay(sePayInfo.getCode());
                            }
                            payTypes.add(CsPayType.get(i));   //将获取到的支付选项一个个添加到列表
                        }
                    }
                }
                // The grid is hidden when the list is empty; `selectItem(0)` then returns early
                // and `selectedItem` stays as it was.
                introText.setText(introductions);
                if (EmptyUtils.isNotEmpty(rechargeItems)) {
                    itemGrid.setVisibility(View.VISIBLE);  //展示列表
                    itemAdapter.setNewData(rechargeItems);
                } else {
                    itemGrid.setVisibility(View.GONE); //消除列表
                }
                itemAdapter.setNewData(rechargeItems);
                selectItem(0);  //默认其中的一个项目
            }
            break;

            // 充值下单
            case 24: {
                stopPresenter();
                CsRechargeOrderResponse orderResponse = (CsRechargeOrderResponse) uiHelper.obtainResponse(data);
                Integer orderId = orderResponse.getId();//获取订单号
                // Any `payWay` outside 1, 2, 5, 7 and 9–12 (for example 3) leaves the order
                // response unused, with no dialog.
                switch (payWay) {
                    case 1: {
                        // The outcome returns as message 1 or 2 on `handler`, not through
                        // `onActivityResult`.
                        AlipayHelper.payRecharge(
                                RechargeCardActivity.this,
                                handler,
                                orderId,  //传入支付宝支付订单号
                                pendingItem
                        );
                    }
                    break;

                    case 2:
                        startWxPay(orderResponse);
                        break;

                    case 5: {
                        startCmbPay(orderResponse);
                    }
                    break;
                    // These ways need both a trade number and a configured SePayInfo pay type; if
                    // either is missing, the failure dialog is shown and no payment starts.
                    case 9:
                    case 10:
                    case 11:
                    case 12: {
                        unionPayTradeNumber = orderResponse.getUnionPayTradeNumber();
                        unionPayPackage = orderResponse.getUnionPayPackage();
                        if (!TextUtils.isEmpty(unionPayTradeNumber) && (!TextUtils.isEmpty(SePayInfo.getInstance(this).getPayType()))) {
                            UPPayAssistEx.startSEPay(this, null, null, unionPayTradeNumber, "00", SePayInfo.getInstance(this).getPayType());
                        } else {
                            showRechargeResult(false);
                        }
                    }
                    break;
                    // Plain UnionPay checkout. Its outcome arrives in `onActivityResult` as
                    // `pay_result`.
                    case 7: {
                        unionPayTradeNumber = orderResponse.getUnionPayTradeNumber();
                        unionPayPackage = orderResponse.getUnionPayPackage();
                        if (!TextUtils.isEmpty(unionPayTradeNumber)) {
                            UPPayAssistEx.startPay(this, null, null, unionPayTradeNumber, "00");
                        } else {
                            showRechargeResult(false);
                        }
                    }
                    break;

                }
            }
            break;

            // 充值结果
            case 37: {
                stopPresenter();
                showRechargeResult(true);
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_prorocol) {
            if (EmptyUtils.isNotEmpty(protocolUrl)) {
                UrlRouter.routeUrl(this, protocolUrl, null);
            }
        } else if (id == R.id.prorocol_btn) {
            // `selectedItem` is null until the list has loaded at least one item.
            if (EmptyUtils.isNotEmpty(selectedItem)) {
                showPayDialog(selectedItem);//弹出支付选择项
            } else {
                uiHelper.showMsg("请选择充值金额后再试");
            }
        }
    }

    /**
     * A failed query (37) shows the failure dialog. A failed order (24) only stops here; the pay
     * dialog was already dismissed.
     */
    @Override
    public void doError(int servId, int errType, String errDesc) {
        super.doError(servId, errType, errDesc);
        switch (servId) {
            case 37:
                stopPresenter();
                showRechargeResult(false);
                break;
            case 24:
                stopPresenter();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectItem(position);
    }

    /**
     * With no pay types this does nothing, so the recharge button then appears inert. The wrapper
     * gives the dialog the SePayInfo code and the pay type list, and `this` receives the dialog's
     * actions.
     */
    public void showPayDialog(CsRechargeItem CsRechargeItem) {
        if (EmptyUtils.isNotEmpty(payTypes)) {
            pendingItem = CsRechargeItem;
            WrapperObj wrapperObj = new WrapperObj();
            wrapperObj.setObj(SePayInfo.getInstance(RechargeCardActivity.this).getCode());
            wrapperObj.setList(payTypes);
            payDialog = DialogFactory.showBottomDialog(
                    this,
                    wrapperObj,
                    R.layout.dialog_recharge_pay_type,
                    this
            );
        }
    }

    @Override
    public void onSelectionChanged(Entry data, boolean isSelected) {
        if (data != null) {
            String action = data.getIntent().getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "com.normal.dia.cancle":
                        if ((payDialog != null) && payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                        break;

                    case "com.payway.select":
                        if ((payDialog != null) && payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                        // The chosen way comes back as a `Byte` in the wrapper's object and must
                        // be set before `recharge`, because the order response reads it.
                        payWay = data instanceof WrapperObj ? (Byte) ((WrapperObj) data).getObj() : null;
                        showDefaultLoading();//显示加载界面
                        // Sends command 24; its response or error arrives in `setupResponse` or
                        // `doError`.
                        permissionHelper.recharge(pendingItem, payWay);
                        break;
                }
            }
        }
    }

    //返回充值结果
    public void showRechargeResult(boolean success) {
        if (success) {
            new AlertDialog.Builder(RechargeCardActivity.this)
                    .setTitle("充值成功")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
            broadcastRechargeSuccess();
        } else {
            new AlertDialog.Builder(RechargeCardActivity.this)
                    .setTitle("充值卡充值失败")
                    .setPositiveButton("确定", null)
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    public final void startWxPay(CsRechargeOrderResponse orderResponse) {
        // Static flag on the WeChat entry activity, set before the payment is launched.
        WXPayEntryActivity.payType = 1;
        String nonce = orderResponse.getWxNoncestr();
        String partnerId = orderResponse.getWxPartnerid();
        String prepayId = orderResponse.getWxPrepayid();
        String timeStamp = orderResponse.getWxTimestamp();
        String signStr = orderResponse.getWxSign();
        boolean result = WeChatPay.payWithWeChat(
                this,
                orderResponse.getWxOutTradeNumber(),
                partnerId,
                prepayId,
                nonce,
                timeStamp,
                signStr
        );
        // A false return is treated as WeChat not being installed; confirming the dialog closes
        // this screen.
        if (!result) {
            DialogUtils.showMessageDialog(
                    this,
                    "微信未安装,请安装微信或选择其他支付方式支付。",
                    "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }
            );
        }
    }

    /**
     * Opens the bank-card payment URL in a web view with a fixed title.
     */
    public final void startCmbPay(CsRechargeOrderResponse orderResponse) {
        String cmbUrl = orderResponse.getCmbPayUrl();
        Intent intent = new Intent(this, CMBPayWebViewActivity.class);
        intent.putExtra("WEB_URL", cmbUrl);
        intent.putExtra("TITLE", "银行卡支付");
        intent.putExtra("FLAG", false);
        startActivity(intent);
        // Event 1 goes to the account screen as soon as the page is launched, without waiting for
        // a payment outcome.
        EventBus.createtInstance().sendEvent(AccountRechargeActivity.class, 1, null);
    }

    /**
     * Shared by both success paths so the account screen hears of the recharge and the caller gets
     * `RESULT_OK`.
     */
    public final void broadcastRechargeSuccess() {
        EventBus.createtInstance().sendEvent(AccountRechargeActivity.class, 1, null);
        setRechargeResult();
    }

    @Override
    public void onEvent(int eventId, Object params) {
        switch (eventId) {
            case 1: {
                setRechargeResult();
            }
            break;
        }
    }

    /**
     * Only sets the result; the caller receives the tip when this activity finishes.
     */
    public final void setRechargeResult() {
        Intent data = new Intent();
        data.putExtra("INTENT_KEY_RECHARGE_TIP", toastTip);
        setResult(RESULT_OK, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 为登录请求
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                permissionHelper.fetchRechargeItems();
            } else {
                finish();
            }
        } else {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("pay_result");
                    if (!TextUtils.isEmpty(result)) {
                        // "success" is confirmed with the server through query 37, using the saved
                        // package and trade number. "cancel" shows failure, and any other value is
                        // ignored.
                        if (result.equalsIgnoreCase("success")) {
                            showDefaultLoading();
                            permissionHelper.unionPayResultQuery(unionPayPackage, unionPayTradeNumber, queryType);

                        } else if (result.equalsIgnoreCase("cancel")) {
                            showRechargeResult(false);
                        }
                    }
                }
            } catch (Exception e) {
                // A null `data` throws inside the `try`, so it is only logged and no dialog
                // appears.
                e.printStackTrace();
            }
        }
    }
}
