/*
 * Runs a test settings screen that lists each entry of ServerConfig.serverAddresses as a radio
 * button, using column 0 as the label and column 1 as the host. The checked position is kept in
 * selectedServerIndex and only saved when the action bar "save" button is pressed. Saving wipes
 * all preferences, stores the index and restarts the process. A second control saves a typed link
 * and opens it through UrlRouter.
 */
package com.fennetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chatlinqu.R;
import com.welrotra.FenneTorApp;
import com.umeng.analytics.MobclickAgent;

import app.core2.ServerConfig;
import app.core2.ServerSettings;
import app.common.PrefsUtils;
import app.common.UrlRouter;
import app.common.UserManager;

public class SecretKeyActivity extends BaseActionBarActivity implements View.OnClickListener,
                                                                        RadioGroup.OnCheckedChangeListener {

    public RadioGroup serverGroup;
    public EditText debugLinkInput;
    public TextView confirmButton;
    /**
     * Position in serverAddresses, also used as the radio button's child position, since buttons
     * are added in array order.
     */
    public int selectedServerIndex;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Find the position of the checked button within the group
        int index = 0;
        // If no child has the checked id, index stays 0 and the first server is chosen.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (checkedId == group.getChildAt(i)
                                  .getId()) {
                index = i;
                break;
            }
        }
        if (index >= 0 && index < ServerConfig.serverAddresses.length) {
            selectedServerIndex = index;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.secret_key_activity);
        setActionBarTitle("测试设置");
        setRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is written after clearAllData; in the opposite order the wipe would
                // erase the new choice.
                PrefsUtils.clearAllData();
                PrefsUtils.setIntPreference("KEY_CURRENT_SERVER_INDEX", selectedServerIndex);
                ((FenneTorApp) getApplication()).restartApp();
                try {
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        serverGroup = (RadioGroup) findViewById(R.id.server_group);
        // The stored value is used directly as an array index and child index below, so it must be
        // less than serverAddresses.length.
        selectedServerIndex = PrefsUtils.getIntPreferenceOrDefault("KEY_CURRENT_SERVER_INDEX", 0);
        for (int index = 0; index < ServerConfig.serverAddresses.length; index++) {
            RadioButton button = new RadioButton(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            button.setText(ServerConfig.serverAddresses[index][0]);
            button.setTextColor(0xffff0000);
            serverGroup.addView(button, params);
        }
        // Applies the saved server's host at screen start; a new radio choice takes effect only
        // after save and restart.
        ServerSettings.serverHost = ServerConfig.serverAddresses[selectedServerIndex][1];
        // The listener is attached before check(), so the initial check also runs onCheckedChanged
        // and confirms selectedServerIndex.
        serverGroup.setOnCheckedChangeListener(this);
        serverGroup.check(serverGroup.getChildAt(selectedServerIndex)
                                     .getId());
        debugLinkInput = (EditText) findViewById(R.id.debug_link_input);
        String link = PrefsUtils.getStringPreference("KEY_DEBUG_LINK");
        // When no link has been saved yet, the field is prefilled with a default link.
        if (!UserManager.isBlank(link)) {
            debugLinkInput.setText(link);
        } else {
            debugLinkInput.setText("https://wx-staging.example/app/publish-lqm-needs");
        }
        confirmButton = (TextView) findViewById(R.id.secret_key_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String debugLink = debugLinkInput.getText().toString();
                if (UserManager.isBlank(debugLink)) {
                    Toast.makeText(SecretKeyActivity.this, "还没输入测试链接", Toast.LENGTH_LONG)
                         .show();
                    return;
                }
                // The link is saved before routing, so it reappears in the field next time even if
                // routing fails.
                PrefsUtils.setStringPreference("KEY_DEBUG_LINK", debugLink);
                UrlRouter.routeUrl(SecretKeyActivity.this, debugLink, null);

            }
        });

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
