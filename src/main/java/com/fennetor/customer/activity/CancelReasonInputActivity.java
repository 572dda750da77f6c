/*
 * Lets the user pick a reason for cancelling an order and submits the cancellation. setupData
 * reads the order from the serialized parameter map and shows the cancel-code field only for
 * status 4 or 5. sendRequest asks for the comment options, and setupResponse turns the returned
 * cancel reasons into tags, adding a trailing free-text option. Tag clicks keep a single selected
 * index, and a reason that carries a tip message needs confirming in a dialog first. submitCancel
 * checks the code and the reason, shows loading dialog 123 and sends the cancel request; the reply
 * in case 1 posts events and then either opens a reward screen or finishes.
 */
package com.fennetor.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.dialog.CustomDialog;
import com.google.gson.Gson;
import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.protocol.CsCancelReason;
import com.fennetor.protocol.CsCommerceOrderUpdateResponse;
import com.fennetor.protocol.CsGetCommentOptionsResponse;
import com.welrotra.datatype.commerce.Order;

import app.util.cache.LongValue;
import app.util.cache.TimedFlag;
import app.common.OrderNavigator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.next.tagview.TagCloudView;

public class CancelReasonInputActivity extends BaseActionBarActivity {
    public Order order;
    public List<CsCancelReason> reasons;
    public RelativeLayout cancelCodeLayout;//输入框是否显示
    /**
     * Starts true, then setupData sets it from the order status. submitCancel demands a non-empty
     * code only while it is true, and handleCancelResponse passes it on in the posted TimedFlag.
     */
    public boolean needsCancelCode = true;
    public EditText cancelCodeEdit;
    public TagCloudView tagCloudView;
    public LinearLayout otherReasonLayout;
    public EditText otherReasonEdit;
    public TextView wordCountText;
    /**
     * Position of the highlighted tag, or -1 while nothing is chosen. The position equal to
     * reasons.size() is the free-text option, and it is 0 when reasons is null.
     */
    public int selectedIndex = -1;

    @Override
    public void doError(int versionToken, int errorToken, String errorMessage) {
        super.doError(versionToken, errorToken, errorMessage);
        dismissLoading(123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the request code handleCancelResponse uses for the reward screen. When that
        // screen returns, this one closes whatever the result, and RESULT_OK was already set
        // before the launch.
        if (requestCode == 1111) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_cancel_reason_input);
        setTitleText("取消订单");
    }

    @Override
    public void setupData() {
        super.setupData();
        // The serialized map and its "order" entry must be present, because the status checks
        // below dereference the order without a null check.
        HashMap<String, Object> param = (HashMap<String, Object>) uiHelper.getSerializeParam();
        order = (Order) param.get("order");

        // Status 4 or 5 requires a cancel code, so the field is shown. Any other status, null
        // included, hides the field and drops the requirement.
        if (order.getStatus() != null &&
                (order.getStatus().byteValue() == 5
                        || order.getStatus().byteValue() == 4)) {
            needsCancelCode = true;
            cancelCodeLayout.setVisibility(View.VISIBLE);
        } else {
            needsCancelCode = false;
            cancelCodeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendRequest() {
        // The comment-options reply is handled in case 2 of setupResponse, which fills the tag
        // cloud.
        permissionHelper.fetchCommentOptions(order.getType(), order.getStatus(), order.getId());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setupResponse(int versionToken, int errorToken, HashMap response) {
        switch (versionToken) {
            // result of the cancel request
            case 1:
                // Uses the same id as showLoading in submitCancel.
                dismissLoading(123);

                try {
                    // Posts the order id as a LongValue on the default EventBus so subscribers
                    // receive it. A failure here is only logged and does not stop the rest of the
                    // handling.
                    EventBus.getDefault().post(new LongValue(order.getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The cast result goes to handleCancelResponse, which does nothing when it is
                // null.
                CsCommerceOrderUpdateResponse response2 = (CsCommerceOrderUpdateResponse) uiHelper.obtainResponse(response);
                handleCancelResponse(response2);
                break;
            // list of cancel reasons
            case 2: {
                CsGetCommentOptionsResponse csGetCommentOptionsResponse = (CsGetCommentOptionsResponse) uiHelper.obtainResponse(response);
                reasons = csGetCommentOptionsResponse.getCancelReasons();
                // Labels follow the order of reasons, so a tag position indexes straight into
                // reasons. The extra "其他" tag always lands at reasons.size(): three reasons give
                // positions 0 to 2 plus 3 for other, and a null list gives only position 0.
                List<String> labels = new ArrayList<>();
                if (reasons != null) {
                    for (CsCancelReason reason : reasons) {
                        labels.add(reason.getReason());
                    }
                }
                labels.add("其他");
                tagCloudView.setTags(labels);
            }
            break;
            default:
                break;
        }

    }

    /**
     * 加载客户端View
     */
    @Override
    public void setupView() {
        super.setupView();
        cancelCodeLayout = (RelativeLayout) findViewById(R.id.cancel_code_layout);
        cancelCodeEdit = (EditText) findViewById(R.id.cancel_code_input);

        tagCloudView = (TagCloudView) findViewById(R.id.tag_cloud_view);
        otherReasonLayout = (LinearLayout) findViewById(R.id.other_reason_layout);
        otherReasonEdit = (EditText) findViewById(R.id.other_reason_input);
        wordCountText = (TextView) findViewById(R.id.word_count_text);

        // Submission goes through submitCancel, which does the validation.
        findViewById(R.id.commit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCancel();
            }
        });

        findViewById(R.id.bottom_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order != null) {
                    // Contacts the order's deliver user through OrderNavigator; the click does
                    // nothing until setupData has set the order.
                    OrderNavigator.getInstance().contactDeliverUser(CancelReasonInputActivity.this, order.getId(), order.getDeliverUser());
                }
            }
        });



        // Clicking the tag that is already selected does nothing. The other tag is selected at
        // once and shows the free-text box. A listed reason with a tip message waits for the
        // dialog's confirm key; one without a tip is selected at once and hides the box. Positions
        // past otherIndex are ignored.
        tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(final int position) {
                if (selectedIndex == position) {
                    return;
                }
                // the last tag is the free-text "other" reason
                int otherIndex = 0;
                if (reasons != null) {
                    otherIndex = reasons.size();
                }

                if (position == otherIndex) {
                    if (selectedIndex >= 0) {
                        // Clears the highlight on the previous tag child before marking the new
                        // one, so only one tag looks selected.
                        tagCloudView.getChildAt(selectedIndex).setSelected(false);
                    }
                    selectedIndex = position;
                    tagCloudView.getChildAt(selectedIndex).setSelected(true);

                    otherReasonLayout.setVisibility(View.VISIBLE);
                } else if (position < otherIndex) {
                    // reasons cannot be null here, since position < otherIndex requires otherIndex
                    // > 0.
                    if (!TextUtils.isEmpty(reasons.get(position).getTipMessage())) {
                        showTipDialog(position, reasons.get(position).getTipMessage());
                    } else {
                        if (selectedIndex >= 0) {
                            tagCloudView.getChildAt(selectedIndex).setSelected(false);
                        }
                        selectedIndex = position;
                        tagCloudView.getChildAt(selectedIndex).setSelected(true);

                        otherReasonLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        otherReasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the whole field after every edit, so 12 typed characters show as
                // "12/100".
                wordCountText.setText(otherReasonEdit.getText().toString().length() + "/100");
            }
        });
    }

    /**
     * Shows the reason's tip with a cancel key and a confirm key. The selection changes only in
     * the right (confirm) listener, which moves it to position and hides the free-text box.
     * Cancelling or dismissing the dialog leaves the earlier choice as it was.
     */
    public final void showTipDialog(final int position, String message) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle("提示");
        customDialog.setContent(message);
        customDialog.setSoftKeyValue("取消", "确定");
        customDialog.setSoftKeyColor(getResources().getColor(R.color.gray), getResources().getColor(R.color.colorPrimary));
        customDialog.setIsCancelable(true);
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex >= 0) {
                    tagCloudView.getChildAt(selectedIndex).setSelected(false);
                }
                selectedIndex = position;
                tagCloudView.getChildAt(selectedIndex).setSelected(true);

