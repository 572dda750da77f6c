/*
 * Lets a customer rate a finished order and, when the order type allows, each of its products,
 * then submits both ratings through background tasks. The order comes from the launching intent,
 * either whole or as an id that OrderDetailTask fetches. bindOrder then wires all the views and
 * starts CommentOptionsLoadTask. That load fills the per-star option lists, the share image and
 * the hint text, and resets the form to zero stars. Pressing submit starts up to two independent
 * tasks. Each records 1 or -1 in its own status field, and onSubmitFinished acts only once neither
 * status is still 0.
 */
package com.fennetor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.utils.utilcode.util.ScreenUtils;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsGetOrderDetailRequest;
import com.fennetor.protocol.CsGetShareInfoResponse;
import com.welrotra.datatype.ProductComment;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fennetor.activity.OrderRequirementActivity.CommentOption;
import app.action.CommentOptionsAction;
import com.bumptech.glide.Glide;
import app.action.AddOrderCommentAction;
import app.action.ProtocolAction;
import app.action.AddProductCommentAction;
import app.common.UserManager;
import app.share.ShareParams;
import app.task.ShareInfoTask;
import app.share.ShareManager;

public class OrderCommentActivity extends BaseActionBarActivity {
    private RatingBar qualityBar;
    private EditText commentEdit;
    private Button submitButton;
    private RelativeLayout statusLayout;
    private TextView statusText;
    private TextView qualityText;
    private TextView titleText;
    private TextView descText;
    /**
     * Product row whose comment box is currently open. Rating another row or changing the order
     * rating collapses it, so at most one row box shows at a time.
     */
    RelativeLayout focusedItemLayout = null;
    /**
     * One entry per order item, built in bindOrder with rating 0. The row widgets hold these same
     * objects as tags and write their rating and text straight into them.
     */
    List<ProductComment> productComments;
    /**
     * Option texts keyed by star count, filled by CommentOptionsLoadTask. While this is null or
     * empty, the order rating bar ignores changes.
     */
    private Map<Integer, List<String>> commentOptionsByStar = null;
    Order order;
    ImageView shareImageView;
    /**
     * Order rating as a whole star count. It stays null until the user rates, and submit skips the
     * order comment while it is null or 0.
     */
    private Byte quality;
    /**
     * Share data cached after the first successful fetch in shareOrder.
     */
    private ShareParams shareInfo;
    CommentOptionAdapter optionAdapter;
    private LinearLayout productCommentsLayout;
    LinearLayout productCommentLayout;
    LinearLayout bottomContentLayout;
    GridView optionGrid;
    LinearLayout orderCommentLayout;
    View bottomGap;
    /**
     * Backs optionAdapter. Grid clicks toggle its entries in place, and updateForQuality replaces
     * them with the options for the chosen star.
     */
    private ArrayList<CommentOption> options = new ArrayList<>();
    private String[] deliverHints;
    /**
     * Submit progress for each half: 0 while pending, 1 when sent successfully or when there was
     * nothing to send, and -1 when the server returned a non-zero status.
     */
    private int orderSubmitStatus = 0;
    private int productSubmitStatus = 0;
    /**
     * Read from the intent extra, with -1 when absent. It is then replaced by the order's own id
     * once an order is bound.
     */
    private Long orderId;
    ImageView deliverHeadImage;
    LayoutInflater inflater;

