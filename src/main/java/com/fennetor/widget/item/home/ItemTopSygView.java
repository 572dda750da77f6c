/*
 * Renders the home top entry: an edit box with a delete button, a recorder button, and a labelled
 * marquee of notices. bind copies the entry's colour, text and notices into the views that
 * initViews looked up. As the user types, afterTextChanged stores the text in the bound entry and,
 * once contentListening is on, reports it to selectionListener in a "com.home.syg.content.change"
 * wrapper. A marquee tap reports the tapped notice's link in a "com.goto.link" wrapper. The
 * recorder button opens HomePicAndRecordActivity with the current text and the button's window
 * bounds.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennetor.customer.activity.HomePicAndRecordActivity;
import com.fennetor.entity.home.HomeTopSygObj;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsGetNoticeListResponse;
import com.fennetor.protocol.CsNotice;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.Analytics;
import app.common.PrefsUtils;

/**
 * 首页顶部随意购
 */
public class ItemTopSygView extends ItemLinearLayout {
    private RelativeLayout editLayout;
    private RelativeLayout recommendLayout;
    private MarqueeView marqueeView; //跑马灯
    private TextView recommendText;
    private EditText contentEdit;
    private View contentDeleteView;
    private View recorderView;   //录音视图
    private View inputView;
    /**
     * Kept from the last bind so a marquee tap can map its index back to a notice.
     */
    private CsGetNoticeListResponse noticeResponse;
    /**
     * Starts false, so typing before the first bind is stored but not reported; bind turns it off
     * only around its own setText, then leaves it on.
     */
    private boolean contentListening = false;
    /**
     * Sent unchanged as the second callback argument of every content change report; only
     * setHomeTop changes it.
     */
    private boolean homeTop = false;

    @Override
    public void bindData(Entry obj) {
        // Throws ClassCastException if handed any other Entry type.
        bind((HomeTopSygObj) obj);
    }

    public ItemTopSygView(Context context) {
        super(context);
    }

    public ItemTopSygView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemTopSygView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        // Every listener and bind below use these fields, so they are looked up before any
        // listener is attached.
        editLayout=(RelativeLayout)findView(R.id.home_top_syg_edt_rl);
        recommendLayout=(RelativeLayout)findView(R.id.home_top_syg_recommend_rl);
        marqueeView=(MarqueeView)findView(R.id.home_top_syg_marquee_vw);
        recommendText=(TextView)findView(R.id.home_top_syg_recommend_tv);
        recorderView=findView(R.id.home_top_syg_recoder_vw);
        contentEdit=(EditText)findView(R.id.home_top_syg_content_edt);
        contentDeleteView=findView(R.id.home_top_syg_content_del_vw);
        inputView=findView(R.id.home_top_syg_input_vw);

