/*
 * A search header that inflates its layout and wires up a search EditText, a clear button, an
 * image and a rotating notice line. Text edits toggle the clear button and are forwarded to an
 * optional TextChangeListener, and tapping the field sends an analytics event. setNotice stores
 * the notices, shows the help views and starts a Timer that posts every 10 seconds to a Handler,
 * which puts the next title into the TextSwitcher. The timer is stopped on detach and restarted on
 * reattach if notices remain.
 */
package com.fennetor.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.common.R;
import com.fennetor.protocol.CsNotice;

import com.bumptech.glide.Glide;
import app.common.Analytics;
import app.common.PrefsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SuiYiGouTopView extends LinearLayout{
    public EditText searchEditText;
    public LayoutInflater inflater;
    public View rootView;
    /**
     * Assigned only by setNotice. The search-click analytics, the notice animations and the notice
     * text views all use this field rather than getContext().
     */
    public Context context;
    public String clickEvent;
    public ImageView picView;
    public String picPath;
    public TextChangeListener textChangeListener;
    public View clearButton;
    public View noticeView;
    public TextSwitcher noticeSwitcher;
    public Timer noticeTimer;
    public TimerTask noticeTask;
  
    
    public OnClickListener searchClickListener = new OnClickListener() {
        @Override
        public void onClick(View arg0) {
            Analytics.onEvent(context, clickEvent);
        }
    };
    
    /**
     * Shows the clear button only while the text is non-empty, and passes all three callbacks on
     * to textChangeListener when one is set.
     */
    public TextWatcher internalTextWatcher = new TextWatcher() {
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //由于输入引起的文本变化，做相应显示调整
            if(s.length() > 0){
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
            if(textChangeListener != null)
                textChangeListener.onTextChanged(s, start, before, count);
            
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if(textChangeListener != null)
                textChangeListener.beforeTextChanged(s, start, count, after);
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            if(textChangeListener != null)
                textChangeListener.afterTextChanged(s);
        }
    };
    
    
    public SuiYiGouTopView(Context context) {
        super(context);
        
        init(context);
    }
    
    public SuiYiGouTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        init(context);
    }

    public SuiYiGouTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init(context);
    }
    
    public void setTextWatcher(TextChangeListener l){
        textChangeListener = l;
    }
    
    /**
     * rootView must be inflated and added before initSearch, which looks up its children. Clearing
     * the text with the clear button fires the watcher, which then hides the button.
     */
    public final void init(Context context){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.suiyigou_top, null);
        addView(rootView);
        initSearch();
        
        clearButton = rootView.findViewById(R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
        
        searchEditText = (EditText) rootView.findViewById(R.id.searchEditText);
        searchEditText.setOnClickListener(searchClickListener);
        
        picView = (ImageView) rootView.findViewById(R.id.picView);
    }
    
    public final void initSearch(){
        searchEditText = (EditText) rootView.findViewById(R.id.searchEditText);
        searchEditText.setOnClickListener(searchClickListener);
        // 设置搜索提示
        String searchHint = PrefsUtils.getStringPreference("KEY_SUI_YI_GOU_SEARCH_HINT");
        if (!TextUtils.isEmpty(searchHint)) {
            searchEditText.setHint(searchHint);
        }
        searchEditText.addTextChangedListener(internalTextWatcher);
    }
    
    /**
     * The list reference is stored, so a timer that is already running reads the new list at its
     * next tick. A null or empty list stops the timer but leaves the help views' visibility
     * unchanged.
     */
    public void setNotice(Context context, List<CsNotice> noticeList){
        this.context = context;
        this.noticeList = noticeList;
        if(noticeList != null && noticeList.size() > 0){
            rootView.findViewById(R.id.suiYiGouHomeHelpView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.helpLayout).setVisibility(View.VISIBLE);
            showNotice();
        } else {
            stopNoticeTimer();
        }
    }
    
    public final void showNotice(){
        noticeView = rootView.findViewById(R.id.suiYiGouHomeHelpView);
        // Switcher setup happens only on the first call. The timer starts whenever none is
        // running; otherwise later calls just change the list the running timer reads.
        if (noticeSwitcher == null) {
            noticeSwitcher = (TextSwitcher) noticeView.findViewById(R.id.noticeSwitch);
            noticeSwitcher.setFactory(new NoticeViewFactory());
            setNoticeAnimations();
        }
        if (noticeTimer == null) {
            startNoticeTimer();
        }
    }
    
    public final void setNoticeAnimations(){
        Animation pushLeftIn = AnimationUtils.loadAnimation(context, R.anim.base_slide_bottom_in);
        pushLeftIn.setDuration(300);
        Animation pushLeftOut = AnimationUtils.loadAnimation(context, R.anim.base_slide_up_out);
        pushLeftOut.setDuration(300);
        noticeSwitcher.setInAnimation(pushLeftIn);
        noticeSwitcher.setOutAnimation(pushLeftOut);
    }
    
    /**
     * The counter persists across setNotice calls and is incremented before use. With 3 notices
     * and a counter at 0, the ticks show indexes 1, 2, 0, 1 and so on.
     */
    public int noticeIndexTimer = 0;
    public Handler noticeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (noticeList == null || noticeList.isEmpty()) {
                return;
            }
            noticeIndexTimer++;
            noticeSwitcher.setText(noticeList.get(noticeIndexTimer % noticeList.size()).getTitle());
        }
    };
    
    /**
     * Any existing timer is stopped first, so at most one runs. The first tick comes after 1 ms
     * and then one every 10000 ms. The TimerTask runs on the timer's thread, so it only posts
     * message 0, and the Handler does the view update.
     */
    public final void startNoticeTimer() {
        stopNoticeTimer();
        noticeTimer = new Timer();
        noticeTask = new TimerTask() {
            @Override
            public void run() {
                noticeHandler.sendEmptyMessage(0);
            }
        };
        noticeTimer.schedule(noticeTask, 1L, 10000L);
    }
    
    public final void stopNoticeTimer() {
        // Removing message 0 also drops a tick that was posted but not yet handled.
        noticeHandler.removeMessages(0);
        if (noticeTimer != null) {
            noticeTimer.cancel();
        }
        if (noticeTask != null) {
            noticeTask.cancel();
        }
        noticeTimer = null;
        noticeTask = null;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer restarts only if showNotice has already set up the switcher and notices
        // remain.
        if (noticeSwitcher != null && noticeTimer == null && noticeList != null && !noticeList.isEmpty()) {
            startNoticeTimer();
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        stopNoticeTimer();
        super.onDetachedFromWindow();
    }
    
    /**
     * Set by its initializer when the view is built, so it is null only if setNotice is passed
     * null.
     */
    public List<CsNotice> noticeList = new ArrayList<CsNotice>();
    
    public void setPicPath(String path){
        picPath = path;
        if(TextUtils.isEmpty(path)){
            // A null or empty path shows the bundled service_pic drawable; any other path is
            // loaded by Glide.
            picView.setImageDrawable(getResources().getDrawable(R.drawable.service_pic));
        } else {
            Glide.with(getContext()).load(path).into(picView);
        }
    }
    
    public String getPicPath(){
        return picPath;
    }
    
    public void setClickEvent(String event){
        clickEvent = event;
    }
    
    public void setContent(String content){
        searchEditText = (EditText) rootView.findViewById(R.id.searchEditText);
        searchEditText.setOnClickListener(searchClickListener);
        // The watcher is detached while the text is set, so programmatic text neither reaches
        // textChangeListener nor changes the clear button. The cursor is then moved to the end.
        searchEditText.removeTextChangedListener(internalTextWatcher);
        searchEditText.setText(content);
        searchEditText.addTextChangedListener(internalTextWatcher);
        if (!TextUtils.isEmpty(content)) {
            searchEditText.setSelection(content.length());
        }
    }
    
    public String getContent(){
        return searchEditText.getText().toString();
    }
    
    public interface TextChangeListener{
        public void onTextChanged(CharSequence s, int start, int before, int count);
        public void beforeTextChanged(CharSequence s, int start, int count, int after);
        public void afterTextChanged(Editable arg0);
    }
    
    public class NoticeViewFactory implements ViewSwitcher.ViewFactory {

        @Override
        public View makeView() {
            TextView noticeText = new AlwaysMarqueeTextView(context);
            noticeText.setGravity(Gravity.CENTER_VERTICAL);
            noticeText.setSingleLine();
            noticeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            noticeText.setTextSize(12);
            noticeText.setTextColor(Color.WHITE);
            noticeText.setFocusable(true);
            
            return noticeText;
        }
    }
}
