/*
 * Renders one hot-search group: a coloured tag label followed by a flow of keyword chips. bindData
 * keeps the group in hotWords and styles the tag from the group's colour. It then rebuilds the
 * flow layout with one inflated chip per keyword. Tapping a chip wraps that single keyword in a
 * new WrapperObj with a word-click action and sends it to the selection listener. The listener
 * never receives the bound group entry.
 */
package com.fennetor.widget.item.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common.UserManager;
import app.common.ImageUtils;

import com.fennetor.protocol.CsHotSearchWord;
import com.fennetor.protocol.CsHotSearchWords;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class ItemSearchHotWordsView extends ItemLinearLayout<WrapperObj<CsHotSearchWords>> {

    public TextView tagText;
    public FlowLayout wordsLayout;
    public CsHotSearchWords hotWords;

    public ItemSearchHotWordsView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        tagText = (TextView) findView(R.id.tag_text);
        wordsLayout = (FlowLayout) findView(R.id.words_layout);
    }

    @Override
    public void bindData(WrapperObj<CsHotSearchWords> entry) {
        if (entry != null && entry.getData() != null) {
            hotWords = entry.getData();
            // The tag background comes from two dp values converted to pixels for the current
            // display plus the group's tag colour string.
            Drawable drawable = ImageUtils.createStyledDrawable(UserManager.dpToPx(getContext(), 2), UserManager.dpToPx(getContext(), 1),
                    hotWords.getTagColor(),
                    null);
            tagText.setBackgroundDrawable(drawable);
            tagText.setText(hotWords.getTag());
            // Color.parseColor throws on a string it cannot parse, so a bad tag colour aborts
            // binding before any chips are built.
            tagText.setTextColor(Color.parseColor(hotWords.getTagColor()));

            // Old chips are cleared first, so binding the same view again replaces keywords
            // instead of appending to them.
            wordsLayout.removeAllViews();
            List<CsHotSearchWord> hotSearchWords = hotWords.getKeywords();
            // A null or empty keyword list leaves the flow layout empty but keeps the tag shown.
            if (hotSearchWords != null && hotSearchWords.size() > 0) {
                for (final CsHotSearchWord word : hotSearchWords) {
                    // Inflating with a null parent means the chip layout's root layout parameters
                    // are not applied. addView gives each chip default parameters instead.
                    View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_hot_word, null);
                    TextView wordText = convertView.findViewById(R.id.word_text);
                    wordText.setText(word.getKeyword());
                    // Each keyword's own colour is parsed the same way, so one malformed colour
                    // stops the loop at that chip.
                    wordText.setTextColor(Color.parseColor(word.getKeywordColor()));
                    convertView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // `word` is captured per iteration, so each chip reports its own
                            // keyword. The wrapper is built fresh on every tap and only when a
                            // listener is set.
                            if (selectionListener != null) {
                                WrapperObj<CsHotSearchWord> hotSearchWordWrapperObj = new WrapperObj<>();
                                hotSearchWordWrapperObj.setData(word);
                                hotSearchWordWrapperObj.setIntent(new Intent("com.search.word.click"));
                                selectionListener.onSelectionChanged(hotSearchWordWrapperObj, true);
                            }
                        }
                    });
                    wordsLayout.addView(convertView);
                }
            }

        }
    }

    public ItemSearchHotWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSearchHotWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
