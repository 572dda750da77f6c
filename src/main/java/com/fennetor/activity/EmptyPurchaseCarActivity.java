/*
 * Shown when the purchase cart is empty: its only button logs an event, brings the main screen
 * forward and closes this screen. Pause and resume report page timing to the analytics agent.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.stats.EventLogger;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class EmptyPurchaseCarActivity extends BaseActionBarActivity {

    public View goHomeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly(getString(R.string.title_purchase_car));
        init(R.layout.activity_purchase_car_empty);
        goHomeButton =  findViewById(R.id.go_home_btn);
        goHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent(EmptyPurchaseCarActivity.this, "basket_gohome");
                Intent intent = new Intent(EmptyPurchaseCarActivity.this, MainActivity.class);
                // REORDER_TO_FRONT brings an existing main screen to the front instead of stacking
                // a new one, and finish removes this screen from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onPause(){
        super.onPause();
        // The page name matches the one passed to onPageStart in onResume, so each start has a
        // matching end.
        MobclickAgent.onPageEnd("EmptyPurchaseCarActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart("EmptyPurchaseCarActivity");
        MobclickAgent.onResume(this);
    }
}
