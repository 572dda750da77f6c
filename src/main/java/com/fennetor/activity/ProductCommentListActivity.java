/*
 * Shows paged customer comments for a merchant, or for one product when no merchant is passed,
 * loading pages of 20 with GetMerchantProductComments. onCreate resolves the ids and title,
 * attaches a scroll listener and the footer, and starts the first load when the adapter is empty.
 * Each later page starts from the scroll listener only when the user stops at the end of the list,
 * the adapter reports more data and the previous task has finished. The adapter keeps the server's
 * start index between requests.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.action.ProductCommentTask;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.list.adapter.ProductCommentAdapter;

import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.commerce.Product;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCommentListActivity extends BaseActionBarActivity {
    public Merchant merchant;
    public Product product;
    public Long productId;
    public Long merchantId;
    public ListView commentList;
    public ProductCommentAdapter commentAdapter;
    public View loadingView;
    public View footerView;
    /**
     * The one task in flight or last run; the scroll listener checks its status before starting
     * another.
     */
    public GetMerchantProductComments commentsTask;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        merchant = (Merchant) intent.getSerializableExtra("MERCHANT");
        product = (Product) intent.getSerializableExtra("PRODUCT");
        // Either MERCHANT or PRODUCT must be in the intent; with a merchant, productId stays null
        // and comments are fetched for the whole merchant.
        if(merchant != null){
            merchantId = merchant.getId();
            setActionBarTitle(merchant.getName());
        }else{
            productId = product.getId();
            merchantId = product.getMerchantId();
            setActionBarTitle(product.getName());
        }

        init(R.layout.activity_product_comment_lst);

        loadingView = findViewById(R.id.takeout_list_loading_layout);
        commentList = (ListView) findViewById(R.id.lv_producr_comment_list);
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            public int endIndex = 0;
            public int visibleCount = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
                    // Loads more only when the last visible row is the adapter's last item and the
                    // adapter is marked visible, which onPostExecute sets from HAS_MORE.
                    if (endIndex == commentAdapter.getCount() && commentAdapter.isVisible()) {
                        // Checking FINISHED keeps a second load from starting while one runs. The
                        // select position is the first visible row plus one: with rows 15 to 19
                        // visible out of 20, endIndex is 20 and the new task gets 16.
                        if(commentsTask.getStatus()== AsyncTask.Status.FINISHED){
                            // Load more comments.
                            commentsTask = new GetMerchantProductComments(merchantId, productId, endIndex - visibleCount + 1);
                            commentsTask.execute();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // endIndex is the count of rows up to and including the last visible one.
                endIndex = firstVisibleItem + visibleItemCount;
                this.visibleCount =visibleItemCount;
            }
        });

        footerView = ((LayoutInflater) UserManager.getSession().getApplication().getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.merchant_order_bottom_view, null);
        // The footer is removed after each load and added back before the next page.
        commentList.addFooterView(footerView);

        // The flag is true when the screen was opened for a single product.
        commentAdapter = new ProductCommentAdapter(this, productId != null);

        commentList.setAdapter(commentAdapter);

        // Only the first page is started here; later pages come from the scroll listener.
        if (commentAdapter.getCount() == 0) {
            commentsTask = new GetMerchantProductComments(merchantId, productId, 0);
            commentsTask.execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Fetches one page off the main thread; selectPosition is the row to scroll back to once the
     * page arrives.
     */
    public class GetMerchantProductComments extends AsyncTask<Void, Void, Map<String, Object>>{

        public Long merchantId;
        public Long productId;
        public int selectPosition = 0;

        public GetMerchantProductComments(Long merchantId, Long productId, int selectPosition){
            this.merchantId = merchantId;
            this.productId = productId;
            this.selectPosition = selectPosition;
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {
            Map<String, Object> result = null;
            try {
                final Map<String, Object> paramMap = new HashMap<String, Object>();
                final ProtocolAction action = ProductCommentTask.getLongitude();
                paramMap.put("MERCHANT_ID", merchantId);
                paramMap.put("PRODUCT_ID", productId);
                // The start index comes from the adapter, not from selectPosition, so paging
                // follows the server-supplied START_INDEX stored in onPostExecute.
                paramMap.put("START_INDEX", commentAdapter.getPosition());
                paramMap.put("PAGE_SIZE", 20);

                result = action.execute(paramMap);
            } catch (Exception e) {
                // Any failure leaves result null, which onPostExecute treats as nothing to add.
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            super.onPostExecute(result);

            // The loading view is hidden and the footer removed on every outcome, including failure.
            loadingView.setVisibility(View.GONE);
            commentList.removeFooterView(footerView);
            if (result == null) {
                return;
            }
            // Only STATUS 0 updates the list; other statuses just leave the loading view hidden
            // and the footer removed.
            int status = (Integer) result.get("STATUS");

            if (status == 0) {
                List comments = (List) result.get("PRODUCT_COMMENTS");
                if (comments != null && comments.size() > 0) {
                    commentList.setVisibility(View.VISIBLE);
                    commentAdapter.addComments(comments);
                }

                Boolean hasMoreData = (Boolean) result.get("HAS_MORE");
                // A missing HAS_MORE counts as no more data, which stops further loads from
                // scrolling.
                if (hasMoreData != null && hasMoreData) {
                    commentAdapter.setVisible(true);
                } else {
                    commentAdapter.setVisible(false);
                }

                Integer newPosition = (Integer) result.get("START_INDEX");
                if (newPosition != null) {
                    commentAdapter.setPosition(newPosition);
                }

                commentList.setSelection(selectPosition);
            }
        }

        @Override
        public void onPreExecute() {
            // The first load swaps the hidden list for the loading view; later loads show the
            // footer again and scroll to the row after selectPosition, e.g. 17 for the 16 above.
            if (commentAdapter.getCount() == 0) {
                commentList.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                commentList.addFooterView(footerView);
                commentList.setSelection(selectPosition +1);
            }
            super.onPreExecute();
        }
    }
}
