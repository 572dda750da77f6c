package com.fennetor.customer.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsProductSearchRequest;
import com.fennetor.protocol.CsProductSearchResponse;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;

import app.cart.ProductSalesCache;
import app.common.IntentNavigator;
import app.common.UserManager;
import app.net.request.ResponseData;
import app.request.CsRequestManager;
import app.ui.dialog2.DialogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Products of one merchant for a buy-anything order (a "/suiyigou?showSku=true" link). The "url"
 * extra is the link's query: it selects the products and, with the picked products as the product
 * name, becomes the order of SuiYiGouOrderConfirmActivity. "merchantId", "title" and "notice" come
 * from the same link.
 */
public class SuiyiGouProductListActivity extends BaseLoadMoreActivity {

    public static final int PAGE_SIZE = 30;

    public String query;
    public Long merchantId;
    public String notice;
    public CsRequestManager productSearch;
    public int startIndex;
    public List<CsProduct> products = new ArrayList<>();
    public Map<String, List<CsProduct>> productsByTag;
    public List<String> tags;
    public TextView noticeView;
    public TextView summaryView;
    public AlertDialog attrDialog;

    @Override
    public JsonModel createModel() {
        JsonModel model = new JsonModel();
        productSearch = new CsRequestManager(LQRequestAction.PRODUCT_SEARCH);
        model.addItem(productSearch);
        return model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        query = intent.getStringExtra("url");
        notice = intent.getStringExtra("notice");
        try {
            merchantId = Long.valueOf(intent.getStringExtra("merchantId"));
        } catch (Exception e) {
            merchantId = null;
        }
        // A new pick starts empty.
        ProductSalesCache.getInstance().resetProducts();
        init(R.layout.activity_syg_product_list);
        String title = intent.getStringExtra("title");
        setActionBarTitle(TextUtils.isEmpty(title) ? "随意购" : title);
    }

    @Override
    public void setupView() {
        super.setupView();
        noticeView = (TextView) findViewById(R.id.syg_notice);
        summaryView = (TextView) findViewById(R.id.syg_selected_summary);
        showNotice(notice);
        findViewById(R.id.syg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrderConfirm();
            }
        });
        refreshSummary();
    }

    public void showNotice(String text) {
        if (!TextUtils.isEmpty(text)) {
            noticeView.setText(text);
            noticeView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshSummary() {
        String summary = ProductSalesCache.getInstance().getSummary();
        summaryView.setText(TextUtils.isEmpty(summary) ? "请选择商品" : summary);
    }

    @Override
    public void onLoadData(boolean refresh, int pageNo) {
        if (refresh) {
            startIndex = 0;
        }
        CsProductSearchRequest request = new CsProductSearchRequest();
        User user = UserManager.getCurrentUser();
        if (user != null) {
            request.setUserId(user.getId());
        }
        UserAddress address = UserManager.getCurrentAddress();
        if (address != null) {
            request.setCounty(address.getCounty());
            request.setLatitude(address.getLatitude());
            request.setLongitude(address.getLongitude());
        }
        request.setMerchantId(merchantId);
        request.setParamUrl(query);
        request.setStartIndex(startIndex);
        request.setPageSize(PAGE_SIZE);
        productSearch.send(request);
    }

    @Override
    public void onSuccess(int action, ResponseData response, Object info) {
        super.onSuccess(action, response, info);
        if (action != LQRequestAction.PRODUCT_SEARCH.getCode()) {
            return;
        }
        CsProductSearchResponse result = (CsProductSearchResponse) response.getTypedData();
        if (result == null) {
            return;
        }
        if (startIndex == 0) {
            products.clear();
        }
        if (result.getProducts() != null) {
            products.addAll(result.getProducts());
        }
        productsByTag = result.getmProducts();
        tags = result.getTags();
        if (result.getMerchantId() != null) {
            merchantId = result.getMerchantId();
        }
        showNotice(result.getNotice());
        startIndex = result.getStartIndex() != null ? result.getStartIndex() : products.size();
        showRows(result.getHasMore() != null && result.getHasMore());
    }

    /**
     * Grouped products show a title row per tag followed by lines of three; otherwise all products
     * in lines of three.
     */
    public void showRows(boolean hasMore) {
        List<Entry> rows = new ArrayList<>();
        if (productsByTag != null && !productsByTag.isEmpty()) {
            List<String> order = tags != null && !tags.isEmpty() ? tags : new ArrayList<>(productsByTag.keySet());
            for (String tag : order) {
                List<CsProduct> group = productsByTag.get(tag);
                if (group == null || group.isEmpty()) {
                    continue;
                }
                rows.add(wrapEntry(tag, R.layout.item_syg_product_tag_title));
                addLines(rows, group);
            }
        } else {
            addLines(rows, products);
        }
        setData(rows, hasMore);
    }

    public void addLines(List<Entry> rows, List<CsProduct> group) {
        for (int i = 0; i < group.size(); i += 3) {
            List<WrapperObj<CsProduct>> line = new ArrayList<>();
            for (int j = i; j < i + 3 && j < group.size(); j++) {
                WrapperObj<CsProduct> cell = new WrapperObj<>();
                cell.setData(group.get(j));
                line.add(cell);
            }
            rows.add(wrapEntry(line, R.layout.item_syg_product_line));
        }
    }

    @Override
    public void onItemClick(Entry entry, boolean selected) {
        if (entry == null || entry.getIntent() == null || entry.getIntent().getAction() == null) {
            return;
        }
        String action = entry.getIntent().getAction();
        if ("com.syg.product.change.content".equals(action)) {
            refreshSummary();
        } else if ("com.syg.product.with.attr.add".equals(action)
                || "com.syg.product.with.attr.decrease".equals(action)) {
            // Products with attributes are counted per attribute combination in the popup.
            attrDialog = DialogFactory.showBottomDialog(this, entry, R.layout.item_syg_product_select_pop, this);
        } else if ("com.syg.product.change.content.with.attr".equals(action)) {
            if (attrDialog != null && attrDialog.isShowing()) {
                attrDialog.dismiss();
            }
            getLoadMoreHelper().adapter.notifyDataSetChanged();
            refreshSummary();
        } else if ("com.syg.product.click".equals(action)) {
            CsProduct product = (CsProduct) ((WrapperObj) entry).getData();
            if (product != null) {
                IntentNavigator.startProductDetail(this,
                        product.getMerchantId() != null ? product.getMerchantId() : merchantId, product.getId());
            }
        }
    }

    /**
     * The picked products become the order's product name; the rest of the order comes from the
     * link, as for any buy-anything link.
     */
    public void openOrderConfirm() {
        String summary = ProductSalesCache.getInstance().getSummary();
        if (TextUtils.isEmpty(summary)) {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse("linqu://customer/suiyigou?" + (query == null ? "" : query));
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!"productName".equals(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        String url = builder.appendQueryParameter("productName", summary).build().toString();
        Intent intent = new Intent(this, SuiYiGouOrderConfirmActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fromProduct", true);
        startActivity(intent);
    }
}
