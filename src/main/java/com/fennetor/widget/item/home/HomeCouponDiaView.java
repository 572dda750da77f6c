/*
 * Shows a coupon alert: a banner, a content area tinted with the alert's theme color, and a list
 * of coupons. bindData colors the container, sizes the list area, installs an adapter over the
 * alert's coupons and an item click listener, then loads the banner. A tap on a row sends a new
 * wrapper holding that coupon with a coupon-click action. The close button sends the inherited
 * item again with a close action. Both go through the selection listener.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.protocol.CsCouponAlert;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.R;

import app.common.UserManager;
import app.common.DateUtils;
import app.common.FrescoHelper;

import java.util.List;

public class HomeCouponDiaView extends ItemLinearLayout<WrapperObj<CsCouponAlert>> {
    public SimpleDraweeView banner;
    public LinearLayout contentContainer;
    public LinearLayout listContainer;
    public ListView couponList;

    public CsCouponAlert alert;
    /**
     * The alert's coupon list, read by the adapter and the item click listener. It is replaced on
     * each bind, and both read the field, so they use the latest alert's list.
     */
    public List<CsCoupon> coupons;

    public HomeCouponDiaView(Context context) {
        super(context);
    }

    public HomeCouponDiaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCouponDiaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        banner = (SimpleDraweeView) findView(R.id.coupon_dialog_img);
        contentContainer = (LinearLayout) findView(R.id.coupon_dialog_list_container);
        listContainer = (LinearLayout) findView(R.id.coupon_dialog_list_container2);
        couponList = (ListView) findView(R.id.coupon_dialog_list);
        findViewById(R.id.btn_close_coupon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the event on only when an item is present and a listener is set. The
                // close action lets the listener tell this apart from a coupon tap.
                if (item != null && selectionListener != null) {
                    Intent intent = new Intent("com.home.dialog.close");
                    item.setIntent(intent);
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        });
    }

    @Override
    public void bindData(WrapperObj<CsCouponAlert> csCouponAlert) {
        if (csCouponAlert == null) {
            return;
        }
        if (csCouponAlert.getData() == null) {
            return;
        }
        alert = csCouponAlert.getData();
        if (alert != null) {
            // Color.parseColor takes strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for a malformed one, which stops the bind at this point.
            int color = Color.parseColor(alert.getThemeColor());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(color);
            int r = UserManager.dpToPx(getContext(), 5);
            // The array holds x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the two bottom corners are rounded, by 5 dp.
            gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, r, r, r, r});
            contentContainer.setBackgroundDrawable(gradientDrawable);

            coupons = alert.getCoupons();
            if (coupons != null) {
                // With three or more coupons the list area is fixed at 210 dp. With fewer, the
                // height is left as it is, including 210 dp set by an earlier bind.
                if (coupons.size() >= 3) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listContainer.getLayoutParams();
                    // Params can be null before the view has a parent; new ones use the full
                    // width.
                    if (lp == null) {
                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UserManager.dpToPx(getContext(), 210));
                    } else {
                        lp.height = UserManager.dpToPx(getContext(), 210);
                    }
                    listContainer.setLayoutParams(lp);
                }
                // The adapter reads the coupons field each time it is called rather than holding
                // its own copy.
                couponList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return coupons.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return coupons.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Recycled rows are reused and only a null convertView inflates a new row.
                        // Every text is set again, so nothing from the row's earlier coupon stays.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_activity_coupon_layout, null);
                        }
                        TextView description = (TextView) convertView.findViewById(R.id.home_dialog_coupon_description);
                        TextView require = (TextView) convertView.findViewById(R.id.home_dialog_coupon_require);
                        TextView expire = (TextView) convertView.findViewById(R.id.home_dialog_coupon_expire);
                        TextView price = (TextView) convertView.findViewById(R.id.home_dialog_coupon_price);
                        description.setText(coupons.get(position).getDescription());
                        // The required price and the expiry each fill a format string from
                        // resources. The price is shown as its plain string form, without the
                        // price formatter used by the type-two coupon row.
                        require.setText(String.format(getContext().getString(R.string.require_coupon_price), coupons.get(position).getRequiredPrice() + ""));
                        price.setText(coupons.get(position).getPrice() + "");
                        expire.setText(String.format(getContext().getString(R.string.coupon_expire), DateUtils.formatDotDate(coupons.get(position).getExpireDate())));
                        return convertView;
                    }
                });
            } else {
                // With no coupon list the adapter is cleared, so no rows from an earlier alert
                // stay.
                couponList.setAdapter(null);
            }
            // The tapped coupon is looked up by position in the current coupons field and sent in
            // a new wrapper, not in the inherited item.
            couponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (selectionListener != null) {
                        WrapperObj<CsCoupon> wrapper = new WrapperObj<>();
                        wrapper.setData(coupons.get(position));
                        Intent intent = new Intent("com.coupon.click");
                        wrapper.setIntent(intent);
                        selectionListener.onSelectionChanged(wrapper, true);
                    }
                }
            });
            FrescoHelper.loadImage(alert.getBannerUrl(), banner);
        }
    }
}
