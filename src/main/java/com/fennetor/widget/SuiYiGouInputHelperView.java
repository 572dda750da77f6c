/*
 * Inflates a keyword list layout into this view and fills its ListView from keywords passed to
 * setData through a KeywordAdapter. Tapping the emptyView child logs the closeEvent analytics
 * event and hides this whole view. Tapping a row hands its position and keyword to the
 * KeywordClickListener. The close event and the click listener are both read at tap time, so they
 * can be set before or after setData.
 */
package com.fennetor.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fennetor.protocol.CsSuiyigouKeyword;

import app.adapter.KeywordAdapter;
import app.common.Analytics;

import java.util.List;

public class SuiYiGouInputHelperView extends LinearLayout{
    public View rootView;
    public LayoutInflater inflater;
    /**
     * Event name sent to Analytics when the close view is tapped, set by setCloseEvent.
     */
    public String closeEvent = "";
    public KeywordAdapter adapter;
    public ListView listView;
    public KeywordClickListener keywordClickListener;
    public View closeButton;
    
    public SuiYiGouInputHelperView(
            Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init(context);
    }
    
    public SuiYiGouInputHelperView(Context context) {
        super(context);
        
        init(context);
    }

    public SuiYiGouInputHelperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        init(context);
    }
    
    public final void init(Context context){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root layout params are ignored. It is then
        // added as this view's child.
        rootView = inflater.inflate(R.layout.suiyigou_input_helper, null);
        listView = (ListView) rootView.findViewById(R.id.listView);
        closeButton = rootView.findViewById(R.id.emptyView);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(getContext(), closeEvent);
                setVisibility(View.GONE);
            }
        });
        
        addView(rootView);
    }
    
    public void setData(Activity activity, List<CsSuiyigouKeyword> keywords){
        // Shorthand for setData with hasIcon set to false.
        setData(activity, keywords, false);
    }
    
    public void setCloseEvent(String event){
        closeEvent = event;
    }
    
    public void setKeywordOnClickListener(KeywordClickListener l){
        keywordClickListener = l;
    }
    
    public void setData(Activity activity, List<CsSuiyigouKeyword> keywords, boolean hasIcon){
        // Each call builds a new adapter and item listener, replacing the previous ones.
        adapter = new KeywordAdapter(activity, keywords, hasIcon);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				List<CsSuiyigouKeyword> keywords = adapter.getKeywords();
				// The list is re-read from the adapter at tap time and the position is
				// bounds-checked, so a position past the end is ignored.
				if (keywords != null && keywords.size() > position)
					keywordClickListener.onKeywordClick(position, adapter.getKeywords().get(position));
			}
		});
    }
    
    /**
     * Receives the tapped row's position and its keyword.
     */
    public interface KeywordClickListener{
        public void onKeywordClick(int position, CsSuiyigouKeyword keyword);
    }
}
