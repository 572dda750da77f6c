/*
 * Lets the user pick a pair of values from two linked wheels, where the second wheel's items
 * depend on the row chosen in the first. The constructor fills both wheels and hooks a listener
 * that swaps the second wheel's adapter. OK sends both items to the Handler; cancel just
 * dismisses.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.Toast;

import app.core.ActivityHelper;

import com.common.R;
import com.taltalor.pickerview.ArrayWheelAdapter;
import com.taltalor.pickerview.OnWheelChangedListener;
import com.taltalor.pickerview.WheelView;

/**
 * 分类选择器对话框
 */
public class WheelPickerDialog extends Dialog implements View.OnClickListener {

	public WheelView firstWheel;
	public WheelView secondWheel;

	public ArrayWheelAdapter firstAdapter;
	public ArrayWheelAdapter secondAdapter;
	public Handler resultHandler;

	public Context context;

	public String[] firstItems;
	/**
	 * Row i holds the second-wheel items for firstItems[i], so there must be at least as many rows
	 * as firstItems entries.
	 */
	public String[][] secondLevelItems;
	public Handler delayedHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			resetWheels();
		}
	};

	public WheelPickerDialog(Context context, String[] items,
			String[][] secondLevelItems, Handler resultHandler) {

		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		getWindow().setWindowAnimations(R.style.Theme_Dialog_Push);

		setContentView(R.layout.dialog_wheel_picker);

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		this.findViewById(com.hyphenate.chatlinqu.R.id.btn_ok).setOnClickListener(this);
		this.findViewById(R.id.btn_cancel).setOnClickListener(this);

		this.resultHandler = resultHandler;

		this.context = context;

		this.firstItems = items;
		this.secondLevelItems = secondLevelItems;

		ActivityHelper act = new ActivityHelper(context, null);
		this.firstWheel = ((WheelView) findViewById(R.id.category));
		this.secondWheel = ((WheelView) findViewById(R.id.time));

		// The change listener is attached only after setupWheels, so its setCurrentItem(1) on the
		// first wheel does not swap the second adapter.
		setupWheels();
		this.firstWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Each change rebuilds the second adapter from secondLevelItems[newValue]; for
                // example, moving to row 2 shows the items of secondLevelItems[2].
                secondAdapter = new ArrayWheelAdapter(WheelPickerDialog.this.secondLevelItems[newValue], WheelPickerDialog.this.secondLevelItems[newValue].length);
                WheelPickerDialog.this.secondWheel.setAdapter(secondAdapter);
            }
        });
	}

	public void resetWheels() {
		this.firstWheel.setCurrentItem(0);
		this.secondWheel.setCurrentItem(0);
	}

	public final void setupWheels() {
		this.firstAdapter = new ArrayWheelAdapter(this.firstItems,
				this.firstItems.length);
		this.secondAdapter = new ArrayWheelAdapter(this.secondLevelItems[0],
				this.secondLevelItems[0].length);
		this.firstWheel.setAdapter(this.firstAdapter);
		this.secondWheel.setAdapter(this.secondAdapter);
		// Both wheels start on item 1, and the delayed message below moves them back to item 0
		// after 500 ms through delayedHandler and resetWheels.
		this.firstWheel.setCurrentItem(1);
		this.secondWheel.setCurrentItem(1);
		this.delayedHandler.sendEmptyMessageDelayed(0, 500L);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == com.hyphenate.chatlinqu.R.id.btn_ok) {
			int i = this.firstWheel.getCurrentItem();
			int j = this.secondWheel.getCurrentItem();
			String firstItem = this.firstItems[i];
			// An empty second-level row has nothing to select, so a toast is shown and the dialog
			// stays open.
			if (this.secondLevelItems[i].length <= 0) {
				Toast.makeText(this.context, "请选择有效时间", Toast.LENGTH_LONG).show();
				return;
			}
			String secondItem = this.secondLevelItems[i][j];
			// For example, first item "A" and second item "B" reach the handler as message what 0
			// with "A B" in obj.
			Message.obtain(this.resultHandler, 0, firstItem
					+ " " + secondItem).sendToTarget();
			dismiss();
		} else if (id == R.id.btn_cancel) {
			dismiss();
		}
	}
}
