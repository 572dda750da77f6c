/*
 * Lists the signed-in user's VIP privileges as tappable rows and reports taps on the upgrade
 * button. bindData inflates one row per privilege stored in PrefsUtils and fills in its icon, name
 * and text color. It does this only when UserManager's current user has an account id. A row tap
 * routes that privilege's link URL through UrlRouter directly, while the upgrade button goes
 * through selectionListener with a "com.mine.upgrade.click" Intent set on the inherited item.
 * initViews must run before bindData, because it finds the container and the button.
 */
package com.fennetor.widget.item.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsVipPrivilege;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.welrotra.datatype.User;

import app.common.UserManager;
import app.common.PrefsUtils;
import app.common.UrlRouter;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

public class MinePrivilegeView extends ItemLinearLayout<Entry> implements View.OnClickListener {

    public TextView upgradeButton;
    public LinearLayout privilegeContainer;

    public MinePrivilegeView(Context context) {
        super(context);
    }

    public MinePrivilegeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MinePrivilegeView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void bindData(Entry item) {
        // 更新会员特权列表

        User user = UserManager.getCurrentUser();
        // When signed out, or when no privileges are stored, the container is left empty,
        // without any rows from an earlier bind.
        privilegeContainer.removeAllViews();
        if (user != null && user.getAccountId() != null) {
            List<CsVipPrivilege> privileges = PrefsUtils.getVipPrivileges();
            if (privileges != null && privileges.size() > 0) {
                privilegeContainer.removeAllViews();
                // Each row is inflated without a parent, so the layout_ attributes on its root are
                // ignored. addView then gives the row the container's default layout params.
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                for (CsVipPrivilege privilege : privileges) {
                    View privilegeView = inflater.inflate(R.layout.adapter_user_privilege, null);
                    ImageView imageView = privilegeView.findViewById(R.id.privilege_icon);
                    TextView textView = privilegeView.findViewById(R.id.privilege_name);
                    // A row with no image URL, name or color keeps whatever its layout declares
                    // for that part.
                    if (privilege.getImageUrl() != null) {
                        DrawableRequestBuilder gifImg = Glide.with(getContext()).load(privilege.getImageUrl());
                        // DiskCacheStrategy.SOURCE caches the original downloaded data rather than
                        // a transformed copy.
                        gifImg.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                        gifImg.into(imageView);
                    }
                    if (privilege.getPrivilegeName() != null) {
                        textView.setText(privilege.getPrivilegeName());
                    }
                    if (privilege.getTextColor() != null) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse.
                        textView.setTextColor(Color.parseColor(privilege.getTextColor()));
                    }
                    // Captured per row so each listener routes to its own privilege's link.
                    final String linkUrl = privilege.getLinkUrl();
                    privilegeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast requires this view's context to be an Activity.
                            UrlRouter.routeUrl((Activity) getContext(), linkUrl, null);
                        }
                    });

                    privilegeContainer.addView(privilegeView);
                }
            }

        }
    }

    @Override
    public void initViews() {
        privilegeContainer = findView(R.id.privilege_container);
        upgradeButton = findView(R.id.button_upgrade);

        // Only the upgrade button uses this view's onClick; the privilege rows get their own
        // listeners in bindData.
        upgradeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_upgrade) {
            if (selectionListener != null && item != null) {
                Intent intent = new Intent("com.mine.upgrade.click");
                item.setIntent(intent);
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
