/*
 * Binds one recharge category per list row. It sets the name, and shows the tip and description
 * only when they are non-empty. It loads or clears the tag photo with Glide, and wires the button
 * to open the category's link URL through UrlRouter. Every branch sets visibility or the image
 * explicitly, because the adapter reuses row views and a row could otherwise keep the previous
 * item's content.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.utilcode.util.EmptyUtils;
import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsRechargeCategory;

import app.common.UrlRouter;

public class RechargeCategoryAdapter extends BaseQuickAdapter<CsRechargeCategory, BaseViewHolder> {

    public Activity activity;
    /**
     * The layout id is passed to the base adapter as the row layout. The Activity is kept for
     * Glide loads and for routing clicks.
     */
    public RechargeCategoryAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(final BaseViewHolder helper, final CsRechargeCategory category) {
    //根据后台配置显示内容，不需要的项屏蔽
        helper.setText(R.id.tv_name, category.getName());
        String tip_message = category.getTipMessage();
        //提示文字不为空则显示，否则隐藏
        if(EmptyUtils.isNotEmpty(tip_message)){
            helper.setText(R.id.tv_tip_message, tip_message);
            helper.setVisible(R.id.tv_tip_message, true);
        } else {
            // The view is hidden rather than left alone, because a reused row may still show text
            // from the item it last displayed.
            helper.setVisible(R.id.tv_tip_message, false);
        }

        String desc = category.getDescription();
        if(EmptyUtils.isNotEmpty(desc)){
            helper.setText(R.id.tv_desc, desc);
            helper.setVisible(R.id.tv_desc, true);
        } else {
            helper.setVisible(R.id.tv_desc, false);
        }

        // iv_img is cleared when the photo URL is empty.
        String bgUrl = category.getTagPhotoUrl();
        ImageView iv_img = helper.getView(R.id.iv_img);
        if(EmptyUtils.isNotEmpty(bgUrl)){
            Glide.with(activity).load(bgUrl).into(iv_img);
        } else {
            // Clearing cancels any load still pending for this view, so an earlier row's photo
            // cannot arrive late and overwrite the blank. The drawable is then removed.
            Glide.clear(iv_img);
            iv_img.setImageDrawable(null);
        }

        // A new listener replaces the old one on every bind. It captures this row's category, so a
        // click always routes to the link of the item currently shown.
        helper.getView(R.id.btn_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转相应的web地址
                UrlRouter.routeUrl(activity, category.getLinkUrl(), null);
            }
        });

    }
}
