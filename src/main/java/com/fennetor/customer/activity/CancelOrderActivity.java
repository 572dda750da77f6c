/*
 * Lets the user cancel an order. setupData reads the Order from the serialized params and uses its
 * status to decide whether a cancel code is required, what notice to show and how to label the
 * contact button. sendRequest asks for cancel reasons; the reply (request id 2) becomes tappable
 * rows in which at most one indicator is visible at a time. submit gathers the marked reason and
 * the remark, requires at least one of them and sends cancelOrder. The reply (request id 1) shows
 * a dialog that finishes the activity. sendRequest, submit and contactDeliver dereference order,
 * so setupData must have set it first.
 */
package com.fennetor.customer.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.dialog.TipDialog;
import com.solreza.core.utils.UnitUtils;
import com.solreza.core.view.annotation.ViewInject;
import com.solreza.core.view.annotation.event.OnClick;
import com.fennetor.customer.R;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.protocol.CsCommerceOrderUpdateResponse;
import com.fennetor.protocol.CsGetCommentOptionsResponse;
import com.welrotra.datatype.commerce.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 取消订单.
 */
public class CancelOrderActivity extends ParentActivity {

    @ViewInject(R.id.reasonContainer)
    public LinearLayout reasonContainer;

    @ViewInject(R.id.cancel_code_input)
    public EditText cancelCodeInput;

    /**
     * Holds the indicator ImageView of the last tapped row. The click listener uses it to hide the
     * previous choice, which keeps at most one reason marked.
     */
    public View selectedIndicator = null;

    @ViewInject(R.id.remark_input)
    public EditText remarkInput;

    @ViewInject(R.id.tv_word_count)
    public TextView wordCountView;

    @ViewInject(R.id.tv_contact)
    public TextView contactButton;

    /**
     * Set for status 4 or 5. When it is true, submit rejects an empty cancel code before looking
     * at the reasons.
     */
    public boolean cancelCodeRequired = false;

    @ViewInject(R.id.ll_contact)
    public LinearLayout noticeLayout;

    @ViewInject(R.id.tv_contact_info)
    public TextView noticeView;

    public LayoutInflater inflater;

