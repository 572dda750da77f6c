/*
 * Lets the user search merchants by typed text, by stored history or by hot words from the server,
 * and every search it starts opens MerchantListActivity with the query as SEARCH_NAME and a
 * quoted-result TITLE. onCreate installs a custom action-bar view holding the search field, the
 * search icon and the back icon, then shows the stored history in a list and starts
 * HotWordLoadTask. That task fetches hot words off the main thread and hands them to showHotWords,
 * which lays them out three per row. Typed searches and hot-word searches are saved to history
 * through PrefsUtils, but picking a history entry does not save it again.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.fruit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.ActionRegistry;
import app.common.PrefsUtils;
import app.common.UserManager;

public class MerchantSearchActivity extends BaseActionBarActivity {
/**
 * Both the Enter-key handler and the search-icon handler read this field's text at the moment of
 * the search.
 */
EditText searchEdit;
private String searchable;
private String tag;
/**
 * Holds one horizontal LinearLayout per row of up to three hot words; showHotWords clears it and
 * refills it.
 */
LinearLayout hotWordContainer;
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both extras are read here and only logged; nothing else in this class uses them.
    tag = getIntent().getStringExtra("TAG");
    searchable = getIntent().getStringExtra("INTENT_KEY_SEARCH_ABLE");
    Log.e("TAG","searchable="+searchable);
    Log.e("TAG", "tag=" + tag);
    View titleView= getLayoutInflater().inflate(R.layout.merchant_search_title, null);
    searchEdit= (EditText) titleView.findViewById(R.id.et_merchant);

    // The listener sees both the down event and the up event of Enter, so the search runs only on
    // ACTION_UP and fires once per press. Returning false leaves the event to the field's default
    // handling.
    searchEdit.setOnKeyListener(new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    if(event.getAction()==KeyEvent.ACTION_UP){
                        // Empty text shows a toast instead of searching. Whitespace-only text is
                        // not treated as empty and is searched as typed.
                        if(searchEdit.getText().toString().equals("")){
                            Toast.makeText(MerchantSearchActivity.this,"请输入您要搜索的商家",Toast.LENGTH_SHORT).show();
                        }else {
                            // The query is saved to history before the list screen opens. The
                            // history list on this screen is built only in onCreate, so the new
                            // entry does not appear here right away.
                            PrefsUtils
                                    .saveMerchantHistory(searchEdit.getText().toString());
                            Intent intent =new Intent(MerchantSearchActivity.this,MerchantListActivity.class);
                            intent.putExtra("SEARCH_NAME", searchEdit.getText().toString());
                            intent.putExtra("TITLE", "搜索“"+searchEdit.getText().toString()+"”的结果");
                            startActivity(intent);

                        }
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    });
    // Runs the same steps as the Enter-key path: the empty check, the history save, then the
    // launch with SEARCH_NAME and TITLE.
    titleView.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(searchEdit.getText().toString().equals("")){
                Toast.makeText(MerchantSearchActivity.this,"请输入您要搜索的商家",Toast.LENGTH_SHORT).show();
            }else {
                PrefsUtils
                        .saveMerchantHistory(searchEdit.getText().toString());
                Intent intent =new Intent(MerchantSearchActivity.this,MerchantListActivity.class);
                intent.putExtra("SEARCH_NAME", searchEdit.getText().toString());
                intent.putExtra("TITLE", "搜索“"+searchEdit.getText().toString()+"”的结果");
                startActivity(intent);

            }
        }
    });
    titleView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });

    // The logo, home icon, up button and title are all switched off, so the action bar displays
    // only titleView.
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayUseLogoEnabled(false);
    actionBar.setDisplayShowHomeEnabled(false);// 不显示默认图标
    actionBar.setDisplayHomeAsUpEnabled(false);// 不显示返回按钮
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setCustomView(titleView);

    init(R.layout.merchant_search);
    hotWordContainer= (LinearLayout) findViewById(R.id.ll_hot_word);
    final List<String> history= PrefsUtils
            .getMerchantHistory();
    // The history list and its clear footer are set up only when stored history is non-empty.
    // Otherwise the list view is left as the layout defines it.
    if(history!=null &&history.size()>0) {
        final ListView listView = (ListView) findViewById(R.id.lv_history_merchant);
        listView.setDivider(null);
        MerchantHistoryAdapter adapter = new MerchantHistoryAdapter(history);
        // 为历史纪录添加清除item
        final View footerView = getLayoutInflater().inflate(R.layout.clean_merchant_search_history_item, null);
        // Clearing wipes the stored history, then hides the list and removes this footer so it
        // cannot be tapped again.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsUtils
                        .clearMerchantHistory();
                listView.setVisibility(View.GONE);
                listView.removeFooterView(footerView);
            }
        });
        // The footer is added before setAdapter, an order that older ListView versions require for
        // footers.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        // A history tap launches the search directly with the stored text and does not call
        // saveMerchantHistory.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent =new Intent(MerchantSearchActivity.this,MerchantListActivity.class);
                intent.putExtra("SEARCH_NAME", history.get(position));
                intent.putExtra("TITLE", "搜索“"+history.get(position)+"”的结果");
                startActivity(intent);
            }
        });
    }
   // The hot-word request runs in the background after the screen is built, and its results reach
   // showHotWords through the task's onPostExecute.
   new HotWordLoadTask().execute();
}

