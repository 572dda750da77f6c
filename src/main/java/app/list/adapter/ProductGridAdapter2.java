/*
 * Shows product groups, one list row per group, and each row holds a title, a more button and up
 * to six product cells bound to the group's first six products. The constructor turns each map
 * entry into a ProductGroup in the map's iteration order and sizes square product images from the
 * screen width. getView binds the row header and calls bindCell once per cell. bindCell fills the
 * cell, picks its badge and wires the add button, which either hands the product to the host
 * activity or adds it to the Cart singleton and reacts to the returned status code. The host is
 * told apart by its class simple name; any class other than MyFavouriteActivity or
 * SearchProductMerchantActivity reaches a ProductActivity cast.
 */
package app.list.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.wrapper.UIHelper;
import com.hyphenate.chatlinqu.R;
import com.fennetor.activity.MyFavouriteActivity;
import com.fennetor.activity.ProductActivity;
import com.fennetor.activity.SearchProductMerchantActivity;
import com.welrotra.datatype.commerce.Product;

import cart.Cart;
import app.stats.EventLogger;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.PriceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductGridAdapter2 extends BaseAdapter {

    /**
     * Host activity, used for dialogs, intents and the screen width, and as the target of the
     * class-name dispatch in the click handlers.
     */
    public Activity activity = null;
    public LayoutInflater inflater = null;
    public UIHelper uiHelper;

    /**
     * One row per entry, in the order the constructor read the map.
     */
    public List<ProductGroup> groups = new ArrayList<>();
    /**
     * When true, each cell shows the product's merchant name. The constructor sets this to false,
     * so the label stays hidden unless the field is changed later.
     */
    public boolean showMerchantName = true;
    /**
     * When true, cells hide the add area and the badge; the constructor does not set it, so it
     * starts false.
     */
    public boolean readOnly;
    /**
     * Number of products per grid row, used by getNameLines as a modulus; a value of 0 makes that
     * method throw ArithmeticException.
     */
    public int columnCount;
    /**
     * Sent as MERCHANT_ID to the screen that the more button opens.
     */
    public Long merchantId;

    public View headerView; //header视图

    public int itemWidth, itemHeight;//item 宽 高
    public int nameMaxLength = 6;// 商品名称最大,超过换行

    public ProductGridAdapter2(Activity activity, View headerView, int columnCount,
                               Map<String, List<Product>> products, Long MerchantId) {
        uiHelper = new UIHelper(activity);
        this.activity = activity;
        this.headerView = headerView;
        this.showMerchantName = false;
        this.columnCount = columnCount;

        this.merchantId = MerchantId;
        // Square image side: a third of the screen width minus twice the 6dp conversion, using
        // integer division. Example: a 1080-pixel screen with dpToPx returning 18 gives 360 − 36 =
        // 324.
        this.itemHeight = this.itemWidth = (getScreenWidth() / 3 - UserManager.dpToPx(activity, 6.0F) * 2);

        // A null map leaves groups empty, so getCount returns 0 and isEmpty returns true.
        if (products != null) {
            for (Map.Entry<String, List<Product>> entry : products.entrySet()) {
                String merchantTag = entry.getKey();
                List<Product> productsOfMerchantTag = entry.getValue();
                groups.add(new ProductGroup(merchantTag, productsOfMerchantTag));
            }
        }

        // The inflater comes from the session's application context rather than from the activity.
        Context c = UserManager.getSession().getApplication();
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Width in pixels of the default display of the activity's window.
     */
    public final int getScreenWidth() {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * One row per group, not per product.
     */
    public int getCount() {
        return groups.size();
    }

    /**
     * Returns the group, or null when the position is at or past the end.
     */
    public Object getItem(int position) {
        return groups.size() > 0 && position < groups.size() ? groups.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 2 when this product's name, or a neighbour's name in the same grid row, is longer
     * than nameMaxLength, and 1 otherwise, so every name in a row takes the same height. Column 0
     * checks +1 and +2, column 1 checks −1 and +1, column 2 checks −1 and −2, and any other column
     * checks only its own name. Example: columnCount 3 and names of 3, 17 and 4 characters at 0..2
     * give 2 for all three positions. It requires a non-null product with a non-null name at
     * positon.
     */
    public final int getNameLines(int positon, List<Product> products) {
        if (products.get(positon).getName().length() > nameMaxLength) {
            return 2;
        }
        if (positon % columnCount == 0) {
            if (positon + 1 < products.size() && products.get(positon + 1) != null && products.get(positon + 1).getName().length() > nameMaxLength) {
                return 2;
            }
            if (positon + 2 < products.size() && products.get(positon + 2) != null && products.get(positon + 2).getName().length() > nameMaxLength) {
                return 2;
            }
        } else if (positon % columnCount == 1) {
            if (positon + 1 < products.size() && products.get(positon + 1) != null && products.get(positon + 1).getName().length() > nameMaxLength) {
                return 2;
            }
            if (positon - 1 < products.size() && products.get(positon - 1) != null && products.get(positon - 1).getName().length() > nameMaxLength) {
                return 2;
            }
        } else if (positon % columnCount == 2) {
            if (positon - 1 < products.size() && products.get(positon - 1) != null && products.get(positon - 1).getName().length() > nameMaxLength) {
                return 2;
            }
            if (positon - 2 < products.size() && products.get(positon - 2) != null && products.get(positon - 2).getName().length() > nameMaxLength) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Fills one cell from products[position]. A position past the end or a null product hides the
     * cell's product view and returns before any listener is set, so a short group leaves its
     * trailing cells hidden.
     */
    public final void bindCell(LinearLayout cell, int position, List<Product> products) {
        ImageView imgCart = (ImageView) cell.findViewById(R.id.product_grid_cart_selected);
        // This selected marker is always hidden; imgCart2 below shows the in-cart state.
        imgCart.setVisibility(View.GONE);

        ImageView imgProduct = (ImageView) cell.findViewById(R.id.product_grid_image);
        TextView tvName = (TextView) cell.findViewById(R.id.product_grid_name);
        TextView tvPrice = (TextView) cell.findViewById(R.id.product_grid_unit_price);
        TextView tvMarketPrice = (TextView) cell.findViewById(R.id.product_grid_market_price);
        ImageView imgAdd = (ImageView) cell.findViewById(R.id.product_grid_add);
        TextView tvMerchant = (TextView) cell.findViewById(R.id.product_grid_merchant_name);
        View vwAdd = cell.findViewById(R.id.product_grid_add_button);
        TextView tvLeftCount = (TextView) cell.findViewById(R.id.product_grid_remain_count);
        ImageView imgCart2 = (ImageView) cell.findViewById(R.id.product_grid_cart_img);
        RelativeLayout product_grid_view = (RelativeLayout) cell.findViewById(R.id.product_grid_view);
        LinearLayout ll_price = (LinearLayout) cell.findViewById(R.id.ll_product_grid_price);
        LinearLayout ll_leftcount = (LinearLayout) cell.findViewById(R.id.ll_product_grid_remain);

        if (position >= products.size()) {
            product_grid_view.setVisibility(View.GONE);
            return;
        }
        final Product product = products.get(position);
        if (product == null) {
            product_grid_view.setVisibility(View.GONE);
            return;
        }
        product_grid_view.setVisibility(View.VISIBLE);
        final String imageUrl = product.getPhotoUrl();
        // The default picture is set first, so a reused cell starts from it before
        // uiHelper.displayImage is given the URL.
        imgProduct.setImageResource(R.drawable.default_product);
        imgProduct.setVisibility(View.VISIBLE);

        // Forces the image to the square size computed in the constructor.
        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        imgProduct.setLayoutParams(layoutParams);
        uiHelper.displayImage(imgProduct, imageUrl);
        imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(activity, "productlist_detail");
                IntentNavigator.startProductDetail(activity, product.getMerchantId(), product.getId());
            }
        });
        // A null or non-positive stock hides the remaining-count row; otherwise the count is shown
        // inside the label text.
        if (product.getStock() == null || product.getStock() <= 0) {
            ll_leftcount.setVisibility(View.GONE);
        } else {
            ll_leftcount.setVisibility(View.VISIBLE);
            tvLeftCount.setText("仅剩" + product.getStock() + "件");
        }
        String productName = product.getName();
        String productPrice = PriceFormatter.formatPrice(product.getUnitPrice());
        // The line count is worked out from the whole group's names, so cells in one row line up.
        tvName.setLines(getNameLines(position, products));
        tvName.setText(productName);
        // The cart icon shows whether the cart held this product id at bind time; a successful add
        // below also shows it at once.
        if (Cart.getInstance().containsProduct(product.getId())) {
            imgCart2.setVisibility(View.VISIBLE);
        } else {
            imgCart2.setVisibility(View.GONE);
        }
        tvPrice.setText(productPrice);
        tvMarketPrice.setVisibility(View.GONE);


        if (showMerchantName && !UserManager.isBlank(product.getMerchantName())) {
            tvMerchant.setVisibility(android.view.View.VISIBLE);
            tvMerchant.setText(product.getMerchantName());
        } else {
            tvMerchant.setVisibility(android.view.View.GONE);
        }
        // Badge and add-area precedence: read-only first, then available status 2 with the
        // sold-out picture, then promotion types 3, 1 and 2 with their own pictures, else no
        // badge. INVISIBLE hides the add area but keeps its space. Outside read-only mode,
        // getAvailableStatus must not be null, because byteValue is called on it.
        if (readOnly) {
            vwAdd.setVisibility(View.INVISIBLE);
            imgAdd.setVisibility(View.GONE);
        } else if (product.getAvailableStatus().byteValue() == 2) {
            imgAdd.setImageResource(R.drawable.pic_soldout);
            imgAdd.setVisibility(View.VISIBLE);
            vwAdd.setVisibility(View.INVISIBLE);
        } else {
            if (product.getPromotionType() != null && product.getPromotionType().byteValue() == 3) {
                imgAdd.setImageResource(R.drawable.pic_discount_small);
                imgAdd.setVisibility(View.VISIBLE);
                vwAdd.setVisibility(View.VISIBLE);
            } else if (product.getPromotionType() != null && product.getPromotionType().byteValue() == 1) {
                imgAdd.setImageResource(R.drawable.group_buy);
                imgAdd.setVisibility(View.VISIBLE);
                vwAdd.setVisibility(View.VISIBLE);
            } else if (product.getPromotionType() != null &&
                    product.getPromotionType().byteValue() == 2) {
                imgAdd.setImageResource(R.drawable.limited_discount);
                imgAdd.setVisibility(View.VISIBLE);
                vwAdd.setVisibility(View.VISIBLE);
            } else {
                imgAdd.setVisibility(View.GONE);
                vwAdd.setVisibility(View.VISIBLE);
            }
        }
        // A product with an attribute is not added here. The click goes to the host's own handler
        // after GetShowLocationView receives the tapped view.
        if (product.getAttribute() != null) {
            vwAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLogger.logEvent(activity, "productlist_add_product");
                    // The host is found by its simple class name, and anything other than the two
                    // named classes is cast to ProductActivity.
                    if (activity.getClass().getSimpleName().equals("MyFavouriteActivity")) {
                        //在我的收藏中
                        MyFavouriteActivity favouriteActivity = (MyFavouriteActivity) activity;
                        favouriteActivity.GetShowLocationView(v);
                        favouriteActivity.showProductAttributes(product);
                    } else if (activity.getClass().getSimpleName().equals("SearchProductMerchantActivity")) {
                        //在搜索界面
                        SearchProductMerchantActivity productActivity = (SearchProductMerchantActivity) activity;
                        productActivity.GetShowLocationView(v);
                        productActivity.addProductToCart(product);
                    } else {
                        //在商家界面
                        ProductActivity productActivity = (ProductActivity) activity;
                        productActivity.GetShowLocationView(v);
                        productActivity.openProduct(product);
                    }
                }
            });
        } else {
            vwAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLogger.logEvent(activity, "productlist_add_product");
                    // addProduct returns a status. 0 continues to the cart mark and animation
                    // below; 1 and 3 show the minimum-consumption dialog; 2 and 4 show the
                    // cannot-add dialog, using the product-grid wording for 4; other values do
                    // nothing. Every non-zero status returns before the animation.
                    int cartStatus = Cart.getInstance().addProduct(product);

                    switch (cartStatus) {
                        case 0:
                            break;
                        case 1:
                        case 3:
                            int message = R.string.merchant_min_consume_price_message;
                            if (cartStatus == 2) {
                                message = R.string.merchant_min_consume_price_message;
                            } else if (cartStatus == 4) {
                                message = R.string.merchant_min_consume_price_message_product_grid;
                            }
                            // Confirming clears the cart with clear2 and then calls the host's
                            // refresh or reload method; cancel only closes the dialog.
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.tip)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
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
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().show();
                            break;
                        case 2:
                        case 4:
                            int message2 = R.string.cannot_add_to_cart;
                            if (cartStatus == 2) {
                                message2 = R.string.cannot_add_to_cart;
                            } else if (cartStatus == 4) {
                                message2 = R.string.cannot_add_to_cart_product_grid;
                            }
                            // Same confirm path as the dialog above: clear2, then the host's
                            // refresh or reload method chosen by class name.
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.tip)
                                    .setMessage(message2)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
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
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().show();
                            break;
                        default:
                            break;
                    }

                    if (cartStatus != 0) {
                        return;
                    }
                    // Reached only when cartStatus is 0. It marks the cell as in the cart and
                    // starts the host's animation from the product image, passing headerView
                    // along.
                    imgCart2.setVisibility(View.VISIBLE);
                    if (activity.getClass().getSimpleName().equals("MyFavouriteActivity")) {
                        //在我的收藏中
                        ((MyFavouriteActivity) activity).flyProductImageToCart(imgProduct, imageUrl, getHeader(ProductGridAdapter2.this));
                    } else if (activity.getClass().getSimpleName().equals("SearchProductMerchantActivity")) {
                        //在搜索界面
                        ((SearchProductMerchantActivity) activity).animateProductToCart(imgProduct, imageUrl, getHeader(ProductGridAdapter2.this));
                    } else {
                        //在商家界面
                        ((ProductActivity) activity).animateProductImage(imgProduct, imageUrl, getHeader(ProductGridAdapter2.this));
                    }
                }
            });
        }


    }

    /**
     * Static accessor for headerView, which the add animation receives.
     */
    public static View getHeader(ProductGridAdapter2 productGridAdapter2) {
        return productGridAdapter2.headerView;
    }


    /**
     * Caches the row's lookups in the view tag, so a recycled convertView skips findViewById.
     */
    public class GridViewHolder {
        public LinearLayout moreButton;
        public TextView title;
        public LinearLayout cell1;
        public LinearLayout cell2;
        public LinearLayout cell3;
        public LinearLayout cell4;
        public LinearLayout cell5;
        public LinearLayout cell6;
    }

    /**
     * A group title plus its products; the product list may be null, and getView treats that as
     * empty.
     */
    public class ProductGroup {
        public String name;
        public List<Product> products;

        public ProductGroup(String name, List<Product> products) {
            this.name = name;
            this.products = products;
        }
    }

    /**
     * Reuses convertView and its holder when given one, then rebinds every part, so nothing from
     * the row's previous group survives.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        GridViewHolder holder = null;
        final View view;
        if (convertView == null) {
            holder = new GridViewHolder();

            view = inflater.inflate(R.layout.product_grid_cell, null);
            holder.moreButton = (LinearLayout) view.findViewById(R.id.more_product_button);

            holder.title = (TextView) view.findViewById(R.id.tv_tag_title);

            holder.cell1 = (LinearLayout) view.findViewById(R.id.ll_product_grid1);
            holder.cell2 = (LinearLayout) view.findViewById(R.id.ll_product_grid2);
            holder.cell3 = (LinearLayout) view.findViewById(R.id.ll_product_grid3);

            holder.cell4 = (LinearLayout) view.findViewById(R.id.ll_product_grid4);
            holder.cell5 = (LinearLayout) view.findViewById(R.id.ll_product_grid5);
            holder.cell6 = (LinearLayout) view.findViewById(R.id.ll_product_grid6);

            view.findViewById(R.id.pb_loading);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GridViewHolder) view.getTag();
        }
        final ProductGroup productGroup = groups.get(position);
        holder.title.setText(productGroup.name);

        final List<Product> productsOfMerchantTag = productGroup.products != null ? productGroup.products : new ArrayList<Product>();

        // The listener is replaced on each bind, so a recycled row opens the group it now shows.
        // ProductActivity receives the tag as MERCHANT_TAG and TITLE, plus the adapter's merchant
        // id and FROM_PRODUCT_GRID set to true.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductActivity.class);
                intent.putExtra("MERCHANT_TAG", productGroup.name);
                intent.putExtra("MERCHANT_ID", merchantId);
                intent.putExtra("FROM_PRODUCT_GRID", true);
                intent.putExtra("TITLE", productGroup.name);
                activity.startActivity(intent);
            }
        });

        // Cells are bound for every group, so a group without products hides them all.
        if (productsOfMerchantTag != null) {
            // Cells 1 to 6 take products 0 to 5, so products past the sixth are not shown in this
            // row.
            if (holder != null && holder.cell1 != null) {
                bindCell(holder.cell1, 0, productsOfMerchantTag);
            }
            if (holder != null && holder.cell2 != null) {
                bindCell(holder.cell2, 1, productsOfMerchantTag);
            }
            if (holder != null && holder.cell3 != null) {
                bindCell(holder.cell3, 2, productsOfMerchantTag);
            }
            if (holder != null && holder.cell4 != null) {
                bindCell(holder.cell4, 3, productsOfMerchantTag);
            }
            if (holder != null && holder.cell5 != null) {
                bindCell(holder.cell5, 4, productsOfMerchantTag);
            }
            if (holder != null && holder.cell6 != null) {
                bindCell(holder.cell6, 5, productsOfMerchantTag);
            }
        }
        return view;
    }

    /**
     * 列表是否为空
     *
     * @return 是否为空
     */
    public boolean isEmpty() {
        // Gives the same result as a zero getCount, with a guard for a null groups field.
        return groups == null || groups.size() == 0;
    }
}
