/*
 * Binds one menu entry to a row. The title text and left icon both come from the entry's type, a
 * bottom divider follows the entry's flag, and only the recharge entry fills the middle text from
 * a stored preference. Any click is reported to the selection listener after the item is tagged
 * with a marker intent.
 */
package com.fennetor.widget.item.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennetor.customer.entry.mine.MineItemObj;
import com.fennetor.customer.entry.mine.MineItemType;
import com.fennetor.fruit.R;
import com.fennetor.widget.item.ItemRelativeLayout;

import app.common.PrefsUtils;

public class MineInfoItemView extends ItemRelativeLayout<MineItemObj> implements View.OnClickListener {
    private TextView tagText;
    private TextView middleText;
    private View bottomView;

    public MineInfoItemView(Context context) {
        super(context);
    }

    public MineInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        tagText = (TextView) findView(R.id.mine_user_item_tag_tv);
        middleText = (TextView) findView(R.id.mine_user_item_middle_tv);
        bottomView = findViewById(R.id.mine_user_item_bottom_vw);
        setOnClickListener(this);
    }

    @Override
    public void bindData(MineItemObj obj) {
        if (obj != null) {
            tagText.setText(getResources().getText(obj.getType().getTitleRes()));

            int resId = obj.getType().getIconRes();
            Drawable drawable = getResources().getDrawable(resId);
            // setCompoundDrawables() draws a drawable only within its bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tagText.setCompoundDrawables(drawable, null, null, null);

            bottomView.setVisibility(obj.hasBottomLine() ? VISIBLE : GONE);

            // The text is cleared before the type check so a reused row that last showed the
            // recharge tip does not keep it for another entry type.
            middleText.setText("");
            if (obj.getType() == MineItemType.RECHARGE) {
                String desc = PrefsUtils.getStringPreference("KEY_RECHARGE_TIP");
                // An empty or missing preference leaves the middle text blank.
                if (!TextUtils.isEmpty(desc)) {
                    middleText.setText(desc);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // No view-id check is made here, so any click on the row is reported whenever a listener
        // is set.
        if (selectionListener != null) {
            item.setIntent(new Intent("com.mine.item.click"));
            selectionListener.onSelectionChanged(item, true);
        }
    }

}