    public Order order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_cancel_order);
    }

    @Override
    public void setupData() {
        super.setupData();

        HashMap params = (HashMap) uiHelper.getSerializeParam();

        order = (Order) params.get("order");

        // Statuses 4 and 5 show the cancel-code input and the contact button. Statuses 0 and 3
        // instead resize the notice area to 105 dp and set its prompt text. Any other status
        // leaves the layout as inflated.
        if (order.getStatus() == 5 || order.getStatus() == 4) {
            cancelCodeRequired = true;
            cancelCodeInput.setVisibility(View.VISIBLE);
            contactButton.setVisibility(View.VISIBLE);

        } else if (order.getStatus() == 0 || order.getStatus() == 3) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dip2px(this, 105));
            noticeLayout.setLayoutParams(layoutParams);
            noticeView.setText("为了给您提供更好的服务，敬请您填写取消原因");
        }

        if (order.getIsDaojia()) {
            contactButton.setText("联系商家");
        } else {
            contactButton.setText("联系小邻哥");
        }
    }

    @Override
    public void setupView() {
        this.getSupportActionBar().hide();
        super.setupTitleOnly("取消订单", true);

        inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String words = s.toString();
                // Only the displayed count is capped at 200: a 250-character text shows "200/200".
                // The watcher does not shorten the text itself.
                if (words.length() > 200) {
                    words = words.substring(0, 200);
                }
                wordCountView.setText(words.length() + "/200");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        remarkInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from intercepting the gesture while the finger is down, so
                // the input can scroll its own text, and releases them on ACTION_UP. Returning
                // false leaves the EditText's normal touch handling in place.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);

                        break;
                }


                return false;
            }

        });

        // Starts with the keyboard hidden. SOFT_INPUT_ADJUST_RESIZE makes the window resize
        // instead of being covered when the keyboard opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(remarkInput.getWindowToken(), 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void setupResponse(int requestId,
                                 int resultCode, HashMap data) {
        // Request id 1 is the reply to cancelOrder, and request id 2 is the list of cancel
        // reasons.
        switch (requestId) {
            case 1:
                CsCommerceOrderUpdateResponse getCommentResponse =
                        (CsCommerceOrderUpdateResponse) uiHelper.obtainResponse(data);
                showCancelResult(getCommentResponse);

                break;

            case 2:
                CsGetCommentOptionsResponse response =
                        (CsGetCommentOptionsResponse) uiHelper.obtainResponse(data);
                populateCancelReasons(response);
                break;
        }
    }


    /**
     * Works as a single choice that can be toggled off. Tapping A shows A. Tapping B then hides A
     * and shows B. Tapping B again hides B, and the field still points to B. The view passed in is
     * the row's ll_cancel_reason layout, so the indicator must sit inside that layout to be found.
     */
    View.OnClickListener ReasonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int indicator = R.id.selectedIndicator;
            ImageView selectedIndicator =
                    (ImageView) view.findViewById(indicator);
            if (CancelOrderActivity.this.selectedIndicator != selectedIndicator) {
                clearSelectedIndicator();
            }
            if (selectedIndicator.getVisibility() == View.VISIBLE) {
                selectedIndicator.setVisibility(View.INVISIBLE);
            } else {
                selectedIndicator.setVisibility(View.VISIBLE);
            }
            CancelOrderActivity.this.selectedIndicator = selectedIndicator;
        }

    };

    public final void clearSelectedIndicator() {
        if (selectedIndicator != null) {
            selectedIndicator.setVisibility(View.INVISIBLE);
        }

    }

    public final void populateCancelReasons(CsGetCommentOptionsResponse response) {
        // Clearing the container first keeps a repeated reply from duplicating rows. The listener
        // is attached to each row's inner ll_cancel_reason layout, not to the inflated root.
        reasonContainer.removeAllViews();
        for (int i = 0; i < response.getCancelOrderReasons().size(); i++) {
            View view = inflater.inflate(R.layout.cancel_order_reason_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_cancel_reason_id);
            textView.setText(response.getCancelOrderReasons().get(i));

            view.findViewById(R.id.selectedIndicator);
            view.findViewById(R.id.ll_cancel_reason).setOnClickListener(ReasonClickListener);
            reasonContainer.addView(view);
        }
    }

    public final void showCancelResult(CsCommerceOrderUpdateResponse updateResponse) {
        // Status 3 gets the plain success message, and every other status gets the message about
        // the account refund. Both dialogs are built non-cancelable, and their listener finishes
        // the activity.
        if (order.getStatus() == 3) {
            new TipDialog(mContext).setContent("订单取消成功，期待您再次光临哦~")
                    .setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setIsCancelable(false).show();
        } else {
            new TipDialog(mContext).setContent("订单取消成功，退款金额已自动打入您的优享账户~")
                    .setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setIsCancelable(false).show();
        }
    }


    @OnClick(R.id.btn_cancel_select_order)
    public void submit(View view) {
        // The cancel code is checked before the reasons, so a missing code is reported first even
        // when no reason is chosen either.
        if (cancelCodeRequired) {

            if (TextUtils.isEmpty(cancelCodeInput.getText().toString())) {
                uiHelper.showMsg("请输入取消码");
                return;
            }
        }

        List<String> reasons = new ArrayList<>();
        // Scans every row and relies on each one having both the indicator and the text id. The
        // text of a row is taken when its indicator is VISIBLE.
        for (int i = 0; i < reasonContainer.getChildCount(); i++) {
            int indicator = R.id.selectedIndicator;
            View isSelected = reasonContainer.
                    getChildAt(i).findViewById(indicator);
            TextView reasonText = (TextView) reasonContainer.
                    getChildAt(i).findViewById(R.id.tv_cancel_reason_id);
            if (isSelected.getVisibility() == View.VISIBLE) {
                reasons.add(reasonText.getText().toString());
            }
        }
        // A non-empty remark becomes one more entry, so the list holds 0 to 2 items. For example,
        // one marked reason plus a typed remark sends [reason, remark].
        if (!TextUtils.isEmpty(remarkInput.getText().toString())) {
            reasons.add(remarkInput.getText().toString());
        }
        if (reasons.size() <= 0) {
            uiHelper.showMsg("请输入取消原因");
            return;
        }
        Log.e("TAG", "orderId = " + order.getId());
        // The cancel-code text is always sent, and it is empty when no code is required.
        permissionHelper.cancelOrder(order.getId(), cancelCodeInput.getText().toString(), reasons);
    }

    @OnClick(R.id.tv_contact)
    public void contactDeliver(View view) {
        // Dials the deliver user's login name as the phone number, so getDeliverUser() must return
        // a user here.
        callPhone("tel:" + order.getDeliverUser().getLoginName());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void sendRequest() {
        // Reasons are requested for this order's type, status and id. setupResponse handles the
        // reply under request id 2.
        permissionHelper.fetchCommentOptions(order.getType(), order.getStatus(), order.getId());
    }

}
