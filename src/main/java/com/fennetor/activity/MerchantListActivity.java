package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.fragments.MerchantListFragment2;

/**
 * Merchant list of a channel, tag or server link. The starter's extras (TITLE, TAG, SUB_TAGS,
 * CHANNEL, BANNER, PARAM_URL, ...) are handed to MerchantListFragment2 as its arguments; with
 * INTENT_KEY_SEARCH_ABLE "true" the action bar offers a search within the tag.
 */
public class MerchantListActivity extends BaseActionBarActivity {

    public MerchantListFragment2 merchantFragment;
    public String tag;
    public String searchable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_frame);
        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE");
        if (!TextUtils.isEmpty(title)) {
            setActionBarTitle(title);
        }
        tag = intent.getStringExtra("TAG");
        searchable = intent.getStringExtra("INTENT_KEY_SEARCH_ABLE");
        if ("true".equals(searchable)) {
            setRightAction("搜索", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent search = new Intent(MerchantListActivity.this, SearchHomeActivity.class);
                    search.putExtra("INTENT_KEY_SEARCH_TAG", tag);
                    search.putExtra("INTENT_KEY_SEARCH_ABLE", searchable);
                    startActivity(search);
                }
            });
        }
        if (savedInstanceState == null) {
            merchantFragment = new MerchantListFragment2();
            merchantFragment.setArguments(intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, merchantFragment);
            transaction.commit();
        }
    }
}