    /**
     * Fetches comment options for the order off the main thread and shows a loading message until
     * the result arrives. bindOrder starts it with a single parameter map.
     */
    class CommentOptionsLoadTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] parms) {
            return loadCommentOptions((Map<String, Object>[]) parms);
        }

        protected void onPostExecute(Object result) {
            onCommentOptionsLoaded((Map<String, Object>) result);
        }


        protected void onPreExecute() {
            showProgressMessage("加载中");
            super.onPreExecute();
        }

        /**
         * Only the first map is used; with none given the result is null.
         */
        protected Map<String, Object> loadCommentOptions(Map<String, Object>[] parms) {
            if (parms == null || parms.length == 0)
                return null;

            Map<String, Object> parm = parms[0];
            return CommentOptionsAction.create().execute(parm);
        }

        @SuppressWarnings("unchecked")
        protected void onCommentOptionsLoaded(Map<String, Object> result) {
            hideProgress();
            // STATUS 0 means success. Any other value leaves the options map null, so the order
            // rating bar stays inert.
            int responseCode = (Integer) result.get("STATUS");
            if (responseCode == 0) {
                commentOptionsByStar = (Map<Integer, List<String>>) result.get("COMMENT_OPTIONS_BY_STAR");
                String imageUrl = (String) result.get("WX_SHARE_IMAGE_URL");
                if (TextUtils.isEmpty(imageUrl)) {
                    shareImageView.setVisibility(View.GONE);
                } else {
                    shareImageView.setVisibility(View.VISIBLE);
                    Glide.with(OrderCommentActivity.this)
                            .load(imageUrl)
                            .into(shareImageView);
                    shareImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareOrder(order);
                        }
                    });
                }
                // For a Daojia order the server tip is not applied, which keeps the service text
                // that bindOrder set.
                if (!order.getIsDaojia()) {
                    String commentTip = (String) result.get("COMMENT_TIP");
                    if (!TextUtils.isEmpty(commentTip))
                        descText.setText(commentTip);
                }
                // Resets the form to its zero-star state now that options exist: hint 0 is shown,
                // and the comment box, gap and option grid are hidden.
                updateForQuality(0.0f);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * A serialized ORDER extra wins over ORDER_ID. With only an id, the order is fetched first and
     * bound when the fetch succeeds. With neither, the activity shows a toast and returns before
     * setting the title.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.order_comment);
        deliverHints = getResources().getStringArray(R.array.comment_delever_hints);

        Intent intent = getIntent();
        order = (Order) intent.getSerializableExtra("ORDER");
        orderId = intent.getLongExtra("ORDER_ID", -1);
        if (order != null) {
            orderId = order.getId();
            bindOrder(order);
        } else if (orderId >= 0) {
            new OrderDetailTask(orderId).execute(new Void[0]);
        } else {
            Toast.makeText(this, "订单不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        setActionBarTitle("评价");
    }

    /**
     * Truncates the rating to whole stars and uses the result both as an index into deliverHints
     * and as a key into commentOptionsByStar. For example, a rating of 4.0 gives progress 4: the
     * code shows deliverHints[4] if it exists and is non-empty, and swaps in the option list
     * stored under 4.
     */
    void updateForQuality(float quality) {
        int progress = (int) quality;
        if (deliverHints != null && progress < deliverHints.length) {
            String text = deliverHints[progress];
            if (text != null && text.length() > 0) {
                qualityText.setText(text);
            }
        }
        // Zero stars hides the free-text box, the gap and the option grid. bottomContentLayout is
        // only ever made visible here, never hidden.
        if (progress == 0) {
            commentEdit.setVisibility(View.GONE);
            bottomGap.setVisibility(View.GONE);
            optionGrid.setVisibility(View.GONE);
        } else {
            bottomContentLayout.setVisibility(View.VISIBLE);
            commentEdit.setVisibility(View.VISIBLE);
            bottomGap.setVisibility(View.VISIBLE);
            optionGrid.setVisibility(View.VISIBLE);
            if (commentOptionsByStar != null) {
                List<String> optionsForStar = commentOptionsByStar.get(progress);
                // When the star has no list, the previous options and their selections stay in
                // place.
                if (optionsForStar != null && optionsForStar.size() > 0) {
                    options.clear();
                    for (String option : optionsForStar) {
                        options.add(new CommentOption(option));
                    }
                    optionAdapter.notifyDataSetChanged();
                }
            }
            // Recomputed after each non-zero rating because the option count may have changed.
            adjustGridHeight(optionGrid);
        }
    }

    public void adjustGridHeight(GridView gridview) {
        CommentOptionAdapter adapter = (CommentOptionAdapter) gridview.getAdapter();
        if (adapter != null) {
            int totalHeight = 0;
            // Sums the heights of the first (getCount()+1)/2 items, one per row of two columns. For
            // example, 6 options give 3 measured rows, and their sum becomes the grid height.
            for (int i = 0; i < (adapter.getCount() + 1) / 2; i++) {
                View childView = adapter.getView(i, null, gridview);
                // Both measure specs are 0, which is UNSPECIFIED, so each item reports its natural
                // height.
                childView.measure(0, 0);
                totalHeight += childView.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = gridview.getLayoutParams();
            // Fixing the layout height to the summed rows makes the grid exactly as tall as its
            // content.
            params.height = totalHeight;
            gridview.setLayoutParams(params);
        }
    }

    /**
     * Reads the field this.order rather than the parameter; both are the same object at each call
     * site here. It looks up the views, sizes the status banner, installs the listeners, starts
     * the option load, and builds one product row per order item.
     */
    private void bindOrder(Order order) {
        if (this.order == null) {
            Toast.makeText(this, "订单不能为空", Toast.LENGTH_SHORT).show();
        } else {
            orderId = this.order.getId();
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            qualityText = (TextView) findViewById(R.id.tv_quality);
            productCommentLayout = (LinearLayout) findViewById(R.id.rl_product_comment);
            statusLayout = (RelativeLayout) findViewById(R.id.comment_order_status_rl);
            ViewGroup.LayoutParams statusLayoutParams = statusLayout.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth();
            // The banner height keeps a 128:750 ratio to the screen width. A 1080-pixel-wide
            // screen gives 1080*128/750 = 184 pixels after integer division.
            int layoutHeight = screenWidth * 128 / 750;
            // Creates new params when the view has none, so the computed height is always applied.
            if (statusLayoutParams == null) {
                statusLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
            } else {
                statusLayoutParams.height = layoutHeight;
            }
            statusLayout.setLayoutParams(statusLayoutParams);
            statusText = (TextView) findViewById(R.id.comment_order_status_tv);
            submitButton = (Button) findViewById(R.id.comment_submit_btn);
            shareImageView = (ImageView) findViewById(R.id.comment_share_bottom_iv);
            deliverHeadImage = (ImageView) findViewById(R.id.comment_deliver_head_iv);
            if (this.order.getDeliverUser() != null && !TextUtils.isEmpty(this.order.getDeliverUser().getSmallPhotoUrl())) {
                Glide.with(this)
                        .load(this.order.getDeliverUser().getSmallPhotoUrl()).into(deliverHeadImage);
            }
            bottomContentLayout = (LinearLayout) findViewById(R.id.comment_bottom_content_ll);


            qualityBar = (RatingBar) findViewById(R.id.rb_quality);
            qualityBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating,
                                            boolean fromUser) {
                    // Ratings made before the option load succeeds are dropped: quality stays
                    // unset and the form is not updated.
                    if (commentOptionsByStar == null || commentOptionsByStar.size() == 0)
                        return;
                    // The byte cast keeps whole stars only, so 3.5 would be stored as 3.
                    quality = (byte) rating;
                    updateForQuality(rating);

                    // Changing the order rating collapses any open product comment box.
                    if (focusedItemLayout != null) {
                        RelativeLayout commentLayout = (RelativeLayout) focusedItemLayout.findViewById(R.id.ll_comment);
                        commentLayout.setVisibility(View.GONE);
                    }
                }
            });

            commentEdit = (EditText) findViewById(R.id.et_comment);
            orderCommentLayout = (LinearLayout) findViewById(R.id.ll_order_comment);
            bottomGap = findViewById(R.id.deliver_comment_bottom_gap);

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order comment is sent only with a positive rating. Otherwise its half
                    // counts as done at once.
                    if (quality != null && quality > 0) {
                        orderSubmitStatus = 0;
                        Map<String, Object> parm = new HashMap<String, Object>();
                        parm.put("ORDER_ID", orderId);
                        parm.put("QUALITY", quality);
                        // Only options the user toggled on are sent, as their texts.
                        List<String> selectedOptions = new ArrayList<String>();
                        for (CommentOption option : options) {
                            if (option.selected)
                                selectedOptions.add(option.text);
                        }
                        parm.put("COMMENT_OPTIONS", selectedOptions);
                        String comment = commentEdit.getText()
                                .toString();
                        // Free text is added only when it is not blank, so the key is absent
                        // otherwise.
                        if (!UserManager.isBlank(comment))
                            parm.put("COMMENT", comment);
                        new OrderCommentSubmitTask().execute(
                                new Map[]{parm});

                    } else
                        orderSubmitStatus = 1;
                    // Product comments with rating 0 are dropped. For example, an order with three
                    // products of which one was rated sends a list of one.
                    List<ProductComment> availableComments = filterRatedComments(productComments);
                    // With nothing rated, the product half counts as done without a request.
                    if (availableComments .size() > 0) {
                        productSubmitStatus = 0;
                        Map<String, Object> parm = new HashMap<String, Object>();
                        parm.put("PRODUCT_COMMENTS", availableComments);
                        parm.put("USER_ID", UserManager.getCurrentUser()
                                .getId());
                        new ProductCommentSubmitTask().execute(
                                new Map[]{parm});
                    } else
                        productSubmitStatus = 1;

                }

                private List<ProductComment> filterRatedComments(List<ProductComment> productComments) {
                    List<ProductComment> result = new ArrayList<>();
                    for (ProductComment productComment: productComments) {
                        if (productComment.getRating()>0)
                            result.add(productComment);
                    }
                    return result;
                }
            });

            optionGrid = (GridView) findViewById(R.id.gridview);
            optionAdapter = new CommentOptionAdapter(this, options);
            optionGrid.setAdapter(optionAdapter);
            optionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View v,
                                        int position, long id) {
                    // Guards against positions outside the current option list before toggling the
                    // selection.
                    if (position >= 0 && position < options.size()) {
                        CommentOption option = options.get(position);
                        option.selected = !option.selected;
                        optionAdapter.notifyDataSetChanged();
                    }
                }

            });

            // The request for comment options carries the order and user ids, a fixed ORDER_STATUS
            // byte of 2 and the order type.
            Map<String, Object> parm = new HashMap<String, Object>();
            Long userId = UserManager.getCurrentUser().getId();
            parm.put("ORDER_ID", orderId);
            parm.put("USER_ID", userId);
            parm.put("ORDER_STATUS", (byte) 2);
            parm.put("ORDER_TYPE", this.order.getType());
            new CommentOptionsLoadTask().execute(new Map[]{parm});
            productCommentsLayout = (LinearLayout) findViewById(R.id.ll_product_comments);
            List<OrderItem> orderItems = this.order.getOrderItems();
            productComments = new ArrayList<ProductComment>();
            // Without items the list stays empty, so no product rows are built below.
            if (orderItems != null)
            for (OrderItem orderItem : orderItems) {
                ProductComment productComment = new ProductComment();
                productComment.setCustomerName(this.order.getCustomerName());
                productComment.setDescription("");
                productComment.setRating((byte) 0);
                Product product = orderItem.getProduct();
                productComment.setProductId(product.getId());
                productComment.setOrderId(this.order.getId());
                productComment.setMerchantId(product.getMerchantId());
                productComment.setProductName(product.getName());
                productComments.add(productComment);

            }

            //无商品不评论
            if (orderItems == null || orderItems.isEmpty()) {
                // Enables submit and hides the product section, because no row exists whose rating
                // could enable it.
                submitButton.setEnabled(true);
                findViewById(R.id.rl_product_comment).setVisibility(View.GONE);
            }
            for (int i = 0; i < productComments.size(); i++) {
                ProductComment productComment = productComments.get(i);

                final RelativeLayout layout = (RelativeLayout) inflater
                        .inflate(R.layout.product_comment_item, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                productCommentsLayout.addView(layout, lp);
                TextView productName = (TextView) layout
                        .findViewById(R.id.tv_product_name);
                final RelativeLayout commentLayout = (RelativeLayout) layout
                        .findViewById(R.id.ll_comment);
                final EditText editText = (EditText) layout.findViewById(R.id.et_comment);
                // The tag ties this field to its ProductComment, so the watcher writes into the
                // right entry.
                editText.setTag(productComment);
                editText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                        ProductComment productComment = (ProductComment) editText.getTag();
                        productComment.setDescription(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // A null or 1 order type keeps product comments visible; any other type hides them
                // and enables submit. Because the check sits inside the loop, it runs only when
                // the order has items.
                if (this.order.getType() == null
                        || this.order.getType().byteValue() == 1) {
                    productCommentLayout.setVisibility(View.VISIBLE);
                } else {// 不需要提交具体商品评论
                    submitButton.setEnabled(true);
                    productCommentLayout.setVisibility(View.GONE);
                    productCommentsLayout.setVisibility(View.GONE);
                }

                // This per-row bar shadows the order rating field and edits only this row's
                // ProductComment through its tag.
                RatingBar qualityBar = (RatingBar) layout.findViewById(R.id.rb_quality);
                qualityBar.setTag(productComment);
                qualityBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating,
                                                boolean fromUser) {
                        ProductComment productComment = (ProductComment) ratingBar.getTag();
                        productComment.setRating((byte) rating);
                        // Switching rows collapses the previously open box and records this row as
                        // focused. The order comment layout is then laid out again to fit the
                        // expanded box.
                        if (focusedItemLayout != layout) {
                            if (focusedItemLayout != null) {
                                RelativeLayout commentLayout = (RelativeLayout) focusedItemLayout.findViewById(R.id.ll_comment);
                                commentLayout.setVisibility(View.GONE);
                            }
                            focusedItemLayout = layout;
                        }
                        commentLayout.setVisibility(View.VISIBLE);
                        submitButton.setEnabled(true);
                        orderCommentLayout.requestLayout();

                    }
                });
                productName.setText(productComment.getProductName());
            }


            descText = (TextView) findViewById(R.id.tv_order_comment_desc);
            // For a Daojia order, the service title and text replace the defaults, the product
            // sections are hidden, and submit is enabled.
            if (this.order.getIsDaojia()) {
                submitButton.setEnabled(true);
                titleText = (TextView) findViewById(R.id.tv_order_comment_title);
                titleText.setText("评价服务");
                descText.setText("您的真实评价会让我们更好地为您服务");
                productCommentsLayout.setVisibility(View.GONE);
                productCommentLayout.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Waits until both halves have left 0. If both are 1, it returns the rating and the current
     * hint text to the caller and hides the form behind the success status. Any -1 shows a retry
     * toast and leaves the form in place, so the user can submit again. For example, an order
     * status of 1 and a product status of -1 gives the toast.
     */
    private void onSubmitFinished() {
        if (orderSubmitStatus == 0 || productSubmitStatus == 0) {
            return;
        }
        hideProgress();
        if (orderSubmitStatus == 1 && productSubmitStatus == 1) {
            Intent data = new Intent();
            data.putExtra("ORDER_QUALITY", qualityBar.getRating());
            data.putExtra("ORDER_COMMENT", qualityText.getText());
            setResult(RESULT_OK, data);
            statusText.setText("订单已评价成功");
            findViewById(R.id.ll_order_comment_main).setVisibility(View.GONE);
        } else if (orderSubmitStatus == -1 || productSubmitStatus == -1) {//评论失败
            Toast.makeText(OrderCommentActivity.this, "提交失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The first tap fetches share data by order id and caches it on success; later taps share the
     * cached data without another fetch. A null result shows a failure toast and caches nothing.
     */
    private void shareOrder(Order order) {
        if (shareInfo != null)
            ShareManager.getInstance().shareWithTitle(this, "", shareInfo, 3, null);
        else {
            ShareInfoTask shareInfoTask = new ShareInfoTask(order.getId(), new ShareInfoTask.ShareInfoCallback() {
                @Override
                public void onShareInfoReady(ShareParams shareInfo, CsGetShareInfoResponse response) {
                    if (shareInfo == null) {
                        Toast.makeText(OrderCommentActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    OrderCommentActivity.this.shareInfo = shareInfo;
                    ShareManager.getInstance().shareWithTitle(OrderCommentActivity.this, "", OrderCommentActivity.this.shareInfo, 3, null);
                }
            });
            shareInfoTask.execute(new Void[0]);
        }
    }

    /**
     * Sends the order rating, the selected options and the optional text. It shows progress from
     * the start until onSubmitFinished hides it.
     */
    class OrderCommentSubmitTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] parms) {
            return submitOrderComment((Map<String, Object>[])parms);
        }

        protected void onPostExecute(Object result) {
            onOrderCommentSubmitted((Map<String, Object>)result);
        }


        protected void onPreExecute() {
            showProgress();
            super.onPreExecute();
        }

        protected Map<String, Object> submitOrderComment(Map<String, Object>[] parms) {
            if (parms == null || parms.length == 0)
                return null;

            Map<String, Object> parm = parms[0];
            return AddOrderCommentAction.getInstance().execute(parm);
        }

        protected void onOrderCommentSubmitted(Map<String, Object> result) {
            // STATUS 0 marks success and anything else failure. onSubmitFinished then checks
            // whether the product half has also finished.
            int responseCode = (Integer) result.get("STATUS");
            if (responseCode == 0)
                orderSubmitStatus = 1;
            else
                orderSubmitStatus = -1;
            super.onPostExecute(result);
            onSubmitFinished();
        }
    }
    /**
     * Sends only the rated product comments with the current user id. It shows no progress of its
     * own and relies on onSubmitFinished to hide any progress shown.
     */
    class ProductCommentSubmitTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] parms) {
            return submitProductComments((Map<String, Object>[])parms);
        }

        protected void onPostExecute(Object result) {
            onProductCommentsSubmitted((Map<String, Object>)result);
        }


        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Map<String, Object> submitProductComments(Map<String, Object>[] parms) {
            if (parms == null || parms.length == 0)
                return null;

            Map<String, Object> parm = parms[0];
            return AddProductCommentAction.getInstance().execute(parm);
        }

        protected void onProductCommentsSubmitted(Map<String, Object> result) {
            int responseCode = (Integer) result.get("STATUS");
            if (responseCode == 0)
                productSubmitStatus = 1;
            else
                productSubmitStatus = -1;
            super.onPostExecute(result);
            onSubmitFinished();
        }
    }

    /**
     * Loads the full order when only its id was passed in, then binds it on the main thread.
     */
    class OrderDetailTask extends AsyncTask {
        /**
         * Its own copy of the id, set in the constructor, which shadows the activity's field.
         */
        private Long orderId = null;

        public OrderDetailTask(Long orderId) {
            super();
            this.orderId = orderId;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] parms) {
            return fetchOrderDetail((Void[])parms);
        }

        protected Map<String, Object> fetchOrderDetail(Void[] params) {
            Map<String, Object> parm = new HashMap<String, Object>();
            ProtocolAction api = app.action.OrderDetailTask.getLongitude();
            parm.put("ORDER_ID", orderId);
            // Requests the customer's view of the order detail.
            parm.put("SEARCH_DETAIL_TYPE", CsGetOrderDetailRequest.Type.Customer);
            return api.execute(parm);
        }

        @Override
        protected void onPostExecute(Object result) {
            Map<String, Object> data = (Map<String, Object>)result;
            handleOrderDetail(data);
        }

        /**
         * Binds only on STATUS 0. On any other status the screen stays unbound and no message is
         * shown.
         */
        protected void handleOrderDetail(Map<String, Object> data) {
            int responseCode = (Integer) data.get("STATUS");
            if (responseCode == 0) {
                order = (Order) data.get("ORDER");
                bindOrder(order);
            }
        }
    }

}
