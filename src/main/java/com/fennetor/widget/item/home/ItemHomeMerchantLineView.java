/*
 * Renders one merchant row of a home list from a WrapperObj<CsMerchant>. initViews looks up the
 * child views, and bindData then fills them from the wrapped merchant, hiding optional labels such
 * as credit, display tag, category, slogan, nearby tip and discounts when they have no value. The
 * distance label uses the merchant's own distance, or one computed from the user latitude and
 * longitude stored in preferences. Taps are reported by attaching an Intent with an action string
 * to the inherited item and calling selectionListener.onSelectionChanged. bindData dereferences
 * every view field, so initViews must have run first.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.taltalor.flowlayout.FlowLayout;

import app.common.FrescoHelper;
import app.common.PrefsUtils;
import app.common.UserManager;

import java.util.List;

public class ItemHomeMerchantLineView extends ItemLinearLayout<WrapperObj<CsMerchant>> implements View.OnClickListener {
    public ItemHomeMerchantLineView(Context context) {
        super(context);
    }

    public ItemHomeMerchantLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ItemHomeMerchantLineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public SimpleDraweeView smallPhoto;
    public SimpleDraweeView rankCoverView;

    public TextView nameText;
    public RatingBar ratingBar;
    public TextView creditText;
    public TextView displayTagText;

    public TextView playPriceText;
    public TextView minDeliverFeeText;
    public TextView deliverTimeText;

    public TextView distanceText;

    public TextView categoryTagText;
    public TextView sloganText;


    public FlowLayout discountFlowLayout;
    public TextView nearbyOrderTipText;

    @Override
    public void initViews() {
        // Each cast assumes the inflated layout holds a view of that type under the id; a missing
        // id leaves the field null and bindData would then fail on it.
        smallPhoto                  = (SimpleDraweeView) findView(R.id.small_photo);
        rankCoverView               = (SimpleDraweeView) findView(R.id.rank_cover_view);
        nameText                    = (TextView) findView(R.id.name_text);

        ratingBar                   = (RatingBar) findView(R.id.rating_bar);
        creditText                  = (TextView) findView(R.id.credit_text);
        displayTagText              = (TextView) findView(R.id.display_tag_text);

        playPriceText               = (TextView) findView(R.id.play_price_text);
        minDeliverFeeText           = (TextView) findView(R.id.min_deliver_fee_text);

        deliverTimeText             = (TextView) findView(R.id.deliver_time_text);
        distanceText                = (TextView) findView(R.id.distance_text);
        categoryTagText             = (TextView) findView(R.id.category_tag_text);
        sloganText                  = (TextView) findView(R.id.slogan_text);
        discountFlowLayout          = (FlowLayout) findView(R.id.discount_flow_layout);
        nearbyOrderTipText          = (TextView) findView(R.id.nearby_order_tip_text);
    }

    /**
     * Holds the merchant from the most recent bindData call and is replaced on every non-null
     * bind.
     */
    public CsMerchant merchant;

    @Override
    public void bindData(WrapperObj<CsMerchant> wrapperObj) {
        // A null wrapper changes nothing, so the row keeps showing whatever was bound before.
        if(wrapperObj != null) {
            // Only checked wrappers make the whole row tappable; the else branch clears the
            // listener so a rebind with an unchecked wrapper drops one set by an earlier bind.
            if (wrapperObj.isChecked()) {
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap reuses the inherited item and marks it with the
                        // "com.home.goto.merchant" action before notifying the listener; with no
                        // listener or item the tap does nothing.
                        if (selectionListener != null && item != null) {
                            Intent intent = new Intent("com.home.goto.merchant");
                            item.setIntent(intent);
                            selectionListener.onSelectionChanged(item, true);
                        }
                    }
                });
            } else {
                setOnClickListener(null);
            }

            // The wrapped merchant must be non-null, because the next line calls a getter on it
            // without a check.
            merchant = wrapperObj.getData();
            FrescoHelper.loadImage(merchant.getSmallPhotoUrl(), smallPhoto);
            if (!TextUtils.isEmpty(merchant.getRankCoverImageUrl())) {
                rankCoverView.setVisibility(View.VISIBLE);
                FrescoHelper.loadImage(merchant.getRankCoverImageUrl(), rankCoverView);
            } else {
                rankCoverView.setVisibility(View.GONE);
            }
            nameText.setText(merchant.getName());
            // A missing rating shows zero stars instead of failing on unboxing.
            ratingBar.setRating(merchant.getRating() == null ? 0 : merchant.getRating().floatValue());

            if (merchant.getCredit() == null) {
                creditText.setVisibility(View.GONE);
            } else {
                creditText.setVisibility(View.VISIBLE);
                // Appending "" turns the credit into its string form, so a credit of 95 fills the
                // format's placeholder with "95".
                creditText.setText(String.format(getContext().getString(R.string.text_credit_s), merchant.getCredit() + ""));
            }

            if (TextUtils.isEmpty(merchant.getDisplayTag())) {
                displayTagText.setVisibility(View.GONE);
            } else {
                displayTagText.setVisibility(View.VISIBLE);
                displayTagText.setText(merchant.getDisplayTag());
            }

            // A missing price or minimum fee is shown as 0, so a null play price renders the
            // format with "0".
            int playPriceNumber = merchant.getPlayPrice() == null ? 0 : merchant.getPlayPrice();
            playPriceText.setText(String.format(getContext().getString(R.string.text_play_price_s), playPriceNumber + ""));
            int minDeliverNumber = merchant.getMinDeliverFee() == null ? 0 : merchant.getMinDeliverFee();
            minDeliverFeeText.setText(String.format(getContext().getString(R.string.text_min_deliver_fee_s), minDeliverNumber + ""));
            // A missing delivery time fills the placeholder with an empty string, leaving only the
            // format's fixed text.
            deliverTimeText.setText(String.format(getContext().getString(R.string.text_deliver_time_s), merchant.getDeliverTime() == null ? "" : (merchant.getDeliverTime() + "")));

            // Both coordinates default to 0; a stored value that is not a number is logged and the
            // coordinate stays 0, which then feeds the distance computation below.
            double thisLatitude = 0;
            double thisLongitude = 0;
            try {
                thisLatitude = Double.parseDouble(PrefsUtils.getStringPreference("userLat"));//纬度越大往北
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                thisLongitude = Double.parseDouble(PrefsUtils.getStringPreference("userLon"));//经度越大往东
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // A distance supplied with the merchant takes precedence. It is computed from the
            // stored user position only when absent. Any exception leaves distanceText empty.
            try {
                Double distance;
                if (merchant.getDistance() != null) {
                    distance = merchant.getDistance();
                } else {
                    distance = UserManager.distanceKm(thisLatitude, thisLongitude, merchant.getLatitude(), merchant.getLongitude());
                }
                // The formatted number is followed by the kilometre unit string from resources.
                distanceText.setText(UserManager.formatDecimal(distance) + getContext().getString(R.string.text_kilometre));
            } catch (Exception e) {
                distanceText.setText("");
                e.printStackTrace();
            }

            // Becomes true if either the category or the slogan is shown, so the shared container
            // is hidden only when both are empty.
            boolean visible = false;
            if (!TextUtils.isEmpty(merchant.getCategoryTag())) {
                visible = true;
                categoryTagText.setText(merchant.getCategoryTag());
                categoryTagText.setVisibility(View.VISIBLE);
            } else {
                categoryTagText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(merchant.getMerchantSlogan())) {
                visible = true;
                sloganText.setVisibility(View.VISIBLE);
                sloganText.setText(merchant.getMerchantSlogan());
            } else {
                sloganText.setVisibility(View.GONE);
            }

            if (!visible) {
                findView(R.id.category_slogan_layout).setVisibility(View.GONE);
            } else {
                findView(R.id.category_slogan_layout).setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(merchant.getNearbyOrderTip())) {
                nearbyOrderTipText.setVisibility(View.VISIBLE);
                nearbyOrderTipText.setText(merchant.getNearbyOrderTip());
            } else {
                nearbyOrderTipText.setVisibility(View.GONE);
            }

            // The flow layout is cleared before adding, so chips from an earlier bind do not pile
            // up; a list of three activities yields exactly three inflated tag views, each showing
            // one string.
            List<String> lds = merchant.getDiscountActivities();
            if (lds != null && lds.size() > 0) {
                discountFlowLayout.removeAllViews();
                discountFlowLayout.setVisibility(VISIBLE);
                for (int i = 0; i < lds.size(); i++) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_merchant_tag, null);
                    TextView textView = (TextView) view.findViewById(R.id.tag_text);
                    textView.setText(lds.get(i));
                    discountFlowLayout.addView(view);
                }
            } else {
                discountFlowLayout.removeAllViews();
                discountFlowLayout.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.message_text) {
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.home.message.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (view.getId() == R.id.search_layout) {
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.home.search.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (view.getId() == R.id.location_text) {
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.home.location.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
