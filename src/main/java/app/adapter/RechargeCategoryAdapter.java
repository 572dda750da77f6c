package app.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.utilcode.util.EmptyUtils;
import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsRechargeCategory;

import app.common.UrlRouter;

/**
 * activity is held for the adapter's lifetime and used for each row's link routing.
 */
public class RechargeCategoryAdapter extends BaseQuickAdapter<CsRechargeCategory, d.c.a.a.a.a_2> {

    public Activity activity;
    public RechargeCategoryAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void G(final d.c.a.a.a.a_2 helper, final CsRechargeCategory category) {
    //根据后台配置显示内容，不需要的项屏蔽
        helper.T(R.id.tv_name, category.getName());
        String tip_message = category.getTipMessage();
        //提示文字不为空则显示，否则隐藏
        if(EmptyUtils.isNotEmpty(tip_message)){
            helper.T(R.id.tv_tip_message, tip_message);
        } else {
            helper.V(R.id.tv_tip_message, false);
        }

        String desc = category.getDescription();
        if(EmptyUtils.isNotEmpty(desc)){
            helper.T(R.id.tv_desc, desc);
        } else {
            helper.V(R.id.tv_desc, false);
        }

        // Nothing is requested for iv_img when the photo URL is empty.
        String bgUrl = category.getTagPhotoUrl();
        if(EmptyUtils.isNotEmpty(bgUrl)){
            d.b.a.i.t(activity).t(bgUrl).m(new d.b.a.s.g.g_2<d.b.a.o.j.f.b_2>() {
                @Override
                public void c(d.b.a.o.j.f.b_2 resource, d.b.a.s.f.c_2<? super d.b.a.o.j.f.b_2> animation) {
                    helper.S(R.id.iv_img, resource);
                }
            });
        }

        // Each bind installs a listener capturing this row's category, replacing the one a
        // recycled view held, so a click follows the current row's link.
        helper.Q(R.id.btn_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转相应的web地址
                UrlRouter.routeUrl(activity, category.getLinkUrl(), null);
            }
        });

    }
}
