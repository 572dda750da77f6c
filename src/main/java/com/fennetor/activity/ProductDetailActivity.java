/*
 * Shows one product's details, using the product and merchant ids from the launching intent. From
 * here the user can add the product to the shared cart, open the cart, open the merchant, or
 * toggle the product as a favourite. onCreate binds the views and the custom action bar, then
 * starts two independent background requests. GetProductTask fills the detail views and stores
 * product, which the merchant, favourite and buy handlers all read. GetProductCommentsTask appends
 * up to three comments. The favourite flag is set by GetProductTask and flipped by
 * ManageFavouriteProductTask.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsManageFavoriteProductRequest.Operation;
import com.welrotra.datatype.ProductComment;
import com.welrotra.datatype.commerce.Product;
import com.umeng.analytics.MobclickAgent;

import app.action.ActionRegistry;
import app.action.FavoriteProductAction;
import app.action.ProductCommentTask;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.common.DateUtils;
import app.common.IntentNavigator;
import app.common.PriceFormatter;
import cart.Cart;
import app.stats.EventLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends AttributePopupBaseActivity {
  /**
   * Set only by GetProductTask on a successful response and null until then; the buy handler
   * returns early and the merchant and favourite handlers stay unreachable while it is null.
   */
  public Product product = null;
  public TextView cartCountText = null;
  public ImageView productImage = null;
  /**
   * Large photo URL of the loaded product, reused as the image of the flying view in the
   * add-to-cart animation; null until the product loads or when it has none.
   */
  public String photoUrl = null;
  public TextView priceText, originPriceText;
  public TextView nameText, descriptionText;
  /**
   * Favourite state as reported by the server; null is treated the same as false everywhere it is
   * read. ManageFavouriteProductTask flips it when a request is built and resets it when the
   * request fails.
   */
  public Boolean favourite;
  public ImageView favouriteIcon = null;
  public View loadingView, contentView;
  public View cartButton;
  public View bottomBar;
  public View salesContainer;
  public TextView buyButton;
  public View merchantEntry;
  public TextView salesCountText;
  public TextView soldOutText;
  public LinearLayout commentsContainer;


  @Override
  public void refreshCart() {
    // The badge shows the cart's total count, e.g. 3 items gives "3"; at zero the badge is removed
    // from layout instead of showing "0".
    if (Cart.getInstance().getTotalCount() > 0) {
      cartCountText.setText("" + Cart.getInstance().getTotalCount());
      cartCountText.setVisibility(View.VISIBLE);
    } else {
      cartCountText.setVisibility(View.GONE);
    }
  }

  @Override
  public void onProductAdded() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init(R.layout.activity_detail);
    contentView = this.findViewById(R.id.product_container);
    loadingView = this.findViewById(R.id.loading_icon);

    bottomBar = findViewById(R.id.bottom_view);
    salesContainer = findViewById(R.id.purchase_info);
    salesCountText = (TextView) findViewById(R.id.purchase_text);
    buyButton = (TextView) findViewById(R.id.buy_btn);
    nameText = (TextView) findViewById(R.id.name_text);
    cartCountText = (TextView) findViewById(R.id.cart_count_text);
    priceText = (TextView) findViewById(R.id.price_text);
    originPriceText = (TextView) findViewById(R.id.origin_price_text);
    descriptionText = (TextView) findViewById(R.id.product_description);
    productImage = (ImageView) findViewById(R.id.product_image);
    soldOutText = (TextView) findViewById(R.id.sold_out_text);
    commentsContainer = (LinearLayout) findViewById(R.id.container_comments);
    // One listener instance serves both the buy button and the cart icon and branches on the
    // clicked view's id.
    CartClickListener listener = new CartClickListener();
    buyButton.setOnClickListener(listener);
    cartButton = findViewById(R.id.cart_icon);
    cartButton.setOnClickListener(listener);

    // Missing extras fall back to 0, and that 0 is still sent as the id in both requests below.
    final Long merchantId = getIntent().getLongExtra("MERCHANT_ID", 0);
    Long productId = getIntent().getLongExtra("PRODUCT_ID", 0);

    //自定义actionbar view
    View actionBarView = getLayoutInflater().inflate(R.layout.layout_custome_actionbar, null);
    TextView titleView = (TextView) actionBarView.findViewById(R.id.tv_title);
    titleView.setText("商品详情");
    actionBarView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ProductDetailActivity.this.finish();
      }
    });
    merchantEntry = actionBarView.findViewById(R.id.layout_store);
    // Kept disabled until GetProductTask succeeds, because the click handler reads
    // product.getMerchantId() and product is null before then.
    merchantEntry.setEnabled(false);
    merchantEntry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventLogger.logEvent(ProductDetailActivity.this, "productdetail_merchant");
        Intent intent = new Intent(ProductDetailActivity.this, MerchantProfileActivity.class);
        intent.putExtra("MERCHANT_ID", product.getMerchantId());
        ProductDetailActivity.this.startActivity(intent);
      }
    });
    favouriteIcon = (ImageView) actionBarView.findViewById(R.id.iv_favourite);
    favouriteIcon.setImageResource(R.drawable.icon_favourite_normal);
    // Hidden until the product loads for the same reason: its click handler reads product's ids.
    // GetProductTask replaces this image with the star that matches the favourite state.
    favouriteIcon.setVisibility(View.INVISIBLE);
    favouriteIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventLogger.logEvent(ProductDetailActivity.this, "productdetail_like");
        new ManageFavouriteProductTask(product.getId(), product.getMerchantId()).execute();
      }
    });

    //自定义标题view
    final ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowCustomEnabled(true);
    ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
        ActionBar.LayoutParams.MATCH_PARENT,
        ActionBar.LayoutParams.WRAP_CONTENT);
    actionBar.setCustomView(actionBarView, layoutParams);

    // The two requests run independently and may finish in either order. The comments task reads
    // product only when its see-all handler is clicked.
    new GetProductTask(productId, merchantId).execute();
    new GetProductCommentsTask(merchantId, productId).execute();

  }

  @Override
  public void onPause() {
    super.onPause();
    // Page end and page start calls are paired across onPause and onResume so the analytics SDK
    // can time this screen.
    MobclickAgent.onPageEnd("ProductDetailActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume() {
    // Runs on every resume, so the badge reflects items that were added or cleared while the cart
    // screen was open.
    refreshCart();
    super.onResume();
    MobclickAgent.onPageStart("ProductDetailActivity");
    MobclickAgent.onResume(this);
  }

  /**
   * A product with attributes opens the inherited attribute popup instead of being added here. A
   * product without attributes goes through Cart.addProduct, and only a zero result plays the
   * fly-to-cart animation. The cart icon opens the cart screen only when it holds items.
   */
  public class CartClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      if (view.getId() == R.id.buy_btn || view.getId() == R.id.bottom_view) {
        EventLogger.logEvent(ProductDetailActivity.this, "productdetail_add_product");
        if (product != null && product.getAttribute() != null) {
          showAttributePopup(product);
          return;
        } else if (product == null) {
          return;
        } else {
          // 0 means the product was added. Results 1 to 4 each show a dialog whose confirm button
          // empties the cart with clear2 and refreshes the badge, without adding this product. Any
          // other value matches no case and is dropped by the return after the switch.
          int v = Cart.getInstance().addProduct(product);
          switch (v) {
            case 0:
              break;
            // v is 1 in this case, so the message stays clear_cart_message.
            case 1: {
              int textRes = R.string.clear_cart_message;
              if (v == 2)
                textRes = R.string.clear_cart_on_add_product_other_merchant;
              else if (v == 4)
                textRes = R.string.clear_cart_on_add_rent_product2;
              new AlertDialog.Builder(ProductDetailActivity.this)
                  .setTitle(R.string.clear_cart_title)
                  .setMessage(textRes)
                  .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      Cart.getInstance().clear2();
                      refreshCart();
                    }
                  })
                  .setNegativeButton(R.string.dialog_cancel, null)
                  .create()
                  .show();
              break;
            }
            // v is 3 in this case, so the message stays clear_cart_message.
            case 3: {
              int textRes = R.string.clear_cart_message;
              if (v == 2)
                textRes = R.string.clear_cart_on_add_product_other_merchant;
              else if (v == 4)
                textRes = R.string.clear_cart_on_add_rent_product2;
              new AlertDialog.Builder(ProductDetailActivity.this)
                  .setTitle(R.string.clear_cart_title)
                  .setMessage(textRes)
                  .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      Cart.getInstance().clear2();
                      refreshCart();
                    }
                  })
                  .setNegativeButton(R.string.dialog_cancel, null)
                  .create()
                  .show();
              break;
            }
            // v is 2 in this case, so the message resolves to
            // clear_cart_on_add_product_other_merchant.
            case 2: {
              int textRes = R.string.clear_cart_message;
              if (v == 2)
                textRes = R.string.clear_cart_on_add_product_other_merchant;
              else if (v == 4)
                textRes = R.string.clear_cart_on_add_rent_product;
              new AlertDialog.Builder(ProductDetailActivity.this)
                  .setTitle(R.string.clear_cart_title)
                  .setMessage(textRes)
                  .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      Cart.getInstance().clear2();
                      refreshCart();
                    }
                  })
                  .setNegativeButton(R.string.dialog_cancel, null)
                  .create()
                  .show();
              break;
            }
            // v is 4 in this case, so the message resolves to clear_cart_on_add_rent_product.
            case 4: {
              int textRes = R.string.clear_cart_message;
              if (v == 2)
                textRes = R.string.clear_cart_on_add_product_other_merchant;
              else if (v == 4)
                textRes = R.string.clear_cart_on_add_rent_product;
              new AlertDialog.Builder(ProductDetailActivity.this)
                  .setTitle(R.string.clear_cart_title)
                  .setMessage(textRes)
                  .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      Cart.getInstance().clear2();
                      refreshCart();
                    }
                  })
                  .setNegativeButton(R.string.dialog_cancel, null)
                  .create()
                  .show();
              break;
            }
          }
          if (v != 0)
            return;
        }
        //+1动画
        {
          // This runs only when the product has no attributes and addProduct returned 0.
          int[] location = new int[2];
          productImage.getLocationInWindow(location);
          DisplayMetrics dm = new DisplayMetrics();
          dm = getResources().getDisplayMetrics();
          int screenWidth = dm.widthPixels;//获得屏幕宽度
          // The start point is the product image's window position shifted by half the screen
          // width on both axes. For example, an image at (0, 200) on a 1080-pixel-wide screen
          // starts the flight at (540, 740).
          location[0] += (screenWidth / 2);
          location[1] += (screenWidth / 2);
          ImageView iv = new ImageView(ProductDetailActivity.this);
          // These sizes are pixels, because ViewGroup.LayoutParams takes raw pixel values, so the
          // flying view's on-screen size varies with screen density.
          ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(60, 60);
          layoutParams.height = 60;
          layoutParams.width = 60;
          iv.setLayoutParams(layoutParams);
          UserManager.loadDefaultImage(photoUrl, iv);
          int[] loc = new int[2];
          // The cart icon's window position is the end point passed to flyToCart along with the
          // new view and the start point.
          cartButton.getLocationInWindow(loc);
          flyToCart(iv, location, loc);
        }
      } else if (view.getId() == R.id.cart_icon) {
        EventLogger.logEvent(ProductDetailActivity.this, "productdetail_purchasecar");
        // An empty cart shows a toast instead of opening the cart screen.
        if (Cart.getInstance().getTotalCount() > 0)
          IntentNavigator.startPurchaseCar(ProductDetailActivity.this);
        else {
          Toast.makeText(ProductDetailActivity.this, getString(R.string.please_add_product_first), Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public View getPopupParentView() {
    // Gives the base class the bottom bar as the parent view for its attribute popup.
    return bottomBar;
  }

  /**
   * {@link GetProductTask }获取商品详情请求task
   */
  public class GetProductTask extends AsyncTask<Void, Void, Map<String, Object>> {

    public Long productId;
    public Long userId;
    public Long merchantId;

    public GetProductTask(Long productId, Long merchantId) {
      this.productId = productId;
      this.merchantId = merchantId;
      // The user id is read on the main thread when the task is created, not later in
      // doInBackground.
      this.userId = UserManager.getCurrentUser().getId();
    }

    @Override
    public Map<String, Object> doInBackground(Void... args) {
      Map<String, Object> response = null;
      try {
        Map<String, Object> request = new HashMap<String, Object>();
        ProtocolAction pa = ActionRegistry.getProductDetailAction();
        request.put("USER_ID", userId);
        request.put("MERCHANT_ID", merchantId);
        request.put("PRODUCT_ID", productId);
        // Any exception leaves response null, and onPostExecute treats null as a failed request.
        response = pa.execute(request);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return response;
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {
      super.onPostExecute(result);
      // The spinner is hidden and the content shown whatever the outcome, so a failed request
      // leaves the unfilled layout on screen.
      loadingView.setVisibility(View.GONE);
      contentView.setVisibility(View.VISIBLE);
      // STATUS 0 is the success code. Any other status, or a null result, leaves product null and
      // the detail views unfilled.
      if (result != null && (Integer) result.get("STATUS") == 0) {
        product = (Product) result.get("PRODUCT");
        if (product == null)
          return;
        // Enabled only now that product is non-null, since the merchant click handler reads its
        // merchant id.
        merchantEntry.setEnabled(true);
        setTitleText("商品详情");
        nameText.setText(product.getName());
        favourite = (Boolean) result.get("PRODUCT_FAVOURITE");
        favouriteIcon.setVisibility(View.VISIBLE);
        if (favourite != null && favourite) {
          //收藏图标
          favouriteIcon.setImageResource(R.drawable.icon_star);
        } else {
          favouriteIcon.setImageResource(R.drawable.icon_star_empty);
        }
        priceText.setText(PriceFormatter.formatPrice(product.getUnitPrice()));
        logger.e("product.getOriginPrice() -->" + product.getOriginPrice());
        logger.e("product.getPrice() -->" + product.getUnitPrice());
        // The original price is shown struck through only when it is present and higher than the
        // unit price. For example, 12 against 9.9 shows it, and equal prices hide the view.
        if (product.getOriginPrice() != null && product.getOriginPrice() > product.getUnitPrice()) {//price小于originprice时显示originprice
          originPriceText.setText(PriceFormatter.formatPrice(product.getOriginPrice()) + UserManager.getResourceString(R.string.bought_price));
          originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
          originPriceText.setVisibility(View.GONE);
        }
        // 2: sold out, 1: snapped up
        if (product.getAvailableStatus() == 2) {
          buyButton.setText("已售完");
          bottomBar.setVisibility(View.VISIBLE);
          buyButton.setClickable(false);
          // setClickable(false) stops clicks on this button reaching CartClickListener, and the
          // grey background marks it as unavailable.
          buyButton.setBackgroundColor(Color.parseColor("#c0c0c0"));
        } else {
          // Status 1 disables the button the same way as status 2. Any other value leaves the
          // button clickable with its default text.
          if (product.getAvailableStatus() == 1) {
            buyButton.setText("已抢光");
            bottomBar.setVisibility(View.VISIBLE);
            buyButton.setClickable(false);
            buyButton.setBackgroundColor(Color.parseColor("#c0c0c0"));
          }
        }

        // The sales block appears only for a positive count; for example, 15 sales shows "15".
        if (product.getSaleCount() > 0) {
          salesCountText.setText("" + product.getSaleCount());
          salesContainer.setVisibility(View.VISIBLE);
        } else {
          salesContainer.setVisibility(View.GONE);
        }
        // A null or empty description falls back to the no_description string.
        if (product.getDescription() == null || product.getDescription().length() == 0) {
          descriptionText.setText(R.string.no_description);
        } else
          descriptionText.setText(product.getDescription());
        // The sold-out text view is hidden for every loaded product; both unavailable states are
        // shown on the buy button instead.
        soldOutText.setVisibility(View.GONE);
        // The URL is kept for the add-to-cart animation; the image load is skipped when the URL is
        // null.
        photoUrl = product.getLargePhotoUrl();
        if (photoUrl != null)
          UserManager.loadDefaultImage(photoUrl, productImage);
      }

    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
    }
  }

  /**
   * {@link GetProductCommentsTask }获取商品评论请求task
   */
  public class GetProductCommentsTask extends AsyncTask<Void, Void, Map<String, Object>> {

    /**
     * The ids are fixed at construction and sent with a request for the first page only.
     */
    public Long productId;
    public Long merchantId;

    public GetProductCommentsTask(Long merchantId, Long productId) {
      this.productId = productId;
      this.merchantId = merchantId;
    }

    @Override
    public Map<String, Object> doInBackground(Void... args) {
      Map<String, Object> response = null;
      try {
        Map<String, Object> request = new HashMap<String, Object>();
        // Asks for at most 3 comments starting at index 0, and for the total count so the header
        // can show it.
        ProtocolAction pa = ProductCommentTask.getLongitude();
        request.put("MERCHANT_ID", merchantId);
        request.put("PRODUCT_ID", productId);
        request.put("START_INDEX", 0);
        request.put("PAGE_SIZE", 3);
        request.put("NEED_TOTAL_COUNT", true);
        response = pa.execute(request);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return response;
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {
      super.onPostExecute(result);
      if (result != null && (Integer) result.get("STATUS") == 0) {
        List<ProductComment> productComments = (List<ProductComment>) result.get("PRODUCT_COMMENTS");
        // Nothing is added when the list is null or empty, and the container keeps the visibility
        // set in its layout.
        if (productComments != null && productComments.size() > 0) {
          commentsContainer.setVisibility(View.VISIBLE);
          LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          Boolean hasMore = (Boolean) result.get("HAS_MORE");
          // The see-all handle and its click handler are set up only when the server reports more
          // comments than this page holds.
          if (hasMore != null && hasMore) {
            ImageView handler = (ImageView) commentsContainer.findViewById(R.id.iv_handler);
            handler.setVisibility(View.VISIBLE);
            ((RelativeLayout) commentsContainer.findViewById(R.id.container_handler)).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                EventLogger.logEvent(ProductDetailActivity.this, "productdetail_comment_all");
                Intent intent = new Intent(ProductDetailActivity.this, ProductCommentListActivity.class);
                // Passes product as it stands at click time, which is still null if GetProductTask
                // has not stored one.
                intent.putExtra("PRODUCT", product);
                ProductDetailActivity.this.startActivity(intent);
              }
            });
          }
          TextView tvNum = (TextView) commentsContainer.findViewById(R.id.tv_num);
          // The header shows the total in parentheses, e.g. a TOTAL_COUNT of 12 gives "(12)".
          tvNum.setText("(" + (Integer) result.get("TOTAL_COUNT") + ")");
          for (int i = 0; i < productComments.size(); ++i) {
            ProductComment comment = productComments.get(i);
            // Each comment gets a freshly inflated row appended after the container's existing
            // children, so the header and handle stay above the rows. Existing rows are not
            // cleared first.
            RelativeLayout itemView = (RelativeLayout) factory.inflate(R.layout.item_product_comment, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            commentsContainer.addView(itemView, params);
            TextView nameText = (TextView) itemView.findViewById(R.id.name_text);
            TextView contentText = (TextView) itemView.findViewById(R.id.content_text);
            TextView typeText = (TextView) itemView.findViewById(R.id.tv_type);
            RatingBar ratingBar = (RatingBar) itemView.findViewById(R.id.product_rating);
            TextView createTimeText = (TextView) itemView.findViewById(R.id.create_time_text);
            // The row's product name view is hidden; the customer name is written into the type
            // field instead.
            nameText.setVisibility(View.GONE);
            nameText.setText(comment.getProductName());
            contentText.setText(comment.getDescription());
            // The rating is narrowed to a byte and then widened to float for the rating bar, e.g.
            // 4 becomes 4.0f.
            ratingBar.setRating(comment.getRating().byteValue());
            typeText.setText(comment.getCustomerName());
            createTimeText.setText(DateUtils.formatDate(comment.getCreateTime()));
          }
        }
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
    }
  }

  /**
   * {@link ManageFavouriteProductTask }收藏/取消收藏商品请求
   */
  public class ManageFavouriteProductTask extends AsyncTask<Void, Void, Map<String, Object>> {
    public Long userId;
    public Long productId;
    public Long merchantId;
    /**
     * Chosen once in the constructor from the favourite flag at that moment, and sent as
     * PARA_OPERATION.
     */
    public Operation operation;

    /**
     * Flips favourite right away on the main thread, so a second tap before the response arrives
     * toggles again from the new value. For example, true gives Remove and sets the flag to false,
     * while null or false gives Add and sets it to true.
     */
    public ManageFavouriteProductTask(Long productId, Long merchantId) {
      this.productId = productId;
      this.merchantId = merchantId;
      userId = UserManager.getCurrentUser().getId();
      if (favourite != null && favourite) {
        favourite = false;
        operation = Operation.Remove;
      } else {
        favourite = true;
        operation = Operation.Add;
      }
    }

    @Override
    public Map<String, Object> doInBackground(Void... args) {
      Map<String, Object> response = null;
      try {
        Map<String, Object> request = new HashMap<String, Object>();
        ProtocolAction pa = FavoriteProductAction.getInstance();
        request.put("USER_ID", userId);
        request.put("MERCHANT_ID", merchantId);
        request.put("PRODUCT_ID", productId);
        request.put("PARA_OPERATION", operation);
        response = pa.execute(request);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return response;
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {
      super.onPostExecute(result);
      // Only a successful response changes the icon. The favourite flag was flipped in the
      // constructor and is restored when the request fails.
      if (result != null && (Integer) result.get("STATUS") == 0) {
        // The icon follows the operation that was sent, not the current flag, which a later tap
        // may already have flipped again.
        if (operation == Operation.Add) {
          //切换收藏图标
          favouriteIcon.setImageResource(R.drawable.icon_star);
        } else {
          favouriteIcon.setImageResource(R.drawable.icon_star_empty);
        }
      } else {
        // For example, a failed Add sets favourite back to false, and a failed Remove sets it back
        // to true.
        favourite = operation == Operation.Remove;
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
    }
  }
}
