/*
 * Shows one merchant's profile, its favourite state and its first three product comments, using
 * three AsyncTasks that each build a parameter map, call a ProtocolAction off the UI thread and
 * apply a result map in which STATUS 0 means success. onCreate resolves merchantId from the
 * intent, then starts GetMerchantTask and GetMerchantProductComments, and both hide the shared
 * loading bar when they finish. GetMerchantTask fills the merchant and favourite fields that the
 * click listeners and ManageFavouriteMerchantTask read later. The favourite button is disabled
 * until that first load succeeds, so the toggle waits until favourite has been assigned.
 */
package com.fennetor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.R;
import com.fennetor.protocol.CsManageFavoriteMerchantRequest;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.ProductComment;
import com.umeng.analytics.MobclickAgent;

import app.core2.ServerSettings;
import app.action.FavoriteMerchantAction;
import app.action.MerchantProfileAction;
import app.action.ProductCommentTask;
import app.common.DateUtils;
import app.common.IntentNavigator;
import app.common.UserManager;
import app.action.ProtocolAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家信息
 *
 */
public class MerchantProfileActivity extends BaseActionBarActivity {

    /**
     * Taken from the intent, and every task is built with this id, so it can be set while merchant
     * is still null.
     */
    public Long            merchantId;

    /**
     * Starts as the intent's MERCHANT extra if one is given, and is replaced by the server copy
     * after a successful GetMerchantTask; the click handlers do nothing while it is null.
     */
    public Merchant        merchant;

    public LinearLayout    contentLayout;

    public ProgressBar     loadingBar;

    public TextView        creditView;

    public TextView        deliverTimeView;

    public TextView        availableTimeView;

    public TextView        descriptionView;

    /**
     * This and descriptionDivider are revealed only when the merchant description is not blank.
     */
    public View                    descriptionTitle;

    public View                    descriptionDivider;

    public ImageView       merchantPhoto;

    public RelativeLayout  merchantLayout;

    /**
     * Holds the comment header views (count, more arrow, more block) and receives one inflated row
     * per loaded comment.
     */
    public LinearLayout commentContainer;

    /**
     * The action bar's right image button; its icon changes only on server-confirmed favourite
     * state.
     */
    public ImageButton     favouriteButton;

    /**
     * Null until GetMerchantTask gets STATUS 0. ManageFavouriteMerchantTask flips it when the task
     * is built, before its request runs, and restores it if that request fails. The icon changes
     * only when the server answers with STATUS 0.
     */
    public Boolean         favourite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init(R.layout.activity_merchant_profile);

        setActionBarTitle("商家详情");

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        loadingBar = (ProgressBar) findViewById(R.id.loading_progress_bar);
        merchantPhoto = (ImageView) findViewById(R.id.merchant_photo_image);
        TextView merchantNameLabel = (TextView) findViewById(R.id.merchant_name_text);
        TextView merchantAddressLabel = (TextView) findViewById(R.id.merchant_address_text);
        TextView merchantTelLabel = (TextView) findViewById(R.id.merchant_tel_text);
        availableTimeView = (TextView) findViewById(R.id.available_time_text);
        descriptionView = (TextView) findViewById(R.id.merchant_description_text);
        descriptionTitle = findViewById(R.id.merchant_description_title);
        descriptionDivider = findViewById(R.id.merchant_description_divider);
        deliverTimeView = (TextView) findViewById(R.id.merchant_deliver_time_text);
        creditView = (TextView) findViewById(R.id.merchant_validate_credit_text);

