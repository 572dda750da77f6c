/*
 * Turns a flat list of products into list rows of up to three product cells, where adapter
 * position p covers the entries from p * columns onward. Null entries in the products list are
 * placeholders. The footer methods add nulls so the last row is free for a loading bar or end bar,
 * and bindItem hides any cell whose entry is null or past the end. Callers add pages with
 * appendProducts and show or hide footers around each load; new items go after any placeholders
 * still present, so a footer is normally hidden before appending. Cells send clicks to product
 * routing and to the shared Cart, then call back into the host activity, which is chosen by its
 * class simple name.
 */
package app.list.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cart.Cart;
import app.stats.EventLogger;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.PriceFormatter;
import app.common.UrlRouter;

import com.common.wrapper.UIHelper;
import com.fennetor.R;
import com.fennetor.activity.MyFavouriteActivity;
import com.fennetor.activity.ProductActivity;
import com.fennetor.activity.SearchProductMerchantActivity;
import com.welrotra.datatype.commerce.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Its fields are public and shared by getView, bindItem and the footer methods; products holds
 * real items and null placeholders side by side.
 */
public class ProductGridAdapter extends BaseAdapter {

    public UIHelper imageHelper;
    public Activity activity = null;
    public LayoutInflater inflater = null;
    public List<Product> products = new ArrayList<>();
    /**
     * Square image size, computed once in the constructor and applied to each cell image in
     * bindItem.
     */
    public int imageWidth, imageHeight;
    /**
     * Only stored and returned through the accessors; nothing in this class orders products by it.
     */
    public int sortMode = 0;
    public boolean clickable = true;
    /**
     * Each flag records whether that footer's placeholder nulls are in products; it keeps show and
     * hide from adding or removing twice and tells getView to return the footer for the last row.
     */
    public boolean loadingFooter = false;
    public boolean endFooter = false;
    /**
     * Footer views are inflated lazily the first time getView needs them and then reused on every
     * later call.
     */
    public LinearLayout loadingFooterView = null;
    public RelativeLayout endFooterView = null;
    public boolean showMerchantName = true;
    public View anchorView;
    /**
     * A name longer than this many characters takes two lines; with the default 6, a 7-character
     * name forces 2 lines for its whole row.
     */
    public int longNameLength = 6;
    /**
     * Products per row, used for the row start and for footer padding; the row layout itself has
     * three column slots.
     */
    public int columns;
    /**
     * When true, bindItem hides the add-to-cart area and badge for every product that has no link
     * url.
     */
    public boolean compact;

