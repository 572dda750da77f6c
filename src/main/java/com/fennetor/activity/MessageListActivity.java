/*
 * Shows the app's locally stored messages in a list and lets the user clear them all. onCreate
 * posts a false BooleanFlag on the default EventBus, wires the clear button and starts
 * GetMessageListTask, which reads the messages from PrefsUtils in the background and hands them to
 * the MessageAdapter. The task switches between the empty view and the list depending on how many
 * items the adapter holds. Tapping a message routes its URL through UrlRouter when the URL is not
 * empty.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.R;
import com.fennetor.entity.Message;

import app.util.cache.BooleanFlag;
import app.stats.EventLogger;
import app.list.adapter.MessageAdapter;
import app.common.UrlRouter;
import app.common.PrefsUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * APP消息列表
 *
 */
public class MessageListActivity extends BaseActionBarActivity {

    public ListView                listView;

    public View                    emptyView;

    public MessageAdapter          adapter;

    public GetMessageListTask      getMessageListTask;

    public View                    footerView  = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init(R.layout.activity_message_list);

        setActionBarTitle("我的消息");

        //更新消息提示
        EventBus.getDefault().post(new BooleanFlag(false));

        setRightTextButton("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(MessageListActivity.this,"news_remove_all");
                //清空消息
                new AlertDialog.Builder(MessageListActivity.this)
                        .setTitle("是否清除所有消息?")
                        .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //清除消息
                                PrefsUtils.clearMessages();
                                // After clearing, the activity closes instead of reloading the now
                                // empty list.
                                finish();
                            }
                        }).setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
            }
        });

        //初始化数据列表及加载更多
        listView = (ListView) findViewById(R.id.message_list_list_view);
        emptyView = findViewById(R.id.empty_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once, and added as a list footer by GetMessageListTask only when the adapter
        // already has items.
        footerView = inflater.inflate(R.layout.list_footer, null);

        // Both scroll callbacks are empty, so scrolling triggers no further loading.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        //获取消息列表
        getMessageListTask = new GetMessageListTask();
        getMessageListTask.execute();
    }

    public class GetMessageListTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @Override
        public void onPreExecute() {

            // 无数据时
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            // 有数据时
            else {
                // 加载更多
                listView.addFooterView(footerView);
                listView.setSelection(0);
            }

            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... arg0) {
            // No network call is made: the map is built locally with STATUS 0 and the stored
            // messages, in the same shape as a server result.
            Map<String, Object> resultMap = new HashMap<String, Object>();

            //直接返回数据
            resultMap.put("STATUS",0);
            resultMap.put("MESSAGELIST",PrefsUtils.getMessages());

            return resultMap;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onPostExecute(Map<String, Object> result) {
            // The list is made visible before the status check, so it shows even while the empty
            // view stays visible.
            listView.setVisibility(View.VISIBLE);

            int responseStatus = ((Integer) result.get("STATUS")).intValue();

            if (responseStatus == 0) {
                final List<Message> messages = (List<Message>) result.get("MESSAGELIST");
                //设置数据
                adapter.setMessages(messages);
                //设置点击跳转
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // The listener captures this messages list, so each clicked position indexes
                    // into the list as loaded here.
                    @Override
                    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                        //消息点击后跳转
                        if (!TextUtils.isEmpty(messages.get(position).getUrl())){
                            UrlRouter.routeUrl(MessageListActivity.this, messages.get(position).getUrl(),"");
                        }
                    }
                });
            }

            // The empty view is hidden only when the adapter now has items; otherwise it stays as
            // onPreExecute left it.
            if (adapter.getCount() > 0) {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        }
    }
}
