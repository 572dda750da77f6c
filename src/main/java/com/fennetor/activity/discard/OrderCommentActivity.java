/*
 * Lets a customer rate a finished order overall, and rate and describe each of its products, then
 * sends both sets of ratings at the same time. onCreate takes the order from the intent or fetches
 * it by ID with OrderDetailTask, and bindOrder wires the views, builds one ProductComment per
 * order item and starts LoadCommentConfigTask. That task's star-keyed option lists drive
 * applyRating whenever the overall rating changes. The submit button starts SubmitOptionsTask and
 * SubmitProductCommentsTask; each records its outcome in a state field and calls
 * checkSubmitComplete, which acts once both states are decided.
 */
package com.fennetor.activity.discard;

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
import com.hyphenate.chatlinqu.R;
import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.protocol.CsGetOrderDetailRequest;
import com.fennetor.protocol.CsGetShareInfoResponse;
import com.welrotra.datatype.ProductComment;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

import app.action.AddOrderCommentAction;
import app.action.AddProductCommentAction;
import app.action.CommentOptionsAction;
import app.action.ProtocolAction;
import app.task.ShareInfoTask;
import app.list.adapter.ImageTextAdapter;
import app.common.UserManager;
import app.share.ShareManager;
import app.share.ShareParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCommentActivity extends BaseActionBarActivity {
    public RelativeLayout headerLayout;
    public TextView statusText;
    public Button submitButton;
    public LinearLayout commentSection;
    public EditText commentInput;
    public GridView optionsGrid;
    //holds top level view for current expanded product
    public RelativeLayout ratedProductLayout;
    /**
     * The order being rated; bindOrder and the tasks read this field, so it must be set before
     * bindOrder is called.
     */
    public Order orderPojo;
    /**
     * Holds -1 when the intent carries no ID; when an order object is passed, that order's own ID
     * replaces the intent value.
     */
    public Long orderId;//holds order ID value
    public View optionsPanel;
    public TextView ratingLabel;
    public RatingBar overallRating;
    public LinearLayout productSection;
    /**
     * Backing list shared with optionsAdapter; applyRating clears and refills it in place for the
     * chosen star count, and the submit handler reads the checked entries from it.
     */
    public ArrayList<ImageTextAdapter.ImageTextItem> optionPojos = new ArrayList<ImageTextAdapter.ImageTextItem>();
    /**
     * One entry per order item, built in bindOrder with rating 0; rating bars and text watchers
     * write into these objects through view tags.
     */
    public List<ProductComment> productComments;
    public LinearLayout productListLayout;
    public LinearLayout productCommentContainer;
    public ImageView shareIcon;
    public ImageView deliverUserAvatar;

    /**
     * Option texts keyed by star count, filled by LoadCommentConfigTask; while this is null or
     * empty, the overall rating listener ignores changes.
     */
    public Map<Integer, List<String>> commentOptions = null;//cache

    public ImageTextAdapter optionsAdapter;
    public String[] ratingLabels;//rating text strings

    public TextView tv_comment_service_title;
    public TextView tvCommentTip;

    public LayoutInflater inflater;
    /**
     * Overall star count as a byte; it stays null until the overall rating changes after the
     * options load, and a null or zero value skips the order comment request.
     */
    public Byte quality;

    /**
     * Outcome of the order comment request: 0 pending, 1 succeeded or nothing to send, -1 failed.
     */
    public int optionsSubmitState = 0;
    /**
     * Same three values for the product comment request; checkSubmitComplete waits until neither
     * field is 0.
     */
    public int productSubmitState = 0;

    /**
     * Cached share parameters, so later share taps reuse them without running another
     * ShareInfoTask.
     */
    public ShareParams shareContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_ordercomment);
        ratingLabels = getResources().getStringArray(R.array.quality_status);
        Intent intent = getIntent();

        // An ORDER extra takes priority; ORDER_ID defaults to -1, so a missing ID falls through to
        // the toast branch.
        orderPojo = (Order) intent.getSerializableExtra("ORDER");
        orderId = intent.getLongExtra("ORDER_ID", -1L);

        if (orderPojo != null) {
            orderId = orderPojo.getId();
            bindOrder(orderPojo);
        } else if (orderId >= 0) {
            //load the order by its ID
            new OrderDetailTask(orderId).execute();
        } else {
            // Neither source gave an order, so the screen stays unbound and the method returns
            // before the title is set.
            Toast.makeText(this, "订单不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        setActionBarTitle("评价");
    }


    /**
     * Called after each submit task finishes and does nothing until both states are non-zero, so
     * whichever request finishes second decides the outcome. When both succeed, it returns the
     * overall rating and label text as the activity result and hides the rating area; if either
     * failed, it shows a retry toast and leaves the form in place for another tap.
     */
    public final void checkSubmitComplete() {
        if (optionsSubmitState != 0 && productSubmitState != 0) {
            hideLoading();

            if (optionsSubmitState == 1 && productSubmitState == 1) {
                Intent intent = new Intent();
                intent.putExtra("ORDER_QUALITY", overallRating.getRating());
                intent.putExtra("ORDER_COMMENT", ratingLabel.getText());
                setResult(RESULT_OK, intent);
                statusText.setText("订单已评价成功");
                findViewById(R.id.ratedStatusLayout).setVisibility(View.GONE);
            } else if (optionsSubmitState == -1 || productSubmitState == -1) {
                Toast.makeText(this, "提交失败，请重试", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Builds the whole form from the orderPojo field rather than the parameter, so OrderDetailTask
     * assigns the field before calling this.
     */
    public final void bindOrder(Order order) {
        if (orderPojo == null) {
            Toast.makeText(this, "订单不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            orderId = orderPojo.getId();
        }

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ratingLabel = (TextView) findViewById(R.id.ratinglabel);
        productSection = (LinearLayout) findViewById(R.id.productLayout);

        // 动态设置headerlayout高度为0.17f比例
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        // The header height scales with screen width at 128/750; for a 1080-pixel-wide screen,
        // 1080 * 128 / 750 = 184 after integer division.
        int height = ScreenUtils.getScreenWidth() * 128 / 750;
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        headerLayout.setLayoutParams(layoutParams);
        statusText = (TextView) findViewById(R.id.statusText);
        submitButton = (Button) findViewById(R.id.submitButton);
        shareIcon = (ImageView) findViewById(R.id.ivShare);
        deliverUserAvatar = (ImageView) findViewById(R.id.deliveruser_iv);
        if (orderPojo.getDeliverUser() != null && !TextUtils.isEmpty(orderPojo.getDeliverUser().getSmallPhotoUrl())) {
            com.bumptech.glide.Glide.with(this).load(orderPojo.getDeliverUser().getSmallPhotoUrl()).into(deliverUserAvatar);
        }

        commentSection = (LinearLayout) findViewById(R.id.commentSection);

        overallRating = (RatingBar) findViewById(R.id.orderrating);
        overallRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean arg2) {
                // Ignores rating changes until the comment options have loaded, so quality stays
                // null and no order comment is sent for a rating made earlier.
                if (commentOptions == null || commentOptions.size() == 0) {
                    return;
                }
                // The float rating is truncated, so 4.0 becomes 4.
                quality = (byte) rating;
                applyRating(rating);

                // Changing the overall rating collapses any open product detail panel.
                if (ratedProductLayout != null) {
                    ((RelativeLayout) ratedProductLayout.findViewById(R.id.ratingDetail)).setVisibility(View.GONE);
                }
            }
        });

        commentInput = (EditText) findViewById(R.id.commentInput);
        productListLayout = (LinearLayout) findViewById(R.id.productListLayout);
        optionsPanel = findViewById(R.id.optionsBlock);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //quality tip is optional
                if (quality != null && quality > 0) {
                    // Marks the order request as pending before starting it. The task's
                    // onPostExecute runs on the main thread after this handler returns, so both
                    // states are set for this tap before either result is checked.
                    optionsSubmitState = 0;
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("ORDER_ID", orderId);
                    params.put("QUALITY", quality);

                    // Only the options the user toggled on are sent, as their display text.
                    List<String> commentItems = new ArrayList<String>();
                    for (ImageTextAdapter.ImageTextItem item : optionPojos) {
                        if (item.checked) {
                            commentItems.add(item.text);
                        }
                    }

                    params.put("COMMENT_OPTIONS", commentItems);

                    String commentText = commentInput.getText().toString();
                    // A blank free-text comment is left out of the request.
                    if (!UserManager.isBlank(commentText)) {
                        params.put("COMMENT", commentText);
                    }

                    new SubmitOptionsTask().execute(params);
                } else {
                    // No overall rating means there is nothing to send for the order, which counts
                    // as success.
                    optionsSubmitState = 1;
                }

                // Only products rated above zero are submitted; for example, with three items of
                // which one was rated 3, the list holds that one comment.
                List<ProductComment> commentList = filterRatedComments(productComments);

                if (commentList.size() > 0) {
                    productSubmitState = 0;
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("PRODUCT_COMMENTS", commentList);

                    params.put("USER_ID", UserManager.getCurrentUser().getId());
                    new SubmitProductCommentsTask().execute(params);
                } else {
                    // Having no rated products also counts as success.
                    productSubmitState = 1;
                }
            }

            // Returns a new list and leaves the source list unchanged; any item whose rating is 0
            // is dropped.
            public final List<ProductComment> filterRatedComments(
                    List<ProductComment> productComments) {
                List<ProductComment> newList = new ArrayList<ProductComment>();

                for (ProductComment item : productComments) {
                    if (item.getRating() > 0) {
                        newList.add(item);
                    }
                }

                return newList;
            }

        });

        optionsGrid = (GridView) findViewById(R.id.gridview);
        optionsAdapter = new ImageTextAdapter(this, optionPojos);
        optionsGrid.setAdapter(optionsAdapter);
        optionsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Guards against positions outside the shared list, which applyRating may have
                // refilled.
                if (arg2 < 0 || arg2 >= optionPojos.size()) {
                    return;
                }
                ImageTextAdapter.ImageTextItem item = optionPojos.get(arg2);
                //set the status of the selected item
                item.checked = !item.checked;
                //refresh the click effect
                optionsAdapter.notifyDataSetChanged();
            }
        });

        //populate comment options for the specified order
        Map<String, Object> params = new HashMap<String, Object>();
        // Requests the star-keyed comment options for this order, sending the user, the order ID
        // and type, and a fixed ORDER_STATUS.
        Long userId = UserManager.getCurrentUser().getId();
        params.put("ORDER_ID", orderId);
        params.put("USER_ID", userId);
        params.put("ORDER_STATUS", (byte) 2);
        params.put("ORDER_TYPE", orderPojo.getType());
        new LoadCommentConfigTask().execute(params);

        productCommentContainer = (LinearLayout)findViewById(R.id.productCommentList);

        //Add product list section last!!!
        List<OrderItem> items = orderPojo.getOrderItems();
        // Each order item gets a ProductComment prefilled with customer, order, product and
        // merchant data; the description starts empty and the rating at 0, so an untouched item is
        // filtered out at submit.
        productComments = new ArrayList<ProductComment>();
        // A null item list is iterated as an empty one.
        for (OrderItem item : items != null ? items : new ArrayList<OrderItem>()) {
            ProductComment comment = new ProductComment();
            comment.setCustomerName(orderPojo.getCustomerName());
            comment.setDescription("");
            comment.setRating((byte) 0);//default zero rating

            Product product = item.getProduct();
            comment.setProductId(product.getId());
            comment.setOrderId(orderPojo.getId());
            comment.setMerchantId(product.getMerchantId());
            comment.setProductName(product.getName());

            productComments.add(comment);
        }

        // With no items there are no product rows, so the button is enabled directly and the
        // product area is hidden.
        if (items == null || items.isEmpty()) {
            submitButton.setEnabled(true);
            findViewById(R.id.productLayout).setVisibility(View.GONE);
        }

        // Inflates one rating row per product comment; each row is added to the container before
        // its views are wired.
        for(int i =0;i<productComments.size();i++)
        {
            final ProductComment comment = productComments.get(i);
            final RelativeLayout layout = (RelativeLayout)inflater.inflate(
                    R.layout.item_rate_product, null);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            productCommentContainer.addView(layout, params1);

            TextView productNameView = (TextView) layout.findViewById(R.id.product_name);
            final RelativeLayout ratingDetail = (RelativeLayout) layout.findViewById(R.id.ratingDetail);
            final EditText commentEdit = (EditText) layout.findViewById(R.id.commentInput);
            // The EditText and the rating bar are both tagged with this row's comment, so their
            // listeners write into the right ProductComment.
            commentEdit.setTag(comment);
            commentEdit.addTextChangedListener(new TextWatcher(){

                @Override
                public void onTextChanged(CharSequence s,
                                          int start, int before, int count) {
                    ProductComment comment = (ProductComment)commentEdit.getTag();
                    // Every change replaces the description with the full current text.
                    comment.setDescription(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

            });

            // A null type or type 1 shows the product section; any other type hides it and enables
            // submit. This check repeats for each row with the same result.
            if (orderPojo.getType() == null || orderPojo.getType().byteValue() == 1) {
                productSection.setVisibility(View.VISIBLE);
            } else {
                submitButton.setEnabled(true);
                productSection.setVisibility(View.GONE);
                productCommentContainer.setVisibility(View.GONE);
            }

            RatingBar productRatingBar = (RatingBar) layout.findViewById(R.id.orderrating);
            productRatingBar.setTag(comment);
            productRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean arg2) {
                    ProductComment comment = (ProductComment) ratingBar.getTag();
                    // Stores the truncated rating in the comment, for example 2.0 becomes 2, which
                    // marks the product for submission.
                    comment.setRating((byte) rating);

                    // Keeps only one product detail panel open: rating a different row hides the
                    // previous row's panel and records this row.
                    if (ratedProductLayout != layout) {//switch to a new layout
                        if (ratedProductLayout != null) {
                            //hide the old one
                            ((RelativeLayout) ratedProductLayout.findViewById(R.id.ratingDetail)).setVisibility(View.GONE);
                        }

                        ratedProductLayout = layout;
                    }

                    ratingDetail.setVisibility(View.VISIBLE);//show comment layout

                    // Rating any product enables the submit button.
                    submitButton.setEnabled(true);
                    productListLayout.requestLayout();
                }
            });

            productNameView.setText(comment.getProductName());
        }

        tvCommentTip = (TextView) findViewById(R.id.tvCommentTip);
        // 如果是到家          改变页面样式
        if (orderPojo.getIsDaojia()) {
            submitButton.setEnabled(true);
            tv_comment_service_title = (TextView) findViewById(R.id.tv_comment_service_title);
            tv_comment_service_title.setText("评价服务");
            tvCommentTip.setText("您的真实评价会让我们更好地为您服务");
            productCommentContainer.setVisibility(View.GONE);
            productSection.setVisibility(View.GONE);
        }

    }

    /**
     * Maps the overall rating to a label and to that star count's option list. The rating is
     * truncated to an index, so 3.5 uses the label and options at index 3. Index 0 hides the
     * input, options panel and grid but leaves the comment section as it is. Any other index shows
     * these views, swaps in that star's options if the cache holds a non-empty list, and resizes
     * the grid.
     */
    public void applyRating(float rating) {
        int index = (int) rating;

        // An index past the end of the label array, or an empty label string, leaves the label
        // unchanged.
        if (ratingLabels != null && index < ratingLabels.length) {
            String str = ratingLabels[index];
            if (str != null && str.length() > 0) {
                ratingLabel.setText(str);
            }
        }

        if (index == 0) {
            commentInput.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
            optionsGrid.setVisibility(View.GONE);
        } else {
            commentSection.setVisibility(View.VISIBLE);
            commentInput.setVisibility(View.VISIBLE);
            optionsPanel.setVisibility(View.VISIBLE);
            optionsGrid.setVisibility(View.VISIBLE);

            if (commentOptions != null) {
                List<String> options = commentOptions.get(index);
                // A missing or empty list for this star keeps the previous options, including
                // their checked state.
                if (options != null && options.size() > 0) {
                    //update the view with corresponding options
                    optionPojos.clear();
                    for (String str : options) {
                        optionPojos.add(new ImageTextAdapter.ImageTextItem(str));
                    }
                    optionsAdapter.notifyDataSetChanged();
                }
            }

            // Resized after every nonzero rating so the grid shows all its rows without scrolling
            // on its own.
            fitGridHeight(optionsGrid);
        }
    }

    //2 columns only
    public void fitGridHeight(GridView grid) {
        // Sets the grid height to the sum of measured row heights, assuming two columns. Items are
        // measured unconstrained with measure(0, 0), and item i stands in for the height of row i.
        ImageTextAdapter adapter = (ImageTextAdapter) grid.getAdapter();
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        // The row count is (count + 1) / 2, so 5 options give 3 rows and items 0 to 2 are
        // measured.
        for (int i = 0; i < (adapter.getCount() + 1) / 2; i++) {
            View listItem = adapter.getView(i, null, grid);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = grid.getLayoutParams();
        params.height = totalHeight;
        grid.setLayoutParams(params);
    }

    /**
     * Fetches the full order by ID in the background as a customer request, then binds it on the
     * main thread.
     */
    public class OrderDetailTask extends AsyncTask<Void, Void, Map<String, Object>> {
        public Long orderId = null;

        public OrderDetailTask(Long orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... args) {
            Map<String, Object> params = new HashMap<String, Object>();

            // The protocol action comes from app.action.OrderDetailTask, not from this inner class
            // of the same name.
            ProtocolAction action = app.action.OrderDetailTask.getLongitude();
            params.put("ORDER_ID", orderId);
            params.put("SEARCH_DETAIL_TYPE", CsGetOrderDetailRequest.Type.Customer);

            return action.execute(params);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            int st = ((Integer) result.get("STATUS")).intValue();

            // Only status 0 binds the order; any other status leaves the screen unbound without a
            // message.
            if (st == 0) {
                //refresh the view
                orderPojo = (Order) result.get("ORDER");
                bindOrder(orderPojo);
            }
        }
    }

    /**
     * Shares with the cached parameters when present. Otherwise it fetches them with ShareInfoTask
     * by order ID, caches them and shares on success, or shows a failure toast when none come
     * back.
     */
    public final void shareOrderInfo(Order orderPojo) {
        if (shareContent != null) {
            ShareManager.getInstance().shareWithTitle(this, "", shareContent, 3, null);
        } else {
            new ShareInfoTask(orderPojo.getId(), new ShareInfoTask.ShareInfoCallback() {
                @Override
                public void onShareInfoReady(ShareParams param, CsGetShareInfoResponse result) {
                    if (param != null) {
                        shareContent = param;
                        ShareManager.getInstance().shareWithTitle(OrderCommentActivity.this, "", shareContent, 3, null);
                    } else {
                        Toast.makeText(OrderCommentActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }).execute();
        }
    }

    /**
     * Sends the order rating, checked options and optional text through AddOrderCommentAction, and
     * shows the loading indicator that checkSubmitComplete later hides.
     */
    public class SubmitOptionsTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {
        @Override
        public void onPreExecute() {
            showLoading();
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Map<String, Object>... args) {
            if (args == null || args.length == 0) {
                return null;
            }
            Map<String, Object> params = args[0];
            return AddOrderCommentAction.getInstance().execute(params);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            // Status 0 marks success and anything else failure; the state is set before
            // checkSubmitComplete reads it.
            int st = ((Integer) result.get("STATUS"));

            if (st == 0) {
                optionsSubmitState = 1;
            } else {
                optionsSubmitState = -1;
            }
            super.onPostExecute(result);
            checkSubmitComplete();
        }
    }

    /**
     * Sends the rated product comments and the user ID through AddProductCommentAction; this task
     * shows no loading indicator of its own.
     */
    public class SubmitProductCommentsTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Map<String, Object>... args) {
            if (args == null || args.length == 0) {
                return null;
            }
            Map<String, Object> params = args[0];
            return AddProductCommentAction.getInstance().execute(params);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            int st = ((Integer) result.get("STATUS"));

            if (st == 0) {
                productSubmitState = 1;
            } else {
                productSubmitState = -1;
            }
            super.onPostExecute(result);
            checkSubmitComplete();
        }
    }


    /**
     * Loads the comment options, share image URL and tip text. On status 0 it caches the options,
     * sets up the share icon and resets the form to zero stars.
     */
    public class LoadCommentConfigTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {
        @Override
        public void onPreExecute() {
            showLoadingMessage("加载中");
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Map<String, Object>... args) {
            if (args == null || args.length == 0) {
                return null;
            }

            Map<String, Object> params = args[0];
            return CommentOptionsAction.create().execute(params);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            // The loading indicator is hidden whatever the status.
            hideLoading();

            int st = ((Integer) result.get("STATUS"));

            if (st == 0) {
                //save comment options
                commentOptions = (Map) result.get("COMMENT_OPTIONS_BY_STAR");
                String shareImgUrl = (String) result.get("WX_SHARE_IMAGE_URL");
                // An empty share image URL hides the share icon; otherwise the image is loaded and
                // a tap starts sharing.
                if (TextUtils.isEmpty(shareImgUrl)) {
                    shareIcon.setVisibility(View.GONE);
                } else {
                    shareIcon.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(OrderCommentActivity.this).load(shareImgUrl).into(shareIcon);
                    shareIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareOrderInfo(orderPojo);
                        }
                    });
                }
                // 如果是到家类型及订单，去掉评价tip语
                if (!orderPojo.getIsDaojia()) {
                    // The returned tip replaces the default text only when getIsDaojia is false
                    // and the tip is non-empty.
                    String tipString = (String) result.get("COMMENT_TIP");
                    if (!TextUtils.isEmpty(tipString)) {
                        tvCommentTip.setText(tipString);
                    }
                }
                // Applies zero stars after the cache is set, which shows the first label and hides
                // the input and options until the user rates.
                applyRating(0);// default 0 star
            }

            super.onPostExecute(result);
        }
    }
}
