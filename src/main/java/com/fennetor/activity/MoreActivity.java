/*
 * Hosts MoreFragment under a toolbar whose title gets a suffix naming the server environment, and
 * opens SecretKeyActivity after a rapid series of taps on the version row. The suffix comes from
 * ServerSettings.serverHost and ServerConfig.debugMode, and the tap state lives in the clickCount
 * and last_click_time fields, which carry over from one click to the next. Analytics session
 * tracking follows onPause and onResume.
 */
package com.fennetor.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.R;
import com.welrotra.util.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import app.core2.ServerConfig;
import app.core2.ServerSettings;
import app.fragments.MoreFragment;

public class MoreActivity extends BaseActionBarActivity {
    /**
     * Taps counted in the current run; reset to 0 after a gap of more than 800 ms or after the
     * sixth tap.
     */
    public int clickCount = 0;
    public long last_click_time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_more);

        // Debug builds use a double dash and name every environment, while release builds name
        // only dev and staging hosts. The dev check comes first, so a host containing both words
        // counts as dev.
        String title = "";
        if (ServerConfig.debugMode) {
            if (ServerSettings.serverHost.contains("dev")) {
                title = "--dev";
            } else if (ServerSettings.serverHost.contains("staging")) {
                title = "--stage";
            } else {
                title = "--product";
            }
        } else {
            if (ServerSettings.serverHost.contains("dev")) {
                title = "-dev";
            } else if (ServerSettings.serverHost.contains("staging")) {
                title = "-stage";
            } else {
                title = "";
            }
        }
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this, true);
        setupToolbar();
        getSupportActionBar().hide();
        setToolbarTitle(getString(R.string.title_more) + title, true);

        findViewById(R.id.ver_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 开启测试页面方法．
                 * 连续快速点击６次
                 */
                if(clickCount == 0){
                    last_click_time = System.currentTimeMillis();
                    clickCount++;
                }else{
                    if (System.currentTimeMillis() - last_click_time <= 800) {
                        clickCount++;
                        if (clickCount == 6) {
                            Intent intent = new Intent(MoreActivity.this, SecretKeyActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            clickCount = 0;
                        }
                        last_click_time = System.currentTimeMillis();
                    } else {
                        clickCount = 0;
                    }
                }
            }
        });
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // MoreFragment fills the wrapper container, and replace puts a new instance there each
        // time onCreate runs.
        fragmentTransaction.replace(R.id.wrapper, new MoreFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
