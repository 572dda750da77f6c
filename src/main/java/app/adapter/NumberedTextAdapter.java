/*
 * Shows each string in a row preceded by its 1-based number and "、", so the first row's label
 * reads "1、".
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chatlinqu.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class NumberedTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NumberedTextAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Evaluated left to right, so the position plus 1 is added as an int before the
        // concatenation: position 0 gives "1、", not "01、".
        helper.setText(R.id.tv_rule_tag,helper.getLayoutPosition() + 1 + "、");
        helper.setText(R.id.tv_content, item);

    }
}
