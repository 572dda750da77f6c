/*
 * Shows a full-screen dialog with one image, built from the intent extras "link" and "imageUrl".
 * The extras are wrapped in a CsActivityAlert inside a WrapperObj and bound to the dialog view.
 * That view reports taps through onSelectionChanged, where the entry's intent action either closes
 * the dialog or hands linkUrl to FenneTorApp and then closes. The close button and both actions
 * all end in finish, which hides the close view first.
 */
package com.fennetor.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.R;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.protocol.CsActivityAlert;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.item.home.HomeActiviteDiaView;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.FenneTorApp;

import app.widget.listener.SelectionListener;

public class PicDiaActivity extends ParentActivity implements SelectionListener<Entry>{
	
	public HomeActiviteDiaView diaView;
	public View closeView;
	public String linkUrl;
	
	
	/**
	 * On API 12–18, passes the View.GONE constant as the UI visibility. From API 19, it combines
	 * hide-navigation, fullscreen and sticky immersive flags so the bars stay hidden after a
	 * swipe. Any exception is printed and ignored.
	 */
	public void enterImmersiveMode() {
		try {
			if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
				View v = this.getWindow().getDecorView();
				v.setSystemUiVisibility(View.GONE);
			} else if (Build.VERSION.SDK_INT >= 19) {
				View decorView = getWindow().getDecorView();
				//隐藏导航栏
				int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
				uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				decorView.setSystemUiVisibility(uiOptions);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onSelectionChanged(Entry entry, boolean selected) {
		if( entry!= null) {
			String action = entry.getIntent().getAction();
			if(TextUtils.isEmpty(action) ){
				return;
			}
			if ("com.home.dialog.close".equals(action)) {
				finish();
			}else if ("com.goto.link".equals(action)){
				// The link read from the intent is handed to FenneTorApp before the dialog closes.
				FenneTorApp.getInstance().setDeviceToken(linkUrl);
				finish();
			}
			}
	}
	@Override
	public void finish() {
		// closeView is assigned in setupView, which must have run before finish is called.
		closeView.setVisibility(View.GONE);
		super.finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.init(R.layout.activity_pic_dialog);
		getSupportActionBar().hide();
	}

	
	@Override
	public void setupView() {
		super.setupView();
		diaView=(HomeActiviteDiaView)findViewById(R.id.ll_item_content);
		diaView.setSelectionListener(this);
		closeView = this.findViewById(R.id.close_v);
		closeView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		CsActivityAlert alert=new CsActivityAlert();
		
		linkUrl=this.getIntent().getStringExtra("link");
		alert.setLinkUrl(linkUrl);
		alert.setImgUrl(this.getIntent().getStringExtra("imageUrl"));
		ItemLinearLayout itemLayout = diaView;
        WrapperObj<CsActivityAlert> model = new WrapperObj<CsActivityAlert>();
        model.setData(alert);
		itemLayout.bindData(model);
        // Called after binding, once the dialog content is in place.
        enterImmersiveMode();
	}
}
