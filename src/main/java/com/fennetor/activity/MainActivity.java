/*
 * Switches among five TabFragment instances inside tab_content. setupView removes fragments left
 * in that container, creates the five and selects the first, and the tab layouts call selectTab
 * with indexes 0 to 4. selectTab adds the target fragment on first use, shows it while showTab
 * hides the others, and marks the matching one of four image and text indicators. onEvent stores a
 * requested tab that onResume applies, and the Back key must be pressed twice to finish the
 * activity.
 */
package com.fennetor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.fennetor.frame.ParentActivity;
import com.fennetor.fruit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.common.utils.utilcode.util.ToastUtils;

public class MainActivity extends ParentActivity {
    @ViewInject(R.id.tab1_image)
    private View tab1Image;
    @ViewInject(R.id.tab2_image)
    private View tab2Image;
    @ViewInject(R.id.tab3_image)
    private View tab3Image;
    @ViewInject(R.id.tab4_image)
    private View tab4Image;
    /**
     * A fragment's index in this list is the tab number used by selectTab, onEvent and the click
     * handlers.
     */
    public List<Fragment> tabFragments = new ArrayList<Fragment>();
    /**
     * Index of the fragment shown; only showTab changes it.
     */
    private int currentTab = 0;
    /**
     * The first Back press sets this, and a Back press while it is true finishes the activity.
     */
    public boolean exitPending = false;
    Handler backHandler = new BackPressHandler(this);
    /**
     * Tab requested through onEvent and applied on the next onResume; -1 means no request.
     */
    int pendingTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_main);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value must be 0 to 4, or tabFragments.get throws.
        if (pendingTab >= 0) {
            selectTab(pendingTab);
            pendingTab = -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both ParentActivity hooks are left empty, so this activity makes no requests of its own.
     */
    @Override
    public void sendRequest() {

    }

    @Override
    public void setupResponse(int actionId, int taskId, HashMap map) {

    }

    @Override
    public void setupView() {
        // Fragments already attached to tab_content, such as instances the fragment manager
        // restored, are removed first so they do not stay under the five created below.
        FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.tab_content) {
                restoredTransaction.remove(restored);
            }
        }
        restoredTransaction.commit();
        tabFragments.add(new TabFragment());
        tabFragments.add(new TabFragment());
        tabFragments.add(new TabFragment());
        tabFragments.add(new TabFragment());
        tabFragments.add(new TabFragment());
        // There are five fragments but only four image and text indicators. The switch in
        // selectTab covers 0 to 4, and selecting index 4 clears all four indicators.
        selectTab(0);
    }

    @OnClick(R.id.tab_layout1)
    public void doTab1(View view) {
        selectTab(0);
    }

    @OnClick(R.id.tab_layout2)
    public void doTab2(View view) {
        selectTab(1);
    }

    @OnClick(R.id.tab_layout3)
    public void doTab3(View view) {
        selectTab(2);
    }

    @OnClick(R.id.tab_layout4)
    public void doTab4(View view) {
        selectTab(3);
    }

    @OnClick(R.id.tab_layout5)
    public void doTab5(View view) {
        selectTab(4);
    }

    /**
     * Returns the fragment at currentTab. Because showTab updates currentTab, this is still the
     * previous tab while selectTab runs.
     */
    private Fragment currentFragment() {
        return tabFragments.get(currentTab);
    }

    private void showTab(int n) {
        // Each fragment gets its own transaction, which shows index n and hides all the others.
        for (int i = 0; i < tabFragments.size(); i++) {
            Fragment fragment = tabFragments.get(i);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (n == i) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        currentTab = n;
    }

    private void selectTab(int n) {
        Fragment fragment = tabFragments.get(n);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Lifecycle calls are made directly: the outgoing fragment gets onPause, and a target that
        // is already added gets onResume. A new target is added instead and receives its callbacks
        // from the fragment manager.
        currentFragment().onPause();
        if (fragment.isAdded()) {
            fragment.onResume();
        } else {
            fragmentTransaction.add(R.id.tab_content, fragment);
        }
        // showTab commits its transactions before the add below is committed, so they run first,
        // and a newly added fragment is visible by default.
        showTab(n);
        fragmentTransaction.commit();

        // The selected tab's image is disabled and its text gets primary_color; the other images
        // are enabled and their text is grey.
        switch (n) {
            case 0:
                tab1Image.setEnabled(false);
                tab2Image.setEnabled(true);
                tab3Image.setEnabled(true);
                tab4Image.setEnabled(true);
                ((TextView) findViewById(R.id.tab1_text)).setTextColor(getResources().getColor(R.color.primary_color));
                ((TextView) findViewById(R.id.tab2_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor("#a2a2a2"));
                break;
            case 1:
                tab1Image.setEnabled(true);
                tab2Image.setEnabled(false);
                tab3Image.setEnabled(true);
                tab4Image.setEnabled(true);
                ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab2_text)).setTextColor(getResources().getColor(R.color.primary_color));
                ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor("#a2a2a2"));
                break;
            case 2:
                tab1Image.setEnabled(true);
                tab2Image.setEnabled(true);
                tab3Image.setEnabled(false);
                tab4Image.setEnabled(true);
                ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab2_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab3_text)).setTextColor(getResources().getColor(R.color.primary_color));
                ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor("#a2a2a2"));
                break;
            case 3:
                tab1Image.setEnabled(true);
                tab2Image.setEnabled(true);
                tab3Image.setEnabled(true);
                tab4Image.setEnabled(false);
                ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab2_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab4_text)).setTextColor(getResources().getColor(R.color.primary_color));
                break;
            case 4:
                tab1Image.setEnabled(true);
                tab2Image.setEnabled(true);
                tab3Image.setEnabled(true);
                tab4Image.setEnabled(true);
                ((TextView) findViewById(R.id.tab1_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab2_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab3_text)).setTextColor(Color.parseColor("#a2a2a2"));
                ((TextView) findViewById(R.id.tab4_text)).setTextColor(Color.parseColor("#a2a2a2"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast asking for another press to exit, sets exitPending and
        // posts message 0 to backHandler 1500 ms later.
        if (exitPending) {
            finish();
        } else {
            ToastUtils.show("再按一次返回退出");
            exitPending = true;
            backHandler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    /**
     * 指定显示tabitem
     */
    @Override
    public void onEvent(int req, Object data) {
        // The event only records the tab, and the switch happens in the next onResume.
        pendingTab = req;
    }
}