    /**
     * Reads the screen width at construction, so the activity's window must already be available;
     * for example, a 1080 px screen where dpToPx gives 18 for 6dp yields 1080 / 3 - 36 = 324 px
     * per side.
     */
    public ProductGridAdapter(View.OnClickListener listener, Activity activity, boolean showMerchantName, View anchorView, int columns, boolean compact) {
        imageHelper = new UIHelper(activity);
        this.activity = activity;
        this.anchorView = anchorView;
        this.showMerchantName = showMerchantName;
        this.columns = columns;
        this.compact = compact;

        // a third of the screen, minus 6dp spacing on each side
        imageHeight = imageWidth = getScreenWidth() / 3 - UserManager.dpToPx(activity, 6.0F) * 2;
        // The inflater is taken from the session's application context, not from the activity
        // passed in.
        inflater = (LayoutInflater) UserManager.getSession().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void showLoadingFooter() {
        if (!loadingFooter) {
            // Padding nulls first complete the last row, so the footer null starts a row of its
            // own, which getView treats as the loading footer.
            while (products.size() % columns != 0) {
                // With 3 columns and 7 products, two padding nulls bring the size to 9 and the
                // footer null to 10, so getCount returns 4 and row 3 becomes the loading bar.
                products.add(null);
            }
            products.add(null);
            loadingFooter = true;
        }
    }

    /**
     * Removal stops at the last real product, so the list returns to its earlier length as long as
     * nothing was appended while the footer was shown.
     */
    public void hideLoadingFooter() {
        if (loadingFooter) {
            // This drops the trailing nulls, which are the loading footer and any padding before
            // it.
            while (!products.isEmpty() && products.get(products.size() - 1) == null) {
                products.remove(products.size() - 1);
            }
            loadingFooter = false;
        }
    }

    public void showEndFooter() {
        if (!endFooter) {

            // Padding depends on size % columns: a remainder of 0 adds one null, 2 adds two and 1
            // adds three. With 3 columns, 7 products become 10 entries (row 2 holds product 6 and
            // two hidden nulls, row 3 is the footer) and 6 become 7; any other remainder adds
            // nothing.
            if (products.size() % columns == 0) {
                products.add(null);
            } else if (products.size() % columns == 2) {
                products.add(null);
                products.add(null);
            } else if (products.size() % columns == 1) {
                products.add(null);
                products.add(null);
                products.add(null);
            }

            endFooter = true;
        }
    }

    public void hideEndFooter() {
        if (endFooter) {
            // This drops every trailing null, including any padding nulls added by showEndFooter.
            while (!products.isEmpty() && products.get(products.size() - 1) == null) {
                products.remove(products.size() - 1);
            }
            endFooter = false;
        }
    }

    public void appendProducts(List<Product> newProducts) {
        // A null list is ignored.
        if (newProducts != null) {
            this.products.addAll(newProducts);
        }
    }

    public boolean isClickable() {
        return this.clickable;
    }

    public int getSortMode() {
        return this.sortMode;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public boolean isEmpty() {
        // Placeholder nulls count, so a list that holds only footer nulls is not reported as
        // empty.
        return products == null || products.size() == 0;
    }

    @Override
    public int getCount() {
        // Rounds the entry count up to whole rows of three: 10 entries give 3 + 1 = 4 rows, 9 give
        // exactly 3.
        return products.size() / 3 + ((products.size() % 3 != 0) ? 1 : 0);
    }

    @Override
    public Object getItem(int arg0) {
        // Takes a flat product index, not a row position, and returns null for placeholders or for
        // an index past the end.
        if (products.size() > 0 && arg0 < products.size()) {
            return products.get(arg0);
        }
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Index of the row's first cell; row 2 with 3 columns starts at product 6.
        int rowStart = position * columns;

        // While the loading flag is set, the last row is always the shared loading bar, whatever
        // entries it covers; this check runs first, so the loading bar wins when both flags are
        // set.
        if (loadingFooter && position == getCount() - 1) {
            if (loadingFooterView == null) {
                loadingFooterView = (LinearLayout) inflater.inflate(R.layout.loadingbar_horizontal, null);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(getScreenWidth(), AbsListView.LayoutParams.WRAP_CONTENT);
                loadingFooterView.setLayoutParams(layoutParams);
                loadingFooterView.setBackgroundColor(Color.WHITE);
            }
            return loadingFooterView;
        }

        if (endFooter && position == getCount() - 1) {
            if (endFooterView == null) {
                endFooterView = (RelativeLayout) inflater.inflate(R.layout.end_bar_horizontal, null);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(getScreenWidth(), AbsListView.LayoutParams.WRAP_CONTENT);
                endFooterView.setLayoutParams(layoutParams);
                endFooterView.setBackgroundColor(Color.WHITE);
                endFooterView.setVisibility(View.GONE);
            }
            endFooterView.setVisibility(View.GONE);
            return endFooterView;
        }
        ViewHolder holder = null;
        // Footer views carry no ViewHolder tag, so when the list recycles one into a product row,
        // a fresh row is inflated instead of reading its tag.
        if (convertView == null || convertView == loadingFooterView || convertView == endFooterView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_search_product_3, null);
            holder.column1 = (LinearLayout) convertView.findViewById(R.id.column_1);
            holder.column2 = (LinearLayout) convertView.findViewById(R.id.column_2);
            holder.column3 = (LinearLayout) convertView.findViewById(R.id.column_3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Slots get consecutive indices rowStart, +1 and +2; bindItem hides any slot whose index
        // is past the end or holds a null.
        if (holder != null && holder.column1 != null) {
            bindItem(holder.column1, rowStart);
        }
        if (holder != null && holder.column2 != null) {
            bindItem(holder.column2, rowStart + 1);
        }
        if (holder != null && holder.column3 != null) {
            bindItem(holder.column3, rowStart + 2);
        }
        return convertView;
    }

    /**
     * The position is a flat index into products; the views are looked up again on each bind
     * because each column layout holds its own copies.
     */
    public final void bindItem(LinearLayout itemView, int position) {
        final View hiddenView = itemView.findViewById(R.id.view_hidden);
        final ImageView imageProduct = (ImageView) itemView.findViewById(R.id.imgProduct);
        final TextView nameProduct = (TextView) itemView.findViewById(R.id.txt_desc);
        final TextView priceProduct = (TextView) itemView.findViewById(R.id.txt_price);
        final TextView originPriceProduct = (TextView) itemView.findViewById(R.id.txt_origin_price);
        final ImageView productAddButton = (ImageView) itemView.findViewById(R.id.productAddButton);
        final TextView textViewMerhantName = (TextView) itemView.findViewById(R.id.txt_marchant_name);
        final View viewAddToCart = itemView.findViewById(R.id.FlexboxLayout2);
        final ImageView iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
        final RelativeLayout rl_item = (RelativeLayout) itemView.findViewById((R.id.rl_item));
        final LinearLayout ll_product_desc = (LinearLayout) itemView.findViewById(R.id.ll_product_desc);
        hiddenView.setVisibility(View.GONE);
        // A recycled cell may still show an earlier product, so an empty slot hides the whole item
        // container rather than leaving stale content.
        if (position >= products.size()) {
            rl_item.setVisibility(View.GONE);
            return;
        }
        Product product = products.get(position);
        if (product == null) {
            rl_item.setVisibility(View.GONE);
            return;
        }
        rl_item.setVisibility(View.VISIBLE);
        final String imageUrl = product.getPhotoUrl();
        // Setting the default photo first keeps a recycled cell from showing the previous
        // product's image while the new one loads.
        imageProduct.setImageResource(R.drawable.default_product_photo);
        imageProduct.setVisibility(View.VISIBLE);

        imageProduct.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        imageHelper.displayImage(imageProduct, imageUrl);
        // Final copy captured by the click listeners below.
        final Product info = product;
        imageProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(activity, "productlist_detail");

                // A product with a link url is routed through UrlRouter; otherwise the detail
                // screen opens by merchant id and product id.
                if (!TextUtils.isEmpty(info.getLinkUrl())) {
                    UrlRouter.routeUrl(activity, info.getLinkUrl(), "");
                } else {
                    IntentNavigator.startProductDetail(activity, info.getMerchantId(), info.getId());
                }
            }
        });
        final LinearLayout ll_item_stock = (LinearLayout) itemView.findViewById(R.id.ll_item_stock);
        TextView tv_item_stock = (TextView) itemView.findViewById(R.id.tv_item_stock);
        // A null, zero or negative stock hides the stock label.
        if ((info.getStock() != null) && (info.getStock() > 0)) {
            ll_item_stock.setVisibility(View.VISIBLE);
            tv_item_stock.setText("仅剩" + info.getStock() + "件");
        } else {
            ll_item_stock.setVisibility(View.GONE);
        }

        String name = product.getName();
        String price = PriceFormatter.formatPrice(product.getUnitPrice());
        // getLineCount also checks the row's neighbours, so every cell in a row gets the same line
        // count and the rows stay even.
        nameProduct.setLines(getLineCount(position));
        nameProduct.setText(name);
        // The check mark shows products already in the shared cart and is reset on each bind,
        // since cells are reused.
        if (Cart.getInstance().containsProduct(product.getId())) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }
        priceProduct.setText(price);
        originPriceProduct.setVisibility(View.GONE);

