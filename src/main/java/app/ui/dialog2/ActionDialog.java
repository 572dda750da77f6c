/*
 * Shows an action sheet with two choices and reports the picked one to the caller's Handler as an
 * empty message: what 0 for add_shop, 1 for add_cate. The dialog then closes itself; cancel only
 * closes it.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.common.R;

/**
 * 添加店铺和商品对话框
 */
public class ActionDialog extends Dialog implements View.OnClickListener {

	public Handler handler;

	public ActionDialog(Context context, Handler handler) {
		super(context);

		// 消除了对话框的标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 透明背景
		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		getWindow().setWindowAnimations(R.style.Theme_Dialog_Push);

		// setContentView must come before the findViewById calls, or the three buttons are not
		// found.
		setContentView(R.layout.dialog_action_sheet);
		findViewById(R.id.add_shop).setOnClickListener(this);
		findViewById(R.id.add_cate).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);

		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.add_shop) {
			handler.sendEmptyMessage(0);
			dismiss();
		} else if (id == R.id.add_cate) {
			handler.sendEmptyMessage(1);
			dismiss();
		} else if (id == R.id.btn_cancel) {
			dismiss();
		}
	}
}