        //内容删除
        contentDeleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the TextWatcher, which hides the delete view and, when
                // contentListening is true, already reports the empty text.
                contentEdit.setText("");
                // When contentListening is false, the cleared text is reported here directly, so the
                // change still reaches selectionListener.
                if (!contentListening) {
                    notifyContentChanged("");
                }
            }
        });

        /** 输入框默认提示文字 **/
        String hintString = PrefsUtils.getStringPreference("KEY_SUI_YI_GOU_SEARCH_HINT");
        // Set once here; bind never changes the prompt text.
        contentEdit.setHint(hintString);

        //录音
        recorderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomePicAndRecordActivity.class);
                intent.putExtra("content", contentEdit.getText().toString());
                int[] location = new int[2];
                // The window coordinates plus width and height pass the button's on-screen bounds
                // to the started activity, e.g. x=600, y=80, w=48, h=48.
                recorderView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                intent.putExtra("x", location[0]);
                intent.putExtra("y", location[1]);
                intent.putExtra("w", recorderView.getWidth());
                intent.putExtra("h", recorderView.getHeight());
                getContext().startActivity(intent);
            }
        });

        //栏目跳转
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {

            @Override
            public void onItemClick(int index, TextView currentView) {
                // Taps past the end of the list are ignored: with 3 notices, index 3 does nothing;
                // a notice with an empty link is ignored too.
                if (selectionListener != null && noticeResponse != null
                        && noticeResponse.getNotices() != null
                        && noticeResponse.getNotices().size() > index) {
                    String url = noticeResponse.getNotices().get(index).getLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        WrapperObj wrapper = new WrapperObj();
                        wrapper.setData(url);
                        wrapper.setIntent(new Intent("com.goto.link"));
                        selectionListener.onSelectionChanged(wrapper, true);
                    }
                }
            }
        });

        /** 可滚动时禁止父容器拦截触摸事件 **/
        contentEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.home_top_syg_content_edt &&
                        ItemTopSygView.this.isScrollable(contentEdit)) {
                    // While the text can scroll, the parent list must not steal the drag;
                    // ACTION_UP hands interception back, and returning false lets the EditText
                    // still handle the touch.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        /** 编辑框文字变化 **/
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button shows only while there is text to clear.
                if (s.length() > 0) {
                    contentDeleteView.setVisibility(View.VISIBLE);
                } else {
                    contentDeleteView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Storing the text in the bound entry lets bind restore it when this view is
                // rebound.
                if (item != null) {
                    ((HomeTopSygObj) item).setContent(s.toString());
                }
                if (contentListening) {
                    notifyContentChanged(s.toString());
                }
            }
        });

        /** 获取焦点时隐藏输入提示视图 **/
        contentEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    inputView.setVisibility(View.GONE);
                    //输入框点击统计
                    Analytics.onEvent(getContext(), "home_edittext_click");
                }else{
                    // On losing focus the prompt view returns only if the box is empty, matching
                    // the rule bind uses.
                    if(TextUtils.isEmpty(contentEdit.getText().toString())) {
                        inputView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void bind(HomeTopSygObj obj) {
        // 设置背景颜色
        if(!TextUtils.isEmpty(obj.getHint())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, e.g.
            // a missing leading "#".
            setBackgroundColor(Color.parseColor(obj.getHint()));
            editLayout.setBackgroundColor(Color.parseColor(obj.getHint()));
            recommendLayout.setBackgroundColor(Color.parseColor(obj.getHint()));
        }
        // Turning listening off around setText keeps the restored text from being reported as a
        // user change, while afterTextChanged still stores it in the entry.
        contentListening = false;
        contentEdit.setText(obj.getContent());
        contentListening = true;
        if(!TextUtils.isEmpty(obj.getContent())){
            inputView.setVisibility(View.GONE);
        }else{
            inputView.setVisibility(View.VISIBLE);
        }

        noticeResponse = obj.getNoticeListResponse();
        // The recommend row needs a response, a header tag and at least one notice; otherwise it
        // is hidden and the marquee keeps its previous notices unseen.
        if (noticeResponse != null
                && !TextUtils.isEmpty(noticeResponse.getHeaderTag())
                && noticeResponse.getNotices() != null
                && noticeResponse.getNotices().size() != 0) {

            recommendLayout.setVisibility(View.VISIBLE);
            recommendText.setText(noticeResponse.getHeaderTag());
            // 设置label字体颜色
            if (!TextUtils.isEmpty(noticeResponse.getHeaderTagColor()))
                recommendText.setTextColor(Color.parseColor(noticeResponse.getHeaderTagColor()));
            marqueeView.updateNotices(noticeResponse.getNotices());
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 判断EditText内容是否可以滚动
     **/
    private boolean isScrollable(EditText contentEdit) {
        int scrollY = contentEdit.getScrollY();
        // The range is the laid-out text height minus the visible height inside compound padding:
        // text 300px in a 120px view with 10px top and bottom gives 300 - 100 = 200.
        int scrollRange = contentEdit.getLayout().getHeight()
                - (contentEdit.getHeight() - contentEdit
                .getCompoundPaddingTop() - contentEdit
                .getCompoundPaddingBottom());
        // Zero means the text exactly fills the box.
        if (scrollRange == 0)
            return false;
        // With range 200 and scrollY 0, 0 < 199 gives true; a shorter text gives a negative range,
        // e.g. -50, so 0 < -51 and 0 > 0 are both false.
        if (scrollY > 0 || scrollY < (scrollRange - 1)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前编辑区内容
     */
    public String getContentString() {
        // Reads the live edit box, which normally matches the entry's stored content.
        return contentEdit.getText().toString();
    }

    // 输入框内容有更改回调
    private void notifyContentChanged(String content) {
        if (selectionListener != null) {
            WrapperObj wrapper = new WrapperObj();
            wrapper.setData(content);
            // This action tells content changes apart from the "com.goto.link" wrappers sent on
            // notice taps.
            wrapper.setIntent(new Intent("com.home.syg.content.change"));
            // homeTop is sent as the second onSelectionChanged argument, while notice clicks always send
            // true.
            selectionListener.onSelectionChanged(wrapper, homeTop);
        }
    }

    // 获取输入框高度
    public int getEditHeight() {
        // Returns 0 until the layout has been measured and laid out.
        return editLayout.getHeight();
    }

    public void setHomeTop(boolean homeTop) {
        // Affects only reports sent after this call.
        this.homeTop = homeTop;
    }
}