        if (showMerchantName && !UserManager.isBlank(product.getMerchantName())) {
            textViewMerhantName.setVisibility(View.VISIBLE);
            textViewMerhantName.setText(product.getMerchantName());
        } else {
            textViewMerhantName.setVisibility(View.GONE);
        }
        // Branches run in order and the first match wins: link url, then compact, then sold-out
        // status 2, then promotion types 3, 1 and 2, each with its own badge. A sold-out product
        // therefore never shows a promotion badge; INVISIBLE keeps the add area's space, while
        // GONE removes the badge's.
        if (!TextUtils.isEmpty(product.getLinkUrl())) {
            viewAddToCart.setVisibility(View.INVISIBLE);
            productAddButton.setVisibility(View.GONE);
        } else if (compact) {
            viewAddToCart.setVisibility(View.INVISIBLE);
            productAddButton.setVisibility(View.GONE);
        } else if (product.getAvailableStatus() == 2) {
            productAddButton.setImageResource(R.drawable.icon_sellout);
            productAddButton.setVisibility(View.VISIBLE);
            viewAddToCart.setVisibility(View.INVISIBLE);
        } else if ((product.getPromotionType() != null) && (product.getPromotionType() == 3)) {
            productAddButton.setImageResource(R.drawable.icon_minus_price);
            productAddButton.setVisibility(View.VISIBLE);
            viewAddToCart.setVisibility(View.VISIBLE);
        } else if ((product.getPromotionType() != null) && (product.getPromotionType() == 1)) {
            productAddButton.setImageResource(R.drawable.icon_welrotra_special);
            productAddButton.setVisibility(View.VISIBLE);
            viewAddToCart.setVisibility(View.VISIBLE);
        } else if ((product.getPromotionType() != null) && (product.getPromotionType() == 2)) {
            productAddButton.setImageResource(R.drawable.icon_multiple_price);
            productAddButton.setVisibility(View.VISIBLE);
            viewAddToCart.setVisibility(View.VISIBLE);
        } else {
            productAddButton.setVisibility(View.GONE);
            viewAddToCart.setVisibility(View.VISIBLE);
        }
        // A product with a non-null attribute is handed to the host activity; any other product is
        // added straight to the cart.
        if (product.getAttribute() != null) {
            viewAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View paramView) {
                    EventLogger.logEvent(activity, "productlist_add_product");
                    // The host is matched by class simple name; any activity not matched is cast
                    // to ProductActivity.
                    if (activity.getClass().getSimpleName().equals("MyFavouriteActivity")) {
                        ((MyFavouriteActivity) activity).GetShowLocationView(paramView);
                        ((MyFavouriteActivity) activity).showProductAttributes(info);
                    } else if (activity.getClass().getSimpleName().equals("SearchProductMerchantActivity")) {
                        ((SearchProductMerchantActivity) activity).GetShowLocationView(paramView);
                        ((SearchProductMerchantActivity) activity).addProductToCart(info);
                    } else {
                        ((ProductActivity) activity).GetShowLocationView(paramView);
                        ((ProductActivity) activity).openProduct(info);
                    }

                }
            });
        } else {
            viewAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View flyoutView) {
                    EventLogger.logEvent(activity, "productlist_add_product");
                    // The result code from the cart decides what follows: 0 means added, and 1 to
                    // 4 open the dialog below.
                    int result = Cart.getInstance().addProduct(info);

                    // any non-zero result means the product was not added; offer to clear the cart
                    switch (result) {
                        case 0:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            int dialogMsg = R.string.msg_cannot_add_cart;
                            // Results 1 and 3 keep the generic message, while 2 and 4 each choose
                            // a conflict message.
                            if (result == 2) {
                                dialogMsg = R.string.product_rent_conflict;
                            } else if (result == 4) {
                                dialogMsg = R.string.product_rent_conflict2;
                            }
                            // OK empties the cart with clear2 and asks the host to refresh so
                            // check marks are bound again; Cancel only closes the dialog.
                            new AlertDialog.Builder(activity).setTitle(R.string.error).setMessage(dialogMsg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Cart.getInstance().clear2();
                                    if (activity.getClass().getSimpleName().equals("MyFavouriteActivity")) {
                                        ((MyFavouriteActivity) activity).refreshProductCart();
                                    } else if (activity.getClass().getSimpleName().equals("SearchProductMerchantActivity")) {
                                        ((SearchProductMerchantActivity) activity).reloadProductList();
                                    } else {
                                        ((ProductActivity) activity).refreshProductList();
                                    }
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                            break;
                    }
                    // This runs only when the product was added.
                    if (result != 0) {
                        return;
                    }
                    // The check mark is set directly on this cell, without a rebind, and the host
                    // then animates the product image toward anchorView.
                    iv_check.setVisibility(View.VISIBLE);
                    if (activity.getClass().getSimpleName().equals("MyFavouriteActivity")) {
                        ((MyFavouriteActivity) activity).flyProductImageToCart(imageProduct, imageUrl, anchorView);
                    } else if (activity.getClass().getSimpleName().equals("SearchProductMerchantActivity")) {
                        ((SearchProductMerchantActivity) activity).animateProductToCart(imageProduct, imageUrl, anchorView);
                    } else {
                        ((ProductActivity) activity).animateProductImage(imageProduct, imageUrl, anchorView);
                    }

                }
            });
        }
    }

    public final int getScreenWidth() {
        // Width of the activity's default display in pixels.
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }


    /**
     * Returns 2 if this product's name, or that of another product in its row, is longer than
     * longNameLength, and 1 otherwise. The entry at position must be a non-null product with a
     * non-null name; bindItem calls this only after its null check. Right-hand neighbours are
     * checked for presence and null, while earlier neighbours are read directly.
     */
    public final int getLineCount(int position) {
        if (products.get(position).getName().length() > longNameLength) {
            return 2;
        }
        // The remainder gives the cell's column: column 0 checks the next two entries, column 1
        // the next and previous, column 2 the previous two; with 3 columns, position 4 checks 5
        // and 3.
        if (position % columns == 0) {
            if (position + 1 < products.size() && products.get(position + 1) != null) {
                if (products.get(position + 1).getName().length() > longNameLength) {
                    return 2;
                }
            }
            if ((position + 2 < products.size()) && (products.get(position + 2) != null)) {
                if (!(products.get(position + 2).getName().length() <= longNameLength)) {
                    return 2;
                }
            }
        } else if (position % columns == 1) {
            if (position + 1 < products.size() && products.get(position + 1) != null) {
                if (!(products.get(position + 1).getName().length() <= longNameLength)) {
                    return 2;
                }
            }
            if (position - 1 < products.size()) {
                if (!(products.get(position - 1).getName().length() <= longNameLength)) {
                    return 2;
                }
            }
        } else if (position % columns == 2) {
            if (position - 1 < products.size()) {
                if (!(products.get(position - 1).getName().length() <= longNameLength)) {
                    return 2;
                }
            }
            if (position - 2 < products.size()) {
                if (!(products.get(position - 2).getName().length() <= longNameLength)) {
                    return 2;
                }
            }
        }
        return 1;
    }

    /**
     * Holds the three column layouts of a row, stored as the row's tag, so a recycled row skips
     * findViewById for them.
     */
    public class ViewHolder {
        public LinearLayout column1 = null;
        public LinearLayout column2 = null;
        public LinearLayout column3 = null;
    }
}
