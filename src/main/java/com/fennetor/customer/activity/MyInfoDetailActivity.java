package com.fennetor.customer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetor.activity.BaseActionBarActivity;
import com.welrotra.datatype.User;

import app.common.UrlRouter;
import app.common.UserManager;

/**
 * The signed-in user's details: photo, nick name, bound phone and VIP level. The "url" extra is the
 * VIP upgrade page, opened from the upgrade row; without it the row is hidden.
 */
public class MyInfoDetailActivity extends BaseActionBarActivity {

    public String upgradeUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_my_info_detail);
        setActionBarTitle("我的信息");
        upgradeUrl = getIntent().getStringExtra("url");

        User user = UserManager.getCurrentUser();
        if (user != null) {
            UserManager.loadFadeImage(user.getPhotoUrl(), (ImageView) findViewById(R.id.my_info_avatar));
            ((TextView) findViewById(R.id.my_info_name)).setText(UserManager.emptyIfNull(user.getNickName()));
            ((TextView) findViewById(R.id.my_info_phone)).setText("手机号: " + UserManager.emptyIfNull(user.getAccountPhoneNumber()));
            String vip = user.getVipLevel() == null ? "" : "VIP" + user.getVipLevel();
            if (!TextUtils.isEmpty(user.getUpgradeVipDesc())) {
                vip = vip + " " + user.getUpgradeVipDesc();
            }
            ((TextView) findViewById(R.id.my_info_vip)).setText(vip);
        }

        View upgradeView = findViewById(R.id.my_info_upgrade);
        if (TextUtils.isEmpty(upgradeUrl)) {
            upgradeView.setVisibility(View.GONE);
        } else {
            upgradeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.routeUrl(MyInfoDetailActivity.this, upgradeUrl, "");
                }
            });
        }
    }
}
