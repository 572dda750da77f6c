package com.fennetor.customer.activity;

import android.os.Bundle;

import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.widget.account.HistoryTabView;

/**
 * Transaction record of the cash account: incoming and outgoing money history in two tabs.
 */
public class TransactionListActivity extends BaseActionBarActivity {

    public HistoryTabView historyTabView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_transaction_list);
        setActionBarTitle("交易记录");
        historyTabView = (HistoryTabView) findViewById(R.id.history_tab_view);
        historyTabView.initTabs(getSupportFragmentManager());
    }
}
