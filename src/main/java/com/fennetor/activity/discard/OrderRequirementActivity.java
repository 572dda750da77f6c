/*
 * Lets the user rate an order as a whole and each product in it, then sends both sets of ratings
 * to the server. onCreate reads the Order from the intent and builds one ProductComment per order
 * item. It inflates a row for each product, and the row's listeners write straight into those
 * objects. LoadCommentOptionsTask fetches option texts and hints keyed by star count, and
 * updateForRating swaps them into the grid whenever the order rating changes. The submit button
 * starts SubmitQualityTask, SubmitCommentsTask or both. The shared submitted flag decides which
 * task shows the loading indicator and finishes the screen.
 */
package com.fennetor.activity.discard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.fruit.R;
import com.welrotra.datatype.ProductComment;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.CommentOptionsAction;
import app.action.AddOrderCommentAction;
import app.action.AddProductCommentAction;
import app.common.UserManager;

public class OrderRequirementActivity extends BaseActionBarActivity {

    /**
     * Order passed in the "ORDER" extra; when it is null onCreate only shows a toast, and none of
     * the views, listeners or tasks below are set up.
     */
    private Order order;
    private Long orderId;
    private TextView qualityText;
    private RatingBar qualityBar;
    private EditText commentEdit;
    /**
     * Maps a star count to its option texts; filled only by a successful LoadCommentOptionsTask,
     * and while it is null updateForRating leaves the grid contents unchanged.
     */
    private Map<Integer, List<String>> commentOptionsByStar = null;
    /**
     * Maps a star count to the hint shown in qualityText; set at the same time as
     * commentOptionsByStar.
     */
    private Map<Integer, String> hintByStar = null;
    private GridView gridView;
    /**
     * Whole-star order rating taken from qualityBar; it stays null until the bar fires a change,
     * and a null or zero value means no order-level submission.
     */
    private Byte quality;
    /**
     * Shared by reference with OptionAdapter, so clearing and refilling this list and then calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private ArrayList<CommentOption> commentOptions = new ArrayList<CommentOption>();
    OptionAdapter adapter;
    LayoutInflater inflater;
    View bottomGap;
    LinearLayout commentContainer;
    private LinearLayout productCommentsContainer;
    /**
     * One entry per order item, in order-item order; the row listeners mutate these objects in
     * place, so submit reads the latest input without touching any views.
     */
    List<ProductComment> productComments;
    /**
     * Product row whose comment section is open; the row listeners keep at most one section open,
     * and moving the order rating bar collapses it.
     */
    RelativeLayout currentCommentLayout;
    /**
     * True once a quality submission has been launched in the current click; SubmitCommentsTask
     * then leaves the loading indicator, the result and finishing to SubmitQualityTask.
     */
    boolean submitted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.order_comment);
        order = (Order) getIntent().getSerializableExtra("ORDER");
        if(order != null){
            orderId = order.getId();
            setTitleText("评价");
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            qualityText = (TextView) findViewById(R.id.tv_quality);
            qualityBar = (RatingBar) findViewById(R.id.rb_quality);
            qualityBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Truncates to whole stars, e.g. 3.5 becomes 3, and that value keys the option
                    // and hint maps in updateForRating.
                    int intValue = (int) rating;
                    quality = (byte) intValue;
                    updateForRating(rating);
                    // hide product comment secion.
                    if (currentCommentLayout != null) {
                        RelativeLayout commentLayout = (RelativeLayout) currentCommentLayout
                                .findViewById(R.id.ll_comment);
                        commentLayout.setVisibility(View.GONE);
                    }
                }
            });
            commentEdit = (EditText) findViewById(R.id.et_comment);
            commentContainer = (LinearLayout) findViewById(R.id.ll_order_comment);
            bottomGap = findViewById(R.id.deliver_comment_bottom_gap);
            setRightButton("提交", new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Reset on every click so a previous attempt does not make SubmitCommentsTask
                    // defer to a quality task that is not running.
                    submitted = false;
                    // Order data goes out only for at least one star; COMMENT_OPTIONS holds the
                    // selected option texts in grid order (possibly empty), and COMMENT is added
                    // only when the text field is not blank.
                    if ((quality != null) && (quality > 0)) {
                        // submit order quality first
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("ORDER_ID", orderId);
                        map.put("QUALITY", quality);
                        List<String> optionList = new ArrayList<String>();
                        for(CommentOption o: commentOptions){
                            if(o.selected){
                                optionList.add(o.text);
                            }
                        }
                        map.put("COMMENT_OPTIONS", optionList);
                        String commentText = commentEdit.getText().toString();
                        if(!UserManager.isBlank(commentText)){
                            map.put("COMMENT", commentText);
                        }
                        // Set before either task is executed, because
                        // SubmitCommentsTask.onPreExecute runs synchronously inside execute and
                        // reads this flag.
                        submitted = true;
                        new SubmitQualityTask().execute(new Map[]{map});
                    }

                    // then submit comments of products.
                    List<ProductComment> nonEmptyComments = filterComments(productComments);
                    if (nonEmptyComments.size() > 0) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("PRODUCT_COMMENTS", nonEmptyComments);
                        params.put("USER_ID", UserManager.getCurrentUser().getId());
                        new SubmitCommentsTask().execute(new Map[]{params});
                    } else if (!submitted) {
                        Toast.makeText(OrderRequirementActivity.this, "您还没有评价呢", Toast.LENGTH_LONG).show();
                    }
                }

                // Keeps a comment with a positive rating or a non-blank description; e.g. rating 0
                // with text "good" is kept, while rating 0 with an empty description is dropped.
                private List<ProductComment> filterComments(List<ProductComment> comments) {
                    List<ProductComment> nonEmptyComments = new ArrayList<>();
                    for (ProductComment comment : comments) {
                        if (comment.getRating() <= 0 && UserManager.isBlank(comment.getDescription())) {
                            continue;
                        } else {
                            nonEmptyComments.add(comment);
                        }
                    }
                    return nonEmptyComments;
                }
            });
            gridView = (GridView) findViewById(R.id.gridview);
            adapter = new OptionAdapter(commentOptions);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Toggles the tapped option in place; the bounds check ignores positions
                    // outside the current option list.
                    if(position >= 0 && position < commentOptions.size()){
                        CommentOption o = commentOptions.get(position);
                        o.selected = !o.selected;
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            // Requests the options for the current user; the reply reaches
            // handleCommentOptionsResult on the main thread, which resets the order section
            // through updateForRating(0).
            Map<String, Object> params = new HashMap();
            params.put("USER_ID", UserManager.getCurrentUser().getId());
            new LoadCommentOptionsTask().execute(new Map[]{params});
            // input comments for all products.
            productCommentsContainer = (LinearLayout) findViewById(R.id.ll_product_comments);
            final List<OrderItem> orderItems = order.getOrderItems();
            productComments = new ArrayList<ProductComment>();
            // Each comment starts with an empty description and rating 0, so filterComments drops
            // any product the user never touched.
            for (OrderItem orderItem : orderItems) {
                ProductComment pc = new ProductComment();
                pc.setCustomerName(order.getCustomerName());
                pc.setDescription("");
                pc.setRating((byte) 0);
                Product p = orderItem.getProduct();
                pc.setProductId(p.getId());
                pc.setOrderId(order.getId());
                pc.setMerchantId(p.getMerchantId());
                pc.setProductName(p.getName());
                productComments.add(pc);
            }
            // The row's ProductComment is stored as the tag of both its EditText and its
            // RatingBar, so each listener updates the right object without capturing the loop
            // index.
            for (int i = 0; i < productComments.size(); i++) {
                final ProductComment pc = productComments.get(i);
                final RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.product_comment_item,
                        null);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                productCommentsContainer.addView(layout, layoutParams);
                final TextView nameText = (TextView) layout.findViewById(R.id.tv_product_name);
                final RelativeLayout commentLayout = (RelativeLayout) layout.findViewById(R.id.ll_comment);
                final EditText commentText = (EditText) layout.findViewById(R.id.et_comment);
                commentText.setTag(pc);
                commentText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // Copies every edit into the tagged ProductComment, so its description always
                    // matches the field's current text.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ((ProductComment) commentText.getTag()).setDescription(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Tapping a row collapses any other open row and opens this one, hiding the order
                // grid, text field and gap; they come back only when updateForRating runs with a
                // nonzero rating.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentCommentLayout != layout) {
                            // hide other's comment section.
                            if (currentCommentLayout != null) {
                                RelativeLayout oldLayout = (RelativeLayout) currentCommentLayout
                                        .findViewById(R.id.ll_comment);
                                oldLayout.setVisibility(View.GONE);
                            }
                            currentCommentLayout = layout;
                        }
                        // switch current comment layout to visible.
                        commentLayout.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        commentEdit.setVisibility(View.GONE);
                        bottomGap.setVisibility(View.GONE);
                        commentContainer.requestLayout();
                    }
                });
                RatingBar ratingbar = (RatingBar) layout.findViewById(R.id.rb_quality);
                ratingbar.setTag(pc);
                // Records the product rating in whole stars on the tagged comment, then opens this
                // row the same way a tap does.
                ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        int intValue = (int) rating;
                        ((ProductComment) ratingBar.getTag()).setRating((byte) intValue);
                        if (currentCommentLayout != layout) {
                            // hide other's comment section.
                            if (currentCommentLayout != null) {
                                RelativeLayout oldLayout = (RelativeLayout) currentCommentLayout
                                        .findViewById(R.id.ll_comment);
                                oldLayout.setVisibility(View.GONE);
                            }
                            currentCommentLayout = layout;
                        }
                        // show this product's comment section.
                        commentLayout.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        commentEdit.setVisibility(View.GONE);
                        bottomGap.setVisibility(View.GONE);
                        commentContainer.requestLayout();
                    }
                });
                nameText.setText(pc.getProductName());
            }
        } else{
            Toast.makeText(this, "订单不能为空", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rating 0 shows the no-comment text and hides the order inputs. Otherwise it shows them,
     * loads the options for that star count and sets its hint, then resizes the grid. An empty or
     * missing options list keeps the previous options, and an empty hint keeps the old text. E.g.
     * 4 stars mapped to three texts gives three unselected options.
     */
    void updateForRating(float rating) {
        int intValue = (int) rating;
        if (intValue == 0) {
            qualityText.setText(R.string.no_order_comment);
            commentEdit.setVisibility(View.GONE);
            bottomGap.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        } else {
            commentEdit.setVisibility(View.VISIBLE);
            bottomGap.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
            if(commentOptionsByStar != null){
                List<String> options = commentOptionsByStar.get(intValue);
                if((options != null) && (options.size() > 0)) {
                    // Rebuilding the CommentOption objects discards any selections made under the
                    // previous star count.
                    commentOptions.clear();
                    for(String s: options){
                        commentOptions.add(new CommentOption(s));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            if(hintByStar != null){
                String hint = hintByStar.get(intValue);
                if((hint != null) && (hint.length() > 0)){
                    qualityText.setText(hint);
                }
            }
            // Runs after the contents change, because the grid height is measured from the current
            // option views.
            adjustGridHeight(gridView);
        }
    }

    /**
     * One selectable entry in the options grid; item clicks flip selected, and submit collects the
     * selected texts.
     */
    static class CommentOption{
        String text;
        boolean selected;

        public CommentOption(String optionText){
            text = optionText;
            selected = false;
        }
    }

    /**
     * Inflates a new view on every call instead of reusing convertView; the icon reflects the
     * option's selected state.
     */
    class OptionAdapter extends BaseAdapter{

        ArrayList<CommentOption> items;

        public OptionAdapter(ArrayList<CommentOption> options){
            items = options;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return  items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; the click handler works by position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if(items != null && position >= 0 && position <= items.size()){
                CommentOption option = items.get(position);
                view = inflater.inflate(R.layout.comment_option_list_item, null);
                ImageView iv = (ImageView)view.findViewById(R.id.iv_comment_option_flag);
                iv.setImageResource( option.selected ? R.drawable.option_selected : R.drawable.option_unselected );
                TextView tv = (TextView) view.findViewById(R.id.tv_comment_option);
                tv.setText(option.text);
            }
            return view;
        }
    }

    /**
     * Sets the grid to a fixed height computed by measuring item views with an unspecified measure
     * spec; it returns without change if the grid has no adapter.
     */
    public void adjustGridHeight(GridView gridView) {
        OptionAdapter listAdapter = (OptionAdapter) gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Only the first (count+1)/2 item views are measured and summed, one per row. For example,
        // 6 options give three measured heights and 5 options give three.
        for (int i = 0; i < (listAdapter.getCount() + 1)/2; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            // 计算子项View的宽高
            listItem.measure(0, 0);
            // 累加子项的高度
            totalHeight += listItem.getMeasuredHeight();
        }

        // The height is written into the existing layout params and set again so the new size
        // takes effect.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    /**
     * Fetches the per-star option texts and hints through CommentOptionsAction in the background,
     * handing the reply map to the main thread.
     */
    class LoadCommentOptionsTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return requestCommentOptions((Map<String, Object>[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleCommentOptionsResult((Map<String, Object>) o);
        }

        protected Map<String, Object> requestCommentOptions(Map<String, Object>... params) {
            Map<String, Object> result = null;
            if (params != null && params.length != 0) {
                Map<String, Object> param = params[0];
                app.action.ProtocolAction command = CommentOptionsAction.create();
                result = command.execute(param);
            }
            return result;
        }

        /**
         * On STATUS 0 it stores both maps and calls updateForRating(0.0f), which shows the
         * no-comment text and hides the order inputs until a star is picked; any other status
         * leaves both maps null.
         */
        protected void handleCommentOptionsResult(Map<String, Object> result) {
            Integer status = (Integer) result.get("STATUS");
            if (status.intValue() == 0) {
                commentOptionsByStar = (Map<Integer, List<String>>) result.get("COMMENT_OPTIONS_BY_STAR");
                hintByStar = (Map<Integer, String>) result.get("HINT_BY_STAR");
                updateForRating(0.0f);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Sends the order rating, selected options and comment through AddOrderCommentAction while the
     * loading indicator is shown.
     */
    class SubmitQualityTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            showLoading();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return submitQuality((Map<String, Object>[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleQualityResult((Map<String, Object>) o);
        }

        protected Map<String, Object> submitQuality(Map<String, Object>... params) {
            Map<String, Object> result = null;
            if (params != null && params.length != 0) {
                Map<String, Object> param = params[0];
                AddOrderCommentAction command = AddOrderCommentAction.getInstance();
                result = command.execute(param);
            }
            return result;
        }

        /**
         * On STATUS 0 it returns RESULT_OK with the bar's rating and qualityText's current label
         * text, then finishes. Otherwise it shows a retry toast and the screen stays open for
         * another attempt.
         */
        protected void handleQualityResult(Map<String, Object> result) {
            hideLoading();
            Integer status = (Integer) result.get("STATUS");
            if (status.intValue() == 0) {
                Intent data = new Intent();
                data.putExtra("ORDER_QUALITY", qualityBar.getRating());
                data.putExtra("ORDER_COMMENT", qualityText.getText());
                setResult(Activity.RESULT_OK, data);
                finish();
            } else{
                Toast.makeText(OrderRequirementActivity.this, "提交失败，请重试", Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Sends the non-empty product comments through AddProductCommentAction; it finishes the screen
     * on its own only when no quality submission was started.
     */
    class SubmitCommentsTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            // Shows the indicator only when running alone; when a quality submission is in flight
            // that task already shows and hides it.
            if (!submitted) {
                showLoading();
            }
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return submitComments((Map<String, Object>[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleCommentsResult((Map<String, Object>) o);
        }

        protected Map<String, Object> submitComments(Map<String, Object>... params) {
            Map<String, Object> result = null;
            if (params != null && params.length != 0) {
                Map<String, Object> param = params[0];
                AddProductCommentAction command = AddProductCommentAction.getInstance();
                result = command.execute(param);
            }
            return result;
        }

        /**
         * When running alone, success sets RESULT_OK with no data and finishes, and failure shows
         * a retry toast. When paired with a quality submission, its outcome is not reported at
         * all.
         */
        protected void handleCommentsResult(Map<String, Object> result) {
            if (!submitted) {
                hideLoading();
            }
            Integer status = (Integer) result.get("STATUS");
            if (status.intValue() == 0) {
                if (!submitted) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else if (!submitted) {
                Toast.makeText(OrderRequirementActivity.this, "提交失败，请重试", Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(result);
        }
    }
}