/**
 * Pairs each word with the color string at the same index. So color must have at least as many
 * entries as hotWord, and each entry must be a string Color.parseColor accepts. A null or empty
 * word list leaves the container untouched.
 */
private void showHotWords(List<String> hotWord, List<String> color){
    if(hotWord!=null && hotWord.size()>0){
        hotWordContainer.removeAllViews();
        hotWordContainer.setVisibility(View.VISIBLE);
        // three words per row, last row may be partial
        int row=(hotWord.size()+2)/3;
        DisplayMetrics dm = new DisplayMetrics();
        // Each word cell gets a third of the screen width minus 48 px, for example (1080 - 48) / 3
        // = 344 px on a 1080-px-wide screen. The margins here are raw pixels, not dp.
        int width = (getResources().getDisplayMetrics().widthPixels-48)/3;
        for(int i=0;i<row;i++){
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first row has no bottom margin, and later rows get 12 px on every side.
            if(i==0) {
                params.setMargins(12, 12, 12, 0);
            }else{
                params.setMargins(12, 12, 12, 12);
            }
            for(int j=0;j<3;j++){
                // The flat index i*3+j maps a row and column back to the list, so row 1, column 2
                // is word 5. Positions past the end are skipped, which leaves the last row short.
                if(i*3+j<hotWord.size()) {
                    String word = hotWord.get(i * 3 + j);
                    TextView textView = (TextView) getLayoutInflater().inflate(R.layout.hot_word_item, null);
                    textView.setText(word);
                    textView.setBackgroundColor(Color.parseColor(color.get(i * 3 + j)));
                    LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (j == 0) {
                        tvParam.setMargins(0, 0, 12, 0);
                    } else {
                        tvParam.setMargins(0, 0, 12, 0);
                    }
                    layout.addView(textView,tvParam);

                    // The word is stored as the view's tag so the click handler reads it back from
                    // the clicked view. A hot-word tap saves the word to history, unlike a history
                    // tap.
                    textView.setTag(word);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String word = (String) v.getTag();
                            PrefsUtils.saveMerchantHistory(word);
                            Intent intent = new Intent(MerchantSearchActivity.this, MerchantListActivity.class);
                            intent.putExtra("SEARCH_NAME", word);
                            intent.putExtra("TITLE", "搜索“" + word + "”的结果");
                            startActivity(intent);
                        }
                    });
                }
            }
            hotWordContainer.addView(layout, params);
        }
    }
}
/**
 * This task is a non-static inner class, so onPostExecute can call the activity's showHotWords.
 * doInBackground builds a request holding the current user's id under USER_ID and runs the
 * hot-search action on the worker thread, waiting for its response map. onPostExecute then passes
 * that map to applyHotWords on the UI thread.
 */
class HotWordLoadTask extends AsyncTask<Void,Void, Map<String, Object>> {

    @Override
    protected Map<String, Object> doInBackground(Void... params) {
        Map<String,Object> keyValue=new HashMap<>();
        keyValue.put("USER_ID", UserManager.getCurrentUser().getId());
        Map<String,Object> responseMap= ActionRegistry.getHotSearchWordTask().execute(keyValue);
        return responseMap;
    }

    @Override
    protected void onPostExecute(Map<String, Object> map) {
        applyHotWords(map);
    }
    protected void applyHotWords(Map<String,Object> map){
        // STATUS must be present as an Integer. Only 0 shows the words, and any other value leaves
        // the hot-word area as it was.
        int status=(int)map.get("STATUS");
        if(status==0){
            // WORD and WORD_COLOR are read as parallel lists, which showHotWords pairs by index.
            List<String> hotWords= (List<String>) map.get("WORD") ;
            List<String> colors= (List<String>) map.get("WORD_COLOR") ;
            showHotWords(hotWords,colors);
        }
    }
}
/**
 * An inner adapter over the history strings that uses the activity's inflater; item ids are just
 * positions.
 */
class MerchantHistoryAdapter extends BaseAdapter{
    List<String> words;
    public MerchantHistoryAdapter(List<String> words){
        this.words=words;
    }
    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the ViewHolder kept in the view's tag, so findViewById runs only
        // when a row is first inflated.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=getLayoutInflater().inflate(R.layout.search_merchant_item, null);
            holder.nameView=(TextView) convertView.findViewById(R.id.tv_merchant_name);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(words.get(position));
        return convertView;
    }
    class ViewHolder{
        TextView nameView;
    }
    }
}
