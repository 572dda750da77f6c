/*
 * Lets a customer rate a finished order and its products, then submit both ratings. After
 * setupData checks the order id, the order detail is loaded, and its success callback requests the
 * comment options. When the options arrive, the screen fills in the deliverer name, share image,
 * input hint and one rating row per product. Submitting sends the order comment and, if any
 * product was rated, the product comments. The two outcomes are recorded in orderCommentState and
 * productCommentState, so tryFinishSubmit can report once both have settled. The share button
 * reuses cached share parameters or fetches them once.
 */
package com.fennetor.customer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.utils.utilcode.util.EmptyUtils;
import com.fennetor.customer.R;
import com.fennetor.customer.model.OrderCommentJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.protocol.AbstractActionResponse;
import com.fennetor.protocol.CsGetCommentOptionsResponse;
import com.fennetor.protocol.CsGetOrderDetailResponse;
import com.fennetor.protocol.CsGetShareInfoResponse;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsOrderItem;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsProductComment;

import app.util.cache.LongValue;
import app.net.request.ResponseData;
import app.share.ShareManager;
import app.share.ShareParams;
import app.task.ShareInfoTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderEvaluationActivity extends ParentActivity implements View.OnClickListener {

    public LinearLayout optionsLayout;
    public Button submitButton;
    public LinearLayout productCommentLayout;
    public LinearLayout commentContainer;
    public LinearLayout scoreLayout;
    public TextView scoreView;
    public RelativeLayout selectedCommentLayout;
    public LinearLayout listLayout;
    public ImageView shareImageView;
    public TextView levelView;
    public RatingBar ratingBar;
    public TextView titleView;
    public EditText commentInput;
    public TextView deliverNameView;
    public ShareParams shareContent;

    public CheckBox tagBox1;
    public CheckBox tagBox2;
    public CheckBox tagBox3;
    public CheckBox tagBox4;
    /**
     * Holds the four tag check boxes in a fixed order so showTagOptions can fill them by index;
     * the list is built in setupView.
     */
    public List<CheckBox> tagBoxes;

    public Long orderId;
    /**
     * One draft comment per order item, built in showProductComments and edited in place by each
     * row's listeners; it is null until the comment options have arrived.
     */
    public ArrayList<CsProductComment> productComments;
    public CsOrder order;
    /**
     * Tag texts per satisfaction level, keyed 1 to 5, which are the keys updateRatingLevel passes
     * to showTagOptions.
     */
    public Map<Integer, List<String>> commentOptions;
    /**
     * Submit states: 0 while a request is pending, 1 on success and -1 on failure; tryFinishSubmit
     * reads both fields.
     */
    public int orderCommentState = 0;
    public int productCommentState = 0;

    /**
     * Opens the screen for a result, with the third argument used as the request code; the order
     * id goes under the same extra key that onCreate reads.
     */
    public static void startForResult(Activity activity, Long orderId, int resultCode) {
        Intent intent = new Intent(activity, OrderEvaluationActivity.class);
        intent.putExtra("", orderId);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void start(Context activity, Long orderId) {
        Intent intent = new Intent(activity, OrderEvaluationActivity.class);
        intent.putExtra("", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void onSuccess(int action, ResponseData res, Object cookie) {
        super.onSuccess(action, res, cookie);
        // The order must be stored before the options are requested, because the options branch
        // reads it for the deliverer name and the product rows.
        if (action == LQRequestAction.GET_ORDER_DETAIL.getCode()) {
            CsGetOrderDetailResponse response = (CsGetOrderDetailResponse) res.getTypedData();
            order = response.getOrder();
            getModel().loadCommentOptions(orderId);
        } else if (action == LQRequestAction.GET_COMMENT_OPTIONS.getCode()) {
            CsGetCommentOptionsResponse response = (CsGetCommentOptionsResponse) res.getTypedData();
            commentOptions = response.getCommentOptions();
            deliverNameView.setText(String.format("评价配送员:%s", order.getDeliverName()));
            String url = response.getShareImageUrl();
            if (TextUtils.isEmpty(url)) {
                shareImageView.setVisibility(View.GONE);
            } else {
                shareImageView.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(mContext).load(url).into(shareImageView);
            }

            String hint = response.getCommentTip();
            if (!TextUtils.isEmpty(hint)) {
                commentInput.setHint(hint);
            }

            // Refreshes the level text and tags for whatever rating is already set, since no tags
            // could be shown before commentOptions existed.
            updateRatingLevel(ratingBar.getRating());

            showProductComments();
        } else if (action == LQRequestAction.ADD_ORDER_COMMENT.getCode()) {
            // Marks the order comment as done; tryFinishSubmit does nothing more until the product
            // side has also settled.
            orderCommentState = 1;
            tryFinishSubmit();
        } else if (action == LQRequestAction.ADD_PRODUCT_COMMENT.getCode()) {
            productCommentState = 1;
            tryFinishSubmit();
        }
    }

    @Override
    public void onFailed2(int action, ResponseData res, Object cookie) {
        super.onFailed2(action, res, cookie);
        AbstractActionResponse actionResponse = (AbstractActionResponse) res.getTypedData();
        String tip = "";
        if (action == LQRequestAction.GET_ORDER_DETAIL.getCode()) {
            tip = "订单详情请求失败。";
        } else if (action == LQRequestAction.GET_COMMENT_OPTIONS.getCode()) {
            tip = "评论操作数据请求失败。";
        } else if (action == LQRequestAction.ADD_ORDER_COMMENT.getCode()) {
            orderCommentState = -1;
            tryFinishSubmit();
        } else if (action == LQRequestAction.ADD_PRODUCT_COMMENT.getCode()) {
            productCommentState = -1;
            tryFinishSubmit();
        }

        // A server error message, when present, replaces the fixed text; for the two submit
        // actions it is the only text shown.
        if (!EmptyUtils.isEmpty(actionResponse) && !EmptyUtils.isEmpty(actionResponse.getErrorMessage())) {
            tip = actionResponse.getErrorMessage();
        }
        uiHelper.showMsg(tip);
    }

    // Reports the result once both the order comment and the product comments have finished
    public final void tryFinishSubmit() {
        // Both states being nonzero means neither request is still pending. For example, order (1)
        // with products (-1) shows the retry message, while (1, 1) produces the success result.
        if (orderCommentState != 0 && productCommentState != 0) {
            if (orderCommentState == 1 && productCommentState == 1) {
                Intent data = new Intent();
                // The result carries the order's star rating as a float and the comment text as
                // typed.
                data.putExtra("ORDER_QUALITY", ratingBar.getRating());
                data.putExtra("ORDER_COMMENT", commentInput.getText());

                setResult(RESULT_OK, data);

                titleView.setText("订单已评价成功");
                findViewById(R.id.ll_rating).setVisibility(View.GONE);
                optionsLayout.setVisibility(View.GONE);

                // Posts the evaluated order id on the default EventBus so that subscribers
                // elsewhere can react.
                org.greenrobot.eventbus.EventBus.getDefault().post(new LongValue(orderId));
            } else if (orderCommentState == -1 || productCommentState == -1) {
                uiHelper.showMsg("提交失败，请重试");
            }
        }
    }

    @Override
    public void onError(int action, Object cookie) {
        // Unlike onFailed2, no response data is read here, so only the fixed texts for the two
        // load actions are shown.
        super.onError(action, cookie);
        String tip = "";
        if (action == LQRequestAction.GET_ORDER_DETAIL.getCode()) {
            tip = "订单详情请求失败。";
        } else if (action == LQRequestAction.GET_COMMENT_OPTIONS.getCode()) {
            tip = "评论操作数据请求失败。";
        } else if (action == LQRequestAction.ADD_ORDER_COMMENT.getCode()) {
            orderCommentState = -1;
            tryFinishSubmit();
        } else if (action == LQRequestAction.ADD_PRODUCT_COMMENT.getCode()) {
            productCommentState = -1;
            tryFinishSubmit();
        }

        uiHelper.showMsg(tip);
    }

    /**
     * Keeps only product comments rated above 0, so rows the user never rated are not submitted; a
     * null list yields an empty one.
     */
    public final List<CsProductComment> filterValidComments(List<CsProductComment> comments) {
        List<CsProductComment> filteredComments = new ArrayList<>();
        if (null != comments) {
            for (CsProductComment comment: comments) {
                if (comment.getRating() > 0) {
                    filteredComments.add(comment);
                }
            }
        }
        return filteredComments;
    }


    @Override
    public OrderCommentJsonModel getModel() {
        return (OrderCommentJsonModel) model;
    }

    @Override
    public void onEvent(int what, Object cookie) {

    }


    @Override
    public OrderCommentJsonModel createModel() {
        return new OrderCommentJsonModel();
    }

    @Override
    public void setupResponse(int action, int err, HashMap map) {

    }

    // Star rating (half stars allowed) to a score from 0 to 10
    public final int ratingToScore(float float_r) {
        // Multiplies by 20, then divides by 10, which doubles and truncates: 3.5 stars gives 35,
        // then 70, then 7.
        float_r *= 10;
        float_r *= 2;
        return (int) (float_r/10);
    }
    public final void showTagOptions(int level) {
        // Returns before the options have loaded, leaving the boxes as they are.
        if (null == commentOptions || 0 == commentOptions.size()) {
            return;
        }
        List<String> values = commentOptions.get(level);
        // Fills at most four boxes, one per value, and unchecks each one so tags from an earlier
        // level are not kept; two values for a level fill boxes 0 and 1.
        for (int i = 0; i < ((values.size() > 4) ? 4 : values.size()); ++i) {
            String v = values.get(i);
            CheckBox box = tagBoxes.get(i);
            box.setText(v);
            box.setChecked(false);
            box.setVisibility(View.VISIBLE);
        }
        // Hides and unchecks the boxes beyond the value count, so with two values boxes 2 and 3
        // disappear; with more than four values this loop does not run.
        for (int i = values.size(); i < tagBoxes.size(); ++i) {
            tagBoxes.get(i).setChecked(false);
            tagBoxes.get(i).setVisibility(View.GONE);
        }
    }
    public final void updateRatingLevel(float float_r) {
        int int_r = ratingToScore(float_r);
        scoreLayout.setVisibility(View.VISIBLE);
        scoreView.setText(String.format(Locale.CHINA, "%d", int_r));
        optionsLayout.setVisibility(View.VISIBLE);
        // Each pair of scores maps to one level key: 4.5 stars gives score 9 and level 5. Score 0
        // falls to the default, which restores the prompt and hides the score and tags.
        switch (int_r) {
            case 1:
            case 2:
                levelView.setText("不能忍");
                showTagOptions(1);
                break;
            case 3:
            case 4:
                levelView.setText("不满意");
                showTagOptions(2);
                break;
            case 5:
            case 6:
                levelView.setText("合格");
                showTagOptions(3);
                break;
            case 7:
            case 8:
                levelView.setText("满意");
                showTagOptions(4);
                break;
            case 9:
            case 10:
                levelView.setText("完美");
                showTagOptions(5);
                break;
            default:
                levelView.setText("请滑动星星评价，支持半星");
                scoreLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.GONE);
                break;
        }
    }

    public final void showProductComments() {
        List<CsOrderItem> items = order.getOrderItems();
        // Product rows appear only when the order has items and its type is null or 1; otherwise
        // submission needs only the order rating.
        if (!EmptyUtils.isEmpty(items) && (null == order.getType() || order.getType() == (byte)1)) {
            productCommentLayout.setVisibility(View.VISIBLE);

            // Each draft starts with rating 0 and empty text, so filterValidComments drops it
            // unless the user rates that product.
            productComments = new ArrayList<>();
            for (CsOrderItem item: items) {
                CsProductComment gpComment = new CsProductComment();
                gpComment.setCustomerName(order.getCustomerName());
                gpComment.setDescription("");
                gpComment.setRating((byte)0);
                CsProduct product = item.getProduct();
                gpComment.setProductId(product.getId());
                gpComment.setOrderId(order.getId());
                gpComment.setMerchantId(product.getMerchantId());
                gpComment.setProductName(product.getName());

                productComments.add(gpComment);
            }

            for (int i = 0; i < productComments.size(); ++i) {
                CsProductComment comment = productComments.get(i);
                @SuppressLint("InflateParams") final RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_product_comment, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                commentContainer.addView(itemLayout, lp);
                TextView productName = (TextView) itemLayout.findViewById(R.id.tv_product_name);
                final RelativeLayout comment_edit_layout = (RelativeLayout) itemLayout.findViewById(R.id.rl_comment);
                final EditText editText = (EditText) itemLayout.findViewById(R.id.et_comment);
                // The row's EditText and RatingBar both carry the same draft comment as their tag,
                // so their listeners write straight into productComments.
                editText.setTag(comment);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        CsProductComment pComment = (CsProductComment)editText.getTag();
                        pComment.setDescription(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                RatingBar ratingBar = (RatingBar) itemLayout.findViewById(R.id.rb_order_comment);
                ratingBar.setTag(comment);
                // 监听RatingBar星级改变的监听事件
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating,
                                                boolean fromUser) {
                        CsProductComment pComment = (CsProductComment) ratingBar.getTag();
                        // Product ratings are truncated to whole stars: 3.5 becomes 3, and 0.5
                        // becomes 0, which filterValidComments then drops.
                        pComment.setRating((byte)((int)rating));

                        // Keeps only one row's comment box open at a time: rating another row
                        // hides the box of the row remembered in selectedCommentLayout.
                        if (selectedCommentLayout != itemLayout) {
                            if (null != selectedCommentLayout) {
                                RelativeLayout old = (RelativeLayout) selectedCommentLayout.findViewById(R.id.rl_comment);
                                old.setVisibility(View.GONE);
                            }
                            selectedCommentLayout = itemLayout;
                        }
                        comment_edit_layout.setVisibility(View.VISIBLE);
                        // When product rows exist, the submit button is enabled here on a product
                        // rating change; without them, the else branch below enables it at once.
                        OrderEvaluationActivity.this.submitButton.setEnabled(true);
                        // Asks the outer list to re-measure, because the row grew when its comment
                        // box appeared.
                        OrderEvaluationActivity.this.listLayout.requestLayout();
                    }
                });

                productName.setText(comment.getProductName());
            }
        } else {
            submitButton.setEnabled(true);
            productCommentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // An order rating is required; with none, a message is shown and nothing is sent.
                if (ratingBar.getRating() > 0) {
                    // Resets the order state to pending for this attempt before sending.
                    orderCommentState = 0;
                    List<String> tagList = new ArrayList<>();
                    for (CheckBox box : tagBoxes) {
                        if (box.isChecked()) {
                            tagList.add(box.getText().toString());
                        }
                    }

                    // Sends the doubled score (0 to 10) rather than the raw stars, together with
                    // the text of every checked tag.
                    getModel().addOrderComment(orderId, (byte)ratingToScore(ratingBar.getRating()),
                            commentInput.getText().toString(), tagList);
                } else {
                    uiHelper.showMsg("请选择评分等级");
                    break;
                }

                // With no rated product, the product side is marked done at once, so
                // tryFinishSubmit waits only on the order comment.
                List<CsProductComment> comments = filterValidComments(productComments);
                if (comments.size() > 0) {
                    productCommentState = 0;
                    getModel().addProductComments(comments);
                } else {
                    productCommentState = 1;
                }
                break;
            case R.id.btn_share:
                share(order);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives 0, which setupData treats as an invalid id.
        orderId = intent.getLongExtra("", 0);

        init(R.layout.activity_order_evaluation);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setupView() {
        getSupportActionBar().hide();
        setupTitleOnly("订单分享", true);

        titleView = (TextView) findViewById(R.id.tv_sub_title);
        FrameLayout layout = (FrameLayout) findViewById(R.id.container2);

        deliverNameView = (TextView) findViewById(R.id.tv_deliverName);
        levelView = (TextView) findViewById(R.id.tv_comment_level);
        scoreView = (TextView) findViewById(R.id.tv_comment_score);
        ratingBar = (RatingBar) findViewById(R.id.rb_order_comment);
        tagBox1 = (CheckBox) findViewById(R.id.cb_t1);
        tagBox2 = (CheckBox) findViewById(R.id.cb_t2);
        tagBox3 = (CheckBox) findViewById(R.id.cb_t3);
        tagBox4 = (CheckBox) findViewById(R.id.cb_t4);
        // Tag boxes start hidden; showTagOptions reveals them once both a level and the options
        // are known.
        tagBox1.setVisibility(View.GONE);
        tagBox2.setVisibility(View.GONE);
        tagBox3.setVisibility(View.GONE);
        tagBox4.setVisibility(View.GONE);
        tagBoxes = new ArrayList<>();
        tagBoxes.add(tagBox1);
        tagBoxes.add(tagBox2);
        tagBoxes.add(tagBox3);
        tagBoxes.add(tagBox4);

        commentInput = (EditText) findViewById(R.id.et_comment);
        optionsLayout = (LinearLayout) findViewById(R.id.ll_options);
        submitButton = (Button) findViewById(R.id.btn_commit);
        submitButton.setOnClickListener(this);
        shareImageView = (ImageView) findViewById(R.id.btn_share);
        shareImageView.setOnClickListener(this);

        listLayout = (LinearLayout) findViewById(R.id.ll_content);
        scoreLayout = (LinearLayout) findViewById(R.id.ll_score_layout);
        commentContainer = (LinearLayout) findViewById(R.id.ll_comment_container);
        productCommentLayout = (LinearLayout) findViewById(R.id.ll_products_comment);

        // Every change to the order rating refreshes the score, the level text and the tag boxes.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                OrderEvaluationActivity.this.updateRatingLevel(rating);
            }
        });


        // This initial state matches the score-0 case of updateRatingLevel.
        levelView.setText("请滑动星星评价，支持半星");
        scoreLayout.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);
    }

    @Override
    public void setupData() {
        // Rejects a null or zero id with a message and closes the screen; otherwise starts the
        // load chain that ends in showProductComments.
        if (EmptyUtils.isEmpty(orderId) || orderId == 0) {
            uiHelper.showMsg("订单号错误");
            OrderEvaluationActivity.this.finish();
        } else {
            getModel().loadOrderDetail(orderId);
        }
    }

    public final void share(CsOrder order) {
        // Share parameters are fetched once through ShareInfoTask and cached in shareContent, so
        // later taps share directly.
        if (null != shareContent) {
            ShareManager.getInstance().shareWithTitle(this, "",
                    shareContent, 3, null);
        } else {
            new ShareInfoTask(order.getId(), new ShareInfoTask.ShareInfoCallback() {
                @Override
                public void onShareInfoReady(ShareParams shareParams, CsGetShareInfoResponse shareInfoResponse) {
                    // A null result leaves the cache empty, so the next tap tries fetching again.
                    if (null != shareParams) {
                        shareContent = shareParams;
                        ShareManager.getInstance().shareWithTitle((Activity) mContext, "",
                                shareContent, 3, null);
                    } else {
                        uiHelper.showMsg("分享失败");
                    }
                }
            }).execute();
        }
    }
}
