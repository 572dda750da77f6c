/*
 * Shows one product in a list row and lets the user change how many of it are in the shared
 * ProductSalesCache. initViews sizes the image and wires click handling once. bindData copies the
 * wrapped product into the views and calls refreshCount, which reads the stored count back and
 * switches between the single add button and the minus/count/plus group. Clicks on products with a
 * non-empty attribute string leave the cache alone and only pass an Intent action through the
 * inherited item and selectionListener. Plain products are added or removed directly, and then the
 * listener is told the content changed.
 */
package com.fennetor.widget.item.syg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.utils.utilcode.util.ScreenUtils;
import com.fennetor.protocol.CsProduct;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.Product;

import app.cart.ProductSalesCache;
import com.bumptech.glide.Glide;

public class ItemSygProductView extends ItemRelativeLayout<WrapperObj<CsProduct>> implements View.OnClickListener {

    public ImageView productImage;

    public View addButton;
    public View minusButton;
    public View plusButton;
    public RelativeLayout countLayout;
    public TextView countText;
    public TextView priceText;
    public TextView nameText;
    public TextView merchantText;

    /**
     * Last count read from the cache by refreshCount; clicks never change it directly.
     */
    public int count = 0;
    /**
     * Set by bindData, and click handlers return early while it is null. A bind with a null
     * wrapper keeps whatever product was bound before.
     */
    public CsProduct product;

    public ItemSygProductView(Context context) {
        super(context);
    }

    public ItemSygProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSygProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initViews() {

        productImage = (ImageView) findView(R.id.item_syg_product_image);
        // The image is a square whose side is a third of the screen width minus 16 px; for
        // example, a 1080 px wide screen gives 360 and a 344 px square.
        int imageWidth = ScreenUtils.getScreenWidth() / 3;
        LayoutParams lp1 = (LayoutParams) productImage.getLayoutParams();
        // A view without layout params gets new ones of the same size; otherwise the existing
        // params are resized in place.
        if (lp1 == null) {
            lp1 = new LayoutParams(imageWidth - 16, imageWidth - 16);
        } else {
            lp1.width = imageWidth - 16;
            lp1.height = imageWidth - 16;
        }
        productImage.setLayoutParams(lp1);
        productImage.setImageResource(R.drawable.ic_home_good_default2);

        addButton = findView(R.id.item_syg_product_add);
        countLayout = (RelativeLayout) findView(R.id.item_syg_product_count_layout);
        minusButton = findView(R.id.item_syg_product_minus);
        plusButton = findView(R.id.item_syg_product_add2);
        countText = (TextView) findView(R.id.item_syg_product_count);
        priceText = (TextView) findView(R.id.syg_product_price);
        nameText = (TextView) findView(R.id.syg_product_name);
        merchantText = (TextView) findView(R.id.syg_product_merchant);

        addButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        productImage.setOnClickListener(this);
    }

    @Override
    public void bindData(WrapperObj<CsProduct> obj) {

        // The placeholder is set before the null check, so a reused row never keeps the previous
        // product's image, even when the new data is missing.
        productImage.setImageResource(R.drawable.ic_home_good_default2);

        if (obj == null || obj.getData() == null) {
            return;
        }

        product = obj.getData();
        Glide.with(getContext()).load(product.getPhotoUrl()).into(productImage);
        priceText.setText(product.getPrice() + "");
        nameText.setText(product.getName());
        merchantText.setText(product.getMerchantName());
        // Runs only after product is assigned, because refreshCount calls product.getId() without
        // a null check.
        refreshCount();
    }

    /**
     * Requires a non-null product, and a null id is looked up as 0. With a stored count of 3, the
     * add button is hidden and the count group shows "3". With 0, the add button returns and the
     * text is reset to "0".
     */
    public final void refreshCount() {
        long id = product.getId() == null ? 0 : product.getId();
        count = ProductSalesCache.getInstance().countSalesById(id);
        if (count > 0) {
            addButton.setVisibility(GONE);
            countLayout.setVisibility(VISIBLE);
            countText.setText(count + "");
        } else {
            addButton.setVisibility(VISIBLE);
            countLayout.setVisibility(GONE);
            countText.setText("0");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_syg_product_add
                || v.getId() == R.id.item_syg_product_add2) {
            if (product == null) {
                return;
            }
            // Products with attributes are not counted here; the listener receives the add action
            // and handles the choice itself.
            if (!TextUtils.isEmpty(product.getAttribute())) {

                if (item != null && selectionListener != null) {
                    Intent intent = new Intent("com.syg.product.with.attr.add");
                    item.setIntent(intent);
                    selectionListener.onSelectionChanged(item, true);
                }

            } else {
                // normal products
                Product saleCache = new Product();
                // A one-unit Product carries the id and name into the cache. refreshCount then
                // re-reads the stored total instead of adding to count locally, so the label
                // matches the cache.
                saleCache.setId(product.getId());
                saleCache.setSaleCount(1);
                saleCache.setName(product.getName());

                ProductSalesCache.getInstance().addProduct(saleCache);
                refreshCount();

                // The listener is notified only after the cache and labels are updated, so it sees
                // the new count.
                if (item != null && selectionListener != null) {
                    Intent intent = new Intent("com.syg.product.change.content");
                    item.setIntent(intent);
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        } else if (v.getId() == R.id.item_syg_product_minus) {
            if (product == null) {
                return;
            }
            if (!TextUtils.isEmpty(product.getAttribute())) {
                if (item != null && selectionListener != null) {
                    Intent intent = new Intent("com.syg.product.with.attr.decrease");
                    item.setIntent(intent);
                    selectionListener.onSelectionChanged(item, true);
                }
            } else {
                // normal products
                Product saleCache = new Product();
                saleCache.setId(product.getId());
                saleCache.setSaleCount(1);
                saleCache.setName(product.getName());
                // Removal passes the same kind of one-unit Product to the cache, and the count is
                // then re-read from it.
                ProductSalesCache.getInstance().removeProduct(saleCache);
                refreshCount();

                if (item != null && selectionListener != null) {
                    Intent intent = new Intent("com.syg.product.change.content");
                    item.setIntent(intent);
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        } else if (v.getId() == R.id.item_syg_product_image) {
            // Image taps change nothing locally and only forward a click action.
            if (item != null && selectionListener != null) {
                Intent intent = new Intent("com.syg.product.click");
                item.setIntent(intent);
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