        merchantLayout = (RelativeLayout) findViewById(R.id.enter_merchant_layout);
        //跳转到商家商品列表
        merchantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only once merchant is known, either from the intent or from the server.
                if (merchant != null) {
                    IntentNavigator.startProduct(MerchantProfileActivity.this, merchant.getId(), merchant.getName());
                }
            }
        });

        //跳转到商家详细信息
        findViewById(R.id.more_merchant_info_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchant != null) {
                    // Opens a web page on ServerSettings.webHost, passing the merchant id as the
                    // mid query parameter.
                    IntentNavigator.startWebView(MerchantProfileActivity.this,
                            "http://" + ServerSettings.webHost + "/h5app/showMerchantInfo.html?mid=" + merchant.getId(),
                            "更多信息", false);
                }
            }
        });

        //点击头像跳转到商品列表
        findViewById(R.id.merchant_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchant != null) {
                    IntentNavigator.startProduct(MerchantProfileActivity.this, merchant.getId(), merchant.getName());
                }

            }
        });

        commentContainer = (LinearLayout)findViewById(R.id.merchant_comment_list_layout_linear);

        // Disabled here and enabled only by a successful GetMerchantTask, because the toggle
        // task's constructor reads favourite, which is null until then.
        favouriteButton = rightImageButton;
        favouriteButton.setEnabled(false);

        // A MERCHANT extra supplies both the object and its id; a MERCHANT_ID extra is checked
        // second and overrides the id if both are present. With neither, merchantId stays null and
        // is sent as it is.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            if (extras.containsKey("MERCHANT")) {
                merchant = (Merchant)extras.getSerializable("MERCHANT");
                merchantId = merchant.getId();
            }
            if (extras.containsKey("MERCHANT_ID")) {
                merchantId = (Long)extras.getSerializable("MERCHANT_ID");
            }
        }

        // Started before the favourite listener is attached; its result sets merchant, favourite
        // and the button state.
        new GetMerchantTask(merchantId).execute();

        // The outline icon marks the not-favourite state until GetMerchantTask or a confirmed
        // toggle switches it.
        setRightImageButton(R.drawable.ic_favorite_outline_white_24dp,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click builds a new task, whose constructor flips favourite before
                        // the request runs.
                        new ManageFavouriteMerchantTask(merchantId).execute();
                    }
                });

        //加载评论
        new GetMerchantProductComments(merchantId,3,0).execute();

        //评论/商品对照
        findViewById(R.id.merchant_comment_tab_layout).setOnClickListener(tabClickListener);
        findViewById(R.id.merchant_product_tab_layout).setOnClickListener(tabClickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page pauses and resumes are reported to the Umeng MobclickAgent for session analytics.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Switches the highlight between the comment tab and the product tab by showing or hiding the
     * underline and each tab's indicator text and swapping the two tab text colours. Selecting the
     * comment tab hides the comment list container, and selecting the product tab shows it.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.merchant_comment_tab_layout:
                    findViewById(R.id.line1).setVisibility(View.VISIBLE);
                    TextView tx1 = (TextView) findViewById(R.id.merchant_comment_tab_text);
                    tx1.setTextColor(Color.parseColor("#ff5555"));
                    findViewById(R.id.store_product_indicator_text).setVisibility(View.GONE);
                    TextView tx2 = (TextView) findViewById(R.id.merchant_product_tab_text);
                    tx2.setTextColor(Color.parseColor("#000000"));
                    findViewById(R.id.merchant_comment_indicator_text).setVisibility(View.VISIBLE);
                    findViewById(R.id.merchant_comment_list_layout_linear).setVisibility(View.GONE);
                    break;
                case R.id.merchant_product_tab_layout:
                    findViewById(R.id.line1).setVisibility(View.GONE);
                    TextView tx3 = (TextView) findViewById(R.id.merchant_comment_tab_text);
                    tx3.setTextColor(Color.parseColor("#000000"));
                    findViewById(R.id.store_product_indicator_text).setVisibility(View.VISIBLE);
                    TextView tx4 = (TextView) findViewById(R.id.merchant_product_tab_text);
                    tx4.setTextColor(Color.parseColor("#ff5555"));
                    findViewById(R.id.merchant_comment_indicator_text).setVisibility(View.GONE);
                    findViewById(R.id.merchant_comment_list_layout_linear).setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    /*
         * 数据加载
         */
    public class GetMerchantProductComments extends AsyncTask<Void, Void, Map<String, Object>> {

        public Long    merchantId;

        public int     pageSize;

        public int     startIndex;

        /**
         * pageSize and startIndex page the comment query; onCreate asks for the first page, with
         * startIndex 0 and pageSize 3.
         */
        public GetMerchantProductComments(Long merchantId,int pageSize,int startIndex) {
            this.merchantId = merchantId;
            this.pageSize = pageSize;
            this.startIndex = startIndex;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... arg0) {
            Map<String, Object> resultMap = null;
            try {
                Map<String, Object> params = new HashMap<String, Object>();

                // Built inside the try, so a failure here also ends in a null result.
                ProtocolAction protocolAction = ProductCommentTask.getLongitude();

                params.put("MERCHANT_ID", merchantId);
                params.put("START_INDEX", startIndex);
                params.put("PAGE_SIZE", pageSize);
                // Asks the server to include TOTAL_COUNT, which onPostExecute shows as the comment
                // count.
                params.put("NEED_TOTAL_COUNT", true);

                resultMap = protocolAction.execute(params);

            } catch (Exception exception) {
                // Any failure leaves resultMap null, which onPostExecute treats as nothing to
                // show.
                exception.printStackTrace();
            }

            return resultMap;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onPostExecute(Map<String, Object> result) {
            super.onPostExecute(result);

            // Hidden before the null check, so a failed request still clears the spinner;
            // GetMerchantTask hides the same bar.
            loadingBar.setVisibility(View.GONE);

            if (result == null) {
                return;
            }

            // STATUS is unboxed directly, and only 0 leads to drawing comments.
            int responseStatus = ((Integer) result.get("STATUS")).intValue();

            if (responseStatus == 0) {
                List<ProductComment> productComments = (List<ProductComment>) result.get("PRODUCT_COMMENTS");

                //添加到集合中去
                if (productComments != null && productComments.size() > 0) {

                    LayoutInflater mInflater = (LayoutInflater)MerchantProfileActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // When HAS_MORE is true, the arrow appears and the whole more block opens
                    // ProductCommentListActivity with the merchant field as it stands at click
                    // time.
                    Boolean hasMore = (Boolean) result.get("HAS_MORE");
                    if (hasMore != null && hasMore) {
                        ImageView imageView = (ImageView)commentContainer.findViewById(R.id.merchant_more_image);
                        imageView.setVisibility(View.VISIBLE);
                        //整块为查看更多的点击事件
                        RelativeLayout relativeLayoutMerchantProduct = (RelativeLayout)commentContainer.findViewById(R.id.merchant_comment_more_layout);
                        relativeLayoutMerchantProduct.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MerchantProfileActivity.this,ProductCommentListActivity.class);
                                intent.putExtra("MERCHANT",merchant);
                                MerchantProfileActivity.this.startActivity(intent);
                            }
                        });
                    }
                    TextView tx1 = (TextView)commentContainer.findViewById(R.id.merchant_comment_list_count_text);
                    // TOTAL_COUNT is shown in parentheses, for example 12 becomes "(12)".
                    tx1.setText("(" + (Integer)result.get("TOTAL_COUNT") + ")");

                    // Rows are appended after the header views already in commentContainer, in the
                    // order the server returned them.
                    for (int i = 0; i < productComments.size(); i++) {

                        ProductComment productComment = productComments.get(i);

                        // Inflated with no parent, so the row gets explicit full-width,
                        // wrap-height LinearLayout params when it is added.
                        RelativeLayout relativeLayout = (RelativeLayout)mInflater.inflate(R.layout.merchant_comment_item, null);

                        LinearLayout.LayoutParams unitLayoutParams =
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

                        //添加到列表中
                        commentContainer.addView(relativeLayout, unitLayoutParams);

                        TextView tx2 = (TextView)relativeLayout.findViewById(R.id.product_comment_name_text);
                        TextView tx3 = (TextView)relativeLayout.findViewById(R.id.product_comment_text);
                        TextView tx4 = (TextView)relativeLayout.findViewById(R.id.product_comment_customer_name_text);
                        RatingBar rb1 = (RatingBar)relativeLayout.findViewById(R.id.product_comment_rate_bar);
                        TextView tx5 = (TextView)relativeLayout.findViewById(R.id.product_comment_time_text);
                        tx2.setText(productComment.getProductName());
                        tx3.setText(productComment.getDescription());
                        // The rating is narrowed to a byte and then widened to the float that
                        // RatingBar takes, for example 4 becomes 4.0f.
                        rb1.setRating((byte)productComment.getRating());
                        tx4.setText(productComment.getCustomerName());
                        tx5.setText(DateUtils.formatDate(productComment.getCreateTime()));
                    }
                }else{
                    // With no comments the more block is hidden; this lookup searches the whole
                    // activity rather than commentContainer.
                    findViewById(R.id.merchant_comment_more_layout).setVisibility(View.GONE);
                }
            }
        }
    }

    public class GetMerchantTask extends AsyncTask<Void, Void, Map<String, Object>> {

        public Long    merchantId;

        public Long    userId;

        public GetMerchantTask(Long merchantId) {
            this.merchantId = merchantId;
            // The user id is read on the UI thread when the task is built, and doInBackground
            // sends it together with the merchant id.
            this.userId = UserManager.getCurrentUser().getId();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... arg0) {
            Map<String, Object> resultMap = null;
            try {
                Map<String, Object> params = new HashMap<String, Object>();
                ProtocolAction protocolAction = MerchantProfileAction.getInstance();

                //参数
                params.put("USER_ID", userId);

                params.put("MERCHANT_ID", merchantId);

                resultMap = protocolAction.execute(params);

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return resultMap;
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            super.onPostExecute(result);

            loadingBar.setVisibility(View.GONE);
            // The content is revealed whether or not the request succeeded, so after a failure the
            // layout shows only what onCreate set.
            contentLayout.setVisibility(View.VISIBLE);

            if (result == null) {
                return;
            }

            int responseStatus = ((Integer) result.get("STATUS")).intValue();

            if (responseStatus == 0) {

                // Enabling the button only here means favourite has been assigned before a
                // ManageFavouriteMerchantTask can be built.
                favouriteButton.setEnabled(true);
                // Replaces any merchant from the intent with the server copy, which the click
                // handlers then use.
                merchant = (Merchant) result.get("MERCHANT");
                favourite = (Boolean) result.get("MERCHANT_FAVOURITE");

                //商家名称设置
                String merchantName = merchant.getName();
                ((TextView)findViewById(R.id.name_text)).setText(merchantName);

                //商家地址
                if(merchant.getAddress() != null){
                    ((TextView)findViewById(R.id.address_text)).setText(merchant.getAddress());
                }

                //是否收藏
                if (favourite) {
                    // Only the favourite case needs a change, since onCreate already set the
                    // outline icon.
                    favouriteButton.setImageResource(R.drawable.ic_favorite_white_24dp);
                }

                //商家图片
                String photoUrl = merchant.getSmallPhotoUrl();
                // The same small photo is loaded into two image views through two different
                // loaders.
                UserManager.loadDefaultImage(photoUrl, merchantPhoto);
                UserManager.loadFadeImage(photoUrl,(ImageView)findViewById(R.id.icon));

                //营业时间
                if(merchant.getAvailableTime() != null){
                    availableTimeView.setText(merchant.getAvailableTime());
                }

                //店铺简介
                if (!UserManager.isBlank(merchant.getDescription())) {
                    descriptionTitle.setVisibility(View.VISIBLE);
                    descriptionDivider.setVisibility(View.VISIBLE);
                    descriptionView.setText(merchant.getDescription());
                }

                if (merchant.getCredit() != null) {
                    // Credit gets the 份 suffix, for example 120 shows as 120份; the deliver time
                    // below gets 分钟 the same way, so 30 shows as 30分钟.
                    creditView.setText(merchant.getCredit() + "份");
                }

                //预计送达时间
                if (merchant.getDeliverTime() != null) {
                    deliverTimeView.setText(merchant.getDeliverTime() + "分钟");
                }
            }
        }
    }

    /*
     * 收藏和取消收藏
     */
    public class ManageFavouriteMerchantTask extends AsyncTask<Void, Void, Map<String, Object>> {

        public Long                                 merchantId;

        public Long                                 userId;

        /**
         * Chosen in the constructor from the favourite value at build time, and used in
         * onPostExecute to choose the icon or to roll back.
         */
        public CsManageFavoriteMerchantRequest.Operation operation;

        public ManageFavouriteMerchantTask(Long merchantId) {
            this.merchantId = merchantId;
            this.userId = UserManager.getCurrentUser().getId();

            // Flips favourite at once, so the next click builds the opposite operation; for
            // example true becomes false with Remove. onPostExecute undoes the flip if the request
            // fails.
            if (favourite) {
                favourite = false;
                operation = CsManageFavoriteMerchantRequest.Operation.Remove;
            } else {
                favourite = true;
                operation = CsManageFavoriteMerchantRequest.Operation.Add;
            }
        }

        @Override
        public void onPreExecute() {
            // The dialog is dismissed in onPostExecute on every outcome.
            showProgressDialog();

            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... arg0) {
            Map<String, Object> resultMap = null;
            try {
                Map<String, Object> params = new HashMap<String, Object>();
                ProtocolAction protocolAction = FavoriteMerchantAction.getInstance();

                //参数
                params.put("USER_ID", userId);

                params.put("MERCHANT_ID", merchantId);
                params.put("PARA_OPERATION", operation);

                resultMap = protocolAction.execute(params);

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return resultMap;
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            super.onPostExecute(result);

            dismissProgressDialog();

            if (result == null) {
                // With no result, the value from before the flip is restored, and that value is
                // true exactly when the operation was Remove.
                favourite = operation == CsManageFavoriteMerchantRequest.Operation.Remove;
                return;
            }

            int responseStatus = ((Integer) result.get("STATUS")).intValue();

            if (responseStatus == 0) {

                // Only a confirmed change updates the icon and shows a toast; favourite already
                // holds the new value.
                if (operation == CsManageFavoriteMerchantRequest.Operation.Add) {
                    favouriteButton.setImageResource(R.drawable.ic_favorite_white_24dp);
                    Toast.makeText(MerchantProfileActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    favouriteButton.setImageResource(R.drawable.ic_favorite_outline_white_24dp);
                    Toast.makeText(MerchantProfileActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A non-zero status rolls back the same way as a null result and leaves the icon
                // unchanged.
                favourite = operation == CsManageFavoriteMerchantRequest.Operation.Remove;
            }
        }
    }
}