                otherReasonLayout.setVisibility(View.GONE);
            }
        });
        customDialog.show();
    }

    /**
     * A null response does nothing and the screen stays open. Otherwise it sets RESULT_OK, which
     * makes CancleOrderNewActivity finish as well. It then posts a TimedFlag with the order id and
     * whether a code was required, and either opens CancelOrderRewardActivity with the whole
     * response as JSON or finishes directly.
     */
    public final void handleCancelResponse(CsCommerceOrderUpdateResponse response) {
        if (response != null) {
            setResult(RESULT_OK);
            TimedFlag timedFlag = new TimedFlag(order.getId(), needsCancelCode);

            EventBus.getDefault().post(timedFlag);

            // A null flag counts as disabled.
            if (response.getThanksRewardEnable() != null &&
                    response.getThanksRewardEnable()) {
                Intent intent = new Intent(this, CancelOrderRewardActivity.class);
                Gson gson = new Gson();
                intent.putExtra("reward", gson.toJson(response));
                intent.putExtra("orderId", order.getId());
                // The 1111 result returns to onActivityResult, which then finishes this screen.
                startActivityForResult(intent, 1111);
            } else {
                finish();
            }
        }
    }

    /**
     * Checks run in order: a missing required code stops first, then an empty reason, and only
     * then is the request sent.
     */
    public final void submitCancel() {
        if (needsCancelCode && TextUtils.isEmpty(cancelCodeEdit.getText().toString())) {
            uiHelper.showMsg("请输入取消码");
            return;
        }
        String cancelReason = "";
        // Maps the selected position back to text. The other position takes the typed text, a
        // listed position takes that reason's label, and no selection leaves the text empty; every
        // empty case is caught by the check below.
        if (selectedIndex >= 0) {
            int otherIndex = 0;
            if (reasons != null) {
                otherIndex = reasons.size();
            }
            if (selectedIndex == otherIndex) {
                cancelReason = otherReasonEdit.getText().toString();
            } else {
                if (reasons != null && reasons.size() > selectedIndex) {
                    cancelReason = reasons.get(selectedIndex).getReason();
                }
            }
        }
        // Also catches the other option when nothing has been typed.
        if (TextUtils.isEmpty(cancelReason)) {
            uiHelper.showMsg("请选择取消原因");
            return;
        }
        // Id 123 pairs with dismissLoading in setupResponse and doError, and the user can cancel
        // the dialog.
        showLoading(123, "取消中。。。");
        loadingDialog.setCancelable(true);

        List<String> list = new ArrayList<>();
        list.add(cancelReason);
        // The code field's text is sent whether or not a code was required, and the single reason
        // goes as a one-element list.
        permissionHelper.cancelOrder(order.getId(), cancelCodeEdit.getText().toString(), list);
    }
}
