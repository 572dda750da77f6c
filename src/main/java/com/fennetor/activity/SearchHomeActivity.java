/*
 * Runs a search screen listing hot search words from the reply with attachment 14, followed by the
 * locally saved search history, and starts a product or merchant search for a chosen word.
 * onLoadData requests the hot words, setupResponse stores the reply, and rebuildEntries merges it
 * with the history into the list. rebuildEntries also runs after each saved search and each
 * history clear, so the history section stays current. Typed text, the enter key, history taps and
 * hot-word taps without a link all end in search, which saves the word before navigating.
 */
package com.fennetor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.R;
import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.protocol.CsGetHotSearchWordResponse;
import com.fennetor.protocol.CsHotSearchWord;
import com.fennetor.protocol.CsHotSearchWords;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.util.StatusBarUtil;

import app.widget.listener.SelectionListener;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.PrefsUtils;
import app.common.UrlRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchHomeActivity extends BaseLoadMoreActivity implements SelectionListener<Entry> {
    public EditText searchInput;
    public View backButton;
    public View clearButton;
    public TextView searchButton;

    /**
     * searchTag and searchAble come from the launching intent and are passed unchanged to the
     * search started in search.
     */
    public String searchTag;
    public String searchAble;

    public List<Entry> entries;
    /**
     * Hint read from the "KEY_DAIGOU_SEARCH_HINT" preference. It is shown in the empty field and
     * searched when the user submits empty text.
     */
    public String hintText;
    /**
     * Latest hot-word reply. It stays null until attachment 14 arrives, so rebuildEntries shows
     * only the history before that.
     */
    public CsGetHotSearchWordResponse hotWordResponse;

    @Override
    public void setupResponse(int attchment, int errno, HashMap responseObj) {
        // Loading is hidden for any reply, but only attachment 14 changes the list.
        hideLoading();

        switch (attchment) {
            case 14:
                hotWordResponse = (CsGetHotSearchWordResponse) responseObj.get("responseObj");
                rebuildEntries();
                break;
        }
    }

    @Override
    public void doError(int attchment, int errno, String info) {
        super.doError(attchment, errno, info);

        hideLoading();
    }

    @Override
    public void setupView() {
        super.setupView();

        hintText = PrefsUtils.getStringPreference("KEY_DAIGOU_SEARCH_HINT");

        searchTag = getIntent().getStringExtra("INTENT_KEY_SEARCH_TAG");
        searchAble = getIntent().getStringExtra("INTENT_KEY_SEARCH_ABLE");

        searchInput = (EditText) findView(R.id.edit_merchant_search_input);
        searchInput.setHint(hintText);

        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-up triggers a search and is consumed. Every other key event,
                // including the ENTER key-down, passes through.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_UP)) {
                    String search = searchInput.getText().toString();
                    // Empty input searches the hint instead and clears the field. If the hint is
                    // also empty, search returns without doing anything.
                    if (TextUtils.isEmpty(search)) {
                        search = hintText;
                        searchInput.setText("");
                    }
                    search(search);
                    return true;
                }
                return false;
            }
        });

        searchButton = (TextView) findView(R.id.search_btn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String search = searchInput.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    search = hintText;
                    searchInput.setText("");
                }
                search(search);
            }
        });
        backButton = findView(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clearButton = findView(R.id.clear_btn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
            }
        });

    }

    @Override
    public void onItemClick(Entry item, boolean checked) {
        if (item == null) {
            return;
        }

        String action = item.getIntent().getAction();

        if (TextUtils.isEmpty(action)) {
            return;
        }

        if ("com.search.word.click".equals(action)) {
            if (item instanceof WrapperObj) {
                Object object = ((WrapperObj) item).getObject();
                if (!(object instanceof CsHotSearchWord)) {
                    return;
                }

                CsHotSearchWord searchWord = (CsHotSearchWord) object;

                if (searchWord == null) {
                    return;
                }

                // A hot word with a link URL is routed to that URL and is neither searched nor
                // saved to history.
                if (!TextUtils.isEmpty(searchWord.getLinkUrl())) {
                    UrlRouter.routeUrl(this, searchWord.getLinkUrl(), "");
                    return;
                }

                String keyword = ((CsHotSearchWord) object).getKeyword();

                this.search(keyword);
                return;
            }
        } else if ("com.search.history.word.click".equals(action)) {
            if (item instanceof WrapperObj) {
                Object object = ((WrapperObj) item).getObject();
                if (!(object instanceof String)) {
                    return;
                }

                String keyword = (String) object;

                if (keyword == null) {
                    return;
                }

                if (TextUtils.isEmpty(keyword)) {
                    return;
                }

                this.search(keyword);
                return;
            }
        } else if ("com.search.history.clear.click".equals(action)) {
            // Clears the saved history and rebuilds the list so the history section disappears at
            // once.
            PrefsUtils.clearMerchantHistory();
            rebuildEntries();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();

        init(R.layout.activity_merchant_search);
        getSupportActionBar().hide();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this, true);

        initLoadMoreList();
        setEmptyText("none");
        setDataSource(this);
        setEmptyLayout(R.color.transparent);
    }

    @Override
    public void onLoadData(boolean clearOld, int curPage) {

        showLoading();

        requestHelper.fetchHotSearchWords(UserManager.getCurrentUser().getId());
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    public final void rebuildEntries() {
        // Builds a fresh list each time: hot-word entries wrapped with item_search_hot_words,
        // then, when history is non-empty, a title entry and one line per saved word.
        entries = new ArrayList<Entry>();

        if (hotWordResponse != null) {
            List<CsHotSearchWords> wordList = hotWordResponse.getKeywords();
            if (wordList != null) {
                entries.addAll(wrapAll(wordList, R.layout.item_search_hot_words));
            }
        }

        List<String> history = PrefsUtils.getMerchantHistory();
        if (history != null && history.size() > 0) {
            Entry header = new Entry();
            header.setCode(R.layout.item_search_history_title);
            entries.add(header);

            // Only the first history line is marked checked; each later line is unchecked.
            boolean checked = true;
            for (String word : history) {
                WrapperObj obj = new WrapperObj<String>();
                obj.setObject(word);
                obj.setChecked(checked);
                obj.setCode(R.layout.item_search_history_line);
                entries.add(obj);
                checked = false;
            }
        }

        setData(entries, false);
    }

    /**
     * Empty queries stop here, so blank text is neither saved nor searched. Otherwise the query is
     * saved and the list rebuilt before navigating, so the new word is already in the history on
     * return.
     */
    public final void search(String q) {
        if (TextUtils.isEmpty(q)) {
            return;
        }
        PrefsUtils.saveMerchantHistory(q);
        rebuildEntries();
        IntentNavigator.startSearchProductMerchant(this, q, searchTag, searchAble);
    }

}
