package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chatlinqu.R;

import d.c.a.a.a.a_2;

public class NumberedTextAdapter extends BaseQuickAdapter<String, a_2> {

    public NumberedTextAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(a_2 helper, String item) {
        // helper.j() + 1 is added as numbers before the string join, so 0 gives "1、".
        helper.T(R.id.tv_rule_tag,helper.j() + 1 + "、");
        helper.T(R.id.tv_content, item);

    }
}
