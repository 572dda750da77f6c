/*
 * Builds a cart list with one row per merchant, and each row lists that merchant's cart lines with
 * minus and plus buttons. The constructor reads the Cart singleton's order once. It groups the
 * order's items by merchant id into itemsByMerchant and records the merchants in first-seen order,
 * and getCount and getView both read these two structures. Button clicks change the shared
 * OrderItem objects, the Cart and the grouping, then call notifyDataSetChanged so the list
 * rebinds, and ask the owning PurchaseCarActivity to refresh its total and footer.
 * getRemainingAmount compares a merchant's play price with the sum of its lines to decide whether
 * the discount row shows.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.activity.PurchaseCarActivity;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

import cart.Cart;
import app.stats.EventLogger;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantCartAdapter extends BaseAdapter {

    public PurchaseCarActivity activity = null;
    public LayoutInflater inflater = null;
    /**
     * Singleton cart whose current order seeds the grouping in the constructor; the click handlers
     * call Cart.getInstance() directly rather than this field.
     */
    public Cart cart = Cart.getInstance();
    /**
     * Maps a merchant id to that merchant's order lines, in cart order; the lists hold the same
     * OrderItem objects that the cart order's item list returned.
     */
    public Map<Long, List<OrderItem>> itemsByMerchant = new HashMap<>();
    /**
     * Holds one Merchant per distinct id, in the order each id first appears in the cart. getView
     * indexes this list by position, so removing an entry shrinks the row count.
     */
    public List<Merchant> merchants = new ArrayList<>();

    public MerchantCartAdapter(PurchaseCarActivity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Example: items A (merchant 1), B (merchant 2), C (merchant 1) give merchants [1, 2] and
        // the map 1 → [A, C], 2 → [B]. A Merchant is built from every item's product fields, but
        // only the one built for an id's first item is kept.
        for (OrderItem item : cart.getOrder().getOrderItems()) {
            Product product = item.getProduct();
            Merchant merchant = new Merchant();
            merchant.setId(product.getMerchantId());
            merchant.setName(product.getMerchantName());
            merchant.setLatitude(product.getMerchantLatitude());
            merchant.setLongitude(product.getMerchantLongitude());
            merchant.setPlayPrice(product.getMerchantPlayPrice());
            List<OrderItem> orderItems = itemsByMerchant.get(merchant.getId());
            // This is the first item for this id, so its list starts here and the merchant is
            // recorded; merchants therefore never holds a duplicate id.
            if (orderItems == null) {
                orderItems = new ArrayList<>();
                orderItems.add(item);
                itemsByMerchant.put(merchant.getId(), orderItems);
                merchants.add(merchant);
            } else {
                orderItems.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return merchants.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class MerchantCartHolder {
        public View header;
        public LinearLayout discountRow;

        public TextView nameView;
        public TextView priceView;
        public LinearLayout itemsContainer;
    }

    public final double getRemainingAmount(Merchant merchant) {
        if (merchant.getPlayPrice() == null || merchant.getPlayPrice() <= 0) {
            return 0D;
        } else {
            double totalAmounts = 0;
            for (OrderItem merchantItem : itemsByMerchant.get(merchant.getId())) {
                totalAmounts += merchantItem.getPrice() * merchantItem.getCount();
            }
            return (merchant.getPlayPrice() - totalAmounts);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new cell is inflated on every call, so the holder only groups the lookups, and the
        // child lines are rebuilt from the current itemsByMerchant each time.
        MerchantCartHolder holder = new MerchantCartHolder();

        View vw = inflater.inflate(R.layout.merchant_cart_cell, null);

        holder.header = vw.findViewById(R.id.mc_header);
        holder.nameView = (TextView) vw.findViewById(R.id.tv_name);
        holder.priceView = (TextView) vw.findViewById(R.id.tv_mc_price);

        holder.discountRow = (LinearLayout) vw.findViewById(R.id.mc_discount_row);

        holder.itemsContainer = (LinearLayout) vw.findViewById(R.id.ll_mc_container);

        vw.setTag(holder);

        // The position maps straight into merchants, and the final copy is captured by the click
        // listeners below.
        final Merchant merchant = merchants.get(i);
        // Tapping the merchant header logs the event and opens that merchant's product screen by
        // id and name.
        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent(getActivity(MerchantCartAdapter.this), "basket_merchant");
                IntentNavigator.startProduct(MerchantCartAdapter.this.getActivity(MerchantCartAdapter.this), merchant.getId(), merchant.getName());
            }
        });

        holder.nameView.setText(merchant.getName());

        holder.itemsContainer.removeAllViews();
        holder.itemsContainer.removeAllViewsInLayout();

        // This is the live list from the map, not a copy, so the minus handler's removals also
        // change what getRemainingAmount and later rebinds see.
        final List<OrderItem> merchantOrderItems = itemsByMerchant.get(merchant.getId());

        for (final OrderItem item : merchantOrderItems) {
            View itemview = inflater.inflate(R.layout.merchant_cart_item_cell, null);

            ImageView imgProduct = (ImageView) itemview.findViewById(R.id.product_grid_image);
            TextView tvName = (TextView) itemview.findViewById(R.id.merchant_cart_product_name);
            TextView tvCount = (TextView) itemview.findViewById(R.id.merchant_cart_product_count);
            TextView tvPrice = (TextView) itemview.findViewById(R.id.merchant_cart_product_price);

            ImageView imgMinus = (ImageView) itemview.findViewById(R.id.cart_minus);
            // Only a positive count wires the minus button; a count of 0 or less shows the same
            // icon with no listener.
            if (item.getCount() > 0) {
                imgMinus.setImageResource(R.drawable.v2_icon_minus2);
                imgMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count is checked again at click time. When the last unit goes, the
                        // line leaves the merchant's list first, and the merchant leaves merchants
                        // once its list is empty, so the next rebind drops the row.
                        if (item.getCount() > 0) {
                            if (item.getCount() == 1) {
                                merchantOrderItems.remove(item);
                                if (merchantOrderItems.size() == 0) {
                                    merchants.remove(merchant);
                                }
                            }
                            // The cart is decremented for every positive count. When the cart's
                            // total reaches 0 the activity finishes, though the refresh calls
                            // below still run.
                            Cart.getInstance().decrementProduct(item.getProduct());
                            if (Cart.getInstance().getTotalCount() == 0) {
                                getActivity(MerchantCartAdapter.this).finish();
                            }
                        }
                        notifyDataSetChanged();
                        getActivity(MerchantCartAdapter.this).refreshTotal();
                        getActivity(MerchantCartAdapter.this).refreshFooter();
                    }
                });
            } else {
                imgMinus.setImageResource(R.drawable.v2_icon_minus2);
                imgMinus.setOnClickListener(null);
            }
            ImageView imgAdd = (ImageView) itemview.findViewById(R.id.cart_add);
            // Adds one unit by raising the count on the shared OrderItem directly, then rebinds
            // and asks the activity to recompute its total and footer.
            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setEnabled(true);
                    item.setCount(item.getCount() + 1);
                    notifyDataSetChanged();
                    getActivity(MerchantCartAdapter.this).refreshTotal();
                    getActivity(MerchantCartAdapter.this).refreshFooter();
                }
            });
            // This is recomputed for each line, but the value depends only on the merchant, so the
            // row ends up shown with the shortfall when it is positive and hidden otherwise.
            double remainingAmount = getRemainingAmount(merchant);
            if (remainingAmount > 0) {
                holder.discountRow.setVisibility(View.VISIBLE);
                holder.priceView.setText(PriceFormatter.formatPrice(remainingAmount));
            } else {
                holder.discountRow.setVisibility(View.GONE);
            }

            final Product product = item.getProduct();

            UserManager.loadDefaultImage(product.getPhotoUrl(), imgProduct);
            tvName.setText(product.getName());
            // Without an attribute the line price is unit price × count; with one it is (unit
            // price + attribute price, or 0 if that is null) × count. Example: unit 8, attribute 2
            // and count 3 show 30.
            if (product.getAttribute() == null) {
                tvPrice.setText(PriceFormatter.formatPrice(product.getUnitPrice() * item.getCount()));
            } else {
                double price = product.getUnitPrice() + (product.getAttributePrice() == null ? 0D : product.getAttributePrice());
                tvPrice.setText(PriceFormatter.formatPrice(price * item.getCount()));
            }
            tvCount.setText("" + item.getCount());

            // Opening the product detail also finishes this cart activity.
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    IntentNavigator.startProductDetail(getActivity(MerchantCartAdapter.this), product.getMerchantId(), product.getId());
                    MerchantCartAdapter.getActivity(MerchantCartAdapter.this).finish();
                }
            });
            holder.itemsContainer.addView(itemview);
        }

        return vw;
    }

    /**
     * Static accessor for the activity field, used by the anonymous listeners.
     */
    public static PurchaseCarActivity getActivity(MerchantCartAdapter merchantCartAdapter) {
        return merchantCartAdapter.activity;
    }
}
