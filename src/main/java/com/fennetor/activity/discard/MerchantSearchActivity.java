/*
 * Shows a merchant search screen: a search bar in the action bar, a list of past searches read
 * from preferences, and a grid of hot-word tags loaded in the background. Every search path ends
 * by starting MerchantListActivity with the query under SEARCH_NAME and a quoted title under
 * TITLE. Typed searches and tag taps first record the query in history, while taps on history rows
 * do not. onCreate builds the bar and history list, then starts LoadSearchWordsTask, whose result
 * reaches renderTags through showSearchWords on the UI thread.
 */
package com.fennetor.activity.discard;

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

import androidx.appcompat.app.ActionBar;

import com.fennetor.R;
import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.activity.MerchantListActivity;

import app.action.ActionRegistry;
import app.common.PrefsUtils;
import app.common.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantSearchActivity extends BaseActionBarActivity{
    public EditText searchInput;
    public LinearLayout tagContainer;
    public String tag;//标签号
    public String searchable;

    /**
     * Takes raw Lists so the background task can pass values straight from its untyped result map;
     * the element types are checked only when renderTags reads them as Strings.
     */
    public static void showSearchWords(MerchantSearchActivity activity,List words,List colors){
        activity.renderTags(words,colors);
    }

    public final void renderTags(List<String> words,List<String> colors){
        // Null or empty input returns before clearing, so any tags already shown stay in place and
        // the container keeps its current visibility.
        if(words==null || words.size()<=0){
            return;
        }
        tagContainer.removeAllViews();
        tagContainer.setVisibility(View.VISIBLE);

        // Rows hold three tags each. For 5 words, (5+2)/3 = 2 rows, and the check inside the row
        // loop stops the second row after two tags.
        final int row = (words.size()+2)/3;
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // Splits the screen into three equal tags after four 12-pixel gaps: on a 1080-pixel-wide
        // screen, (1080-48)/3 = 344, and 12 left margin plus three tags of 344 with 12 right
        // margin each fills exactly 1080. The margins are raw pixels, not density-scaled.
        final int width = (w_screen-4*12)/3;
        for(int i = 0;i<row;i++){
            LinearLayout line = new LinearLayout(this);
            line.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first row gets no bottom margin; later rows get 12 on every side.
            if(i==0){
                lp.setMargins(12,12,12,0);
            }else{
                lp.setMargins(12,12,12,12);
            }
            for(int j = 0;j<3;j++){
                if(i*3+j>=words.size()){
                    break;
                }
                final String word = words.get(i*3+j);
                TextView tag = (TextView) getLayoutInflater().inflate(R.layout.word_tag_item,null);
                tag.setText(word);

                //背景颜色是从服务器获得的
                tag.setBackgroundColor(Color.parseColor(colors.get(i*3+j)));

                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

                if(j==0){
                    tagParams.setMargins(0, 0, 12, 0);
                }else{
                    tagParams.setMargins(0,0,12,0);
                }
                line.addView(tag, tagParams);
                //绑定点击事件
                tag.setTag(word);
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String s = (String)view.getTag();
                        //保存历史记录
                        PrefsUtils.saveMerchantHistory(s);
                        Intent intent = new Intent(MerchantSearchActivity.this,MerchantListActivity.class);
                        intent.putExtra("SEARCH_NAME",s);
                        intent.putExtra("TITLE","搜索“"+s+"”的结果");
                        startActivity(intent);
                    }
                });
            }
            tagContainer.addView(line, lp);
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras come from the launching intent and are null when absent; in this class they
        // are only stored and logged.
        tag = getIntent().getStringExtra("TAG");
        searchable = getIntent().getStringExtra("INTENT_KEY_SEARCH_ABLE");
        Log.e("TAG", "searchable=" + searchable);
        Log.e("TAG", "tag=" + tag);
        View view = getLayoutInflater().inflate(R.layout.search_bar, null);
        searchInput = (EditText) view.findViewById(R.id.input_query);
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Reacting only on key-up keeps one Enter press from starting the search twice,
                // and returning false leaves the key event unconsumed.
                if(i==KeyEvent.KEYCODE_ENTER && keyEvent.getAction()==KeyEvent.ACTION_UP){
                    // Only the exact empty string is rejected, so text of spaces alone is still
                    // searched and saved to history.
                    if(searchInput.getText().toString().equals("")){
                        Toast.makeText(MerchantSearchActivity.this,"请输入您要搜索的商家",Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    //保存历史记录
                    PrefsUtils.saveMerchantHistory(searchInput.getText().toString());
                    Intent intent = new Intent(MerchantSearchActivity.this,MerchantListActivity.class);
                    intent.putExtra("SEARCH_NAME",searchInput.getText().toString());
                    intent.putExtra("TITLE","搜索“"+searchInput.getText().toString()+"”的结果");
                    startActivity(intent);
                }
                return false;
            }
        });
        View h_search = view.findViewById(R.id.h_search);
        // Tapping the search button runs the same empty check, history save and launch as pressing
        // Enter.
        h_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(searchInput.getText().toString().equals("")){
                    Toast.makeText(MerchantSearchActivity.this,"请输入您要搜索的商家",Toast.LENGTH_SHORT).show();
                    return;
                }
                //保存历史记录
                PrefsUtils.saveMerchantHistory(searchInput.getText().toString());
                Intent intent = new Intent(MerchantSearchActivity.this,MerchantListActivity.class);
                intent.putExtra("SEARCH_NAME",searchInput.getText().toString());
                intent.putExtra("TITLE", "搜索“" + searchInput.getText().toString() + "”的结果");
                startActivity(intent);
            }
        });
        View cancel = view.findViewById(R.id.input_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantSearchActivity.this.finish();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // The inflated search bar replaces the action bar title, so searchInput and the two
        // buttons live in the action bar, not in the activity layout.
        actionBar.setCustomView(view);

        init(R.layout.activity_merchant_search);

        tagContainer = (LinearLayout) findViewById(R.id.tag_container);

        //装载历史记录
        List<String> list = PrefsUtils.getMerchantHistory();
        // The history list is set up only when stored history exists; otherwise tag_list stays as
        // the layout defines it.
        if(list!=null && list.size()>0){
            final ListView listView = (ListView)findViewById(R.id.tag_list);
            listView.setDivider(null);
            final WordAdapter adapter = new WordAdapter(list);

            View view1 = getLayoutInflater().inflate(R.layout.cancel_footer,null);
            final View footerView = view1;
            // Clearing empties stored history, hides the list and detaches this footer, leaving
            // the adapter's rows untouched.
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsUtils.clearMerchantHistory();
                    listView.setVisibility(View.GONE);
                    listView.removeFooterView(footerView);
                }
            });
            // The footer is added before setAdapter, matching the order older ListView versions
            // require for footers.
            listView.addFooterView(footerView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(MerchantSearchActivity.this,MerchantListActivity.class);
                    // Row position i indexes the history list directly; unlike the other search
                    // paths, choosing a past search does not save it again.
                    intent.putExtra("SEARCH_NAME",list.get(i));
                    intent.putExtra("TITLE","搜索“"+list.get(i)+"”的结果");
                    startActivity(intent);

                }
            });
        }
        //加载搜索关键字
        new LoadSearchWordsTask().execute();

    }
    /**
     * Runs the hot-word request off the UI thread and hands the result back on it through
     * onPostExecute.
     */
    public class LoadSearchWordsTask extends AsyncTask<Void,Void,Map<String,Object>>{
        @Override
        public Map<String, Object> doInBackground(Void... voids) {
            Map<String,Object> params = new HashMap<String, Object>();
            // The request needs a current user; the map returned by the hot-search task replaces
            // the request map as the task result.
            params.put("USER_ID", UserManager.getCurrentUser().getId());
            params = ActionRegistry.getHotSearchWordTask().execute(params);
            return params;
        }

        @Override
        public void onPostExecute(Map<String, Object> params) {
            // The result must carry an Integer STATUS, since it is unboxed for the comparison;
            // only 0 shows tags, using the WORD and WORD_COLOR lists.
            Integer status = (Integer)params.get("STATUS");
            if(status==0){
                List words = (List)params.get("WORD");
                List colors = (List)params.get("WORD_COLOR");
                showSearchWords(MerchantSearchActivity.this,words,colors);
            }
        }
    }

    /**
     * Backs the history ListView with the list read from preferences, one text row per past
     * search; item ids are simply positions.
     */
    public class WordAdapter extends BaseAdapter{
        public List<String> words;

        public WordAdapter(List<String> words){
            this.words = words;
        }
        @Override
        public int getCount() {
            return words.size();
        }

        @Override
        public Object getItem(int i) {
            return words.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated and given a holder only when no recycled view is passed in;
            // recycled rows reuse the holder stored in their tag, so findViewById runs once per
            // row view.
            if(view==null){
                WordViewHolder holder = new WordViewHolder();
                view = getLayoutInflater().inflate(R.layout.word_item,null);
                holder.wordLabel = (TextView)view.findViewById(R.id.word);
                view.setTag(holder);
            }
            WordViewHolder holder = (WordViewHolder) view.getTag();
            holder.wordLabel.setText(words.get(i));

            return view;
        }
        public class WordViewHolder{
            public TextView wordLabel;
        }
    }
}
