package com.fennetor.activity.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsOrderConsult;
import com.google.gson.Gson;

import app.common.UserManager;

/**
 * Shown by the push service when a group-chat message arrives while the user is in the app but not
 * in that order's chat. The "orderConsultLink" extra is the message as JSON (a CsOrderConsult);
 * the notice shows sender and text and closes on a tap.
 */
public class ChatMsgNoticeActivity extends BaseActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_chat_msg_notice);
        getSupportActionBar().hide();

        CsOrderConsult consult = null;
        String json = getIntent().getStringExtra("orderConsultLink");
        if (!TextUtils.isEmpty(json)) {
            try {
                consult = new Gson().fromJson(json, CsOrderConsult.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (consult != null) {
            ((TextView) findViewById(R.id.chat_notice_name)).setText(UserManager.emptyIfNull(consult.getUserName()));
            ((TextView) findViewById(R.id.chat_notice_content)).setText(UserManager.emptyIfNull(consult.getComment()));
            if (!TextUtils.isEmpty(consult.getPhotoUrl())) {
                UserManager.loadFadeImage(consult.getPhotoUrl(), (ImageView) findViewById(R.id.chat_notice_avatar));
            }
        }
        findViewById(R.id.chat_notice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
