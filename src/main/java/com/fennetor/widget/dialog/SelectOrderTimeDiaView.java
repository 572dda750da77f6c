/*
 * Shows two linked wheels for picking a date and a time slot from a CsPrePurchaseResponse, and
 * reports the pick on confirm. bindData fills the date wheel from the date periods and the time
 * wheel from the comma-separated entry at the same index in the time periods. A listener on the
 * date wheel rebuilds the time wheel whenever the date changes. selectedTimeSlots is the state
 * shared between that listener and onClick, which sends the chosen date as title and the slot as
 * data.
 */
package com.fennetor.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennetor.protocol.CsPrePurchaseResponse;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.taltalor.pickerview.ArrayWheelAdapter;
import com.taltalor.pickerview.OnWheelChangedListener;
import com.taltalor.pickerview.WheelView;

public class SelectOrderTimeDiaView extends
		ItemLinearLayout<WrapperObj<CsPrePurchaseResponse>> implements View.OnClickListener{
	public WheelView dateWheel;
	public TextView confirmView;
	public WheelView timeWheel;
	public String[] datePeriods = null;
	public String[] timePeriods = null;
	public CsPrePurchaseResponse response;
	public String[] selectedTimeSlots;

	public SelectOrderTimeDiaView(Context context) {
		super(context);
	}

	public SelectOrderTimeDiaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelectOrderTimeDiaView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initViews() {
		confirmView = findView(R.id.bt_confirm);
		confirmView.setOnClickListener(this);
		dateWheel = findView(R.id.wheel_View);
		timeWheel = findView(R.id.wheel_View2);
	}

	@Override
	public void bindData(WrapperObj<CsPrePurchaseResponse> data) {
		if (data != null) {
			response = data.getData();
			if (response != null && response.getDatePeriods() != null
					&& response.getTimePeriods() != null) {
				datePeriods = response.getDatePeriods();
				timePeriods = response.getTimePeriods();
				dateWheel.setAdapter(new ArrayWheelAdapter<String>(datePeriods,
						datePeriods.length));
				// Index 0 matches the date wheel's starting item, so the first time list belongs
				// to the first date.
				selectedTimeSlots = parseTimeSlots(timePeriods, 0);
				timeWheel.setAdapter(new ArrayWheelAdapter<String>(
						selectedTimeSlots, selectedTimeSlots.length));

				dateWheel
						.addChangingListener(new OnWheelChangedListener() {
							@Override
							public void onChanged(WheelView wheel, int oldValue,
									int newValue) {
								selectedTimeSlots = parseTimeSlots(
										timePeriods, newValue);
								timeWheel.setAdapter(new ArrayWheelAdapter<String>(
										selectedTimeSlots, selectedTimeSlots.length));
								// The time wheel resets to its first item because the previous
								// index may lie past the end of the new list.
								timeWheel.setCurrentItem(0);
							}

						});

			}
		}

		// This runs even when no data was bound, since it sits outside the null checks; both
		// wheels are scrolled 300 ms after binding.
		dateWheel.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				dateWheel.scroll(0, 400);
				timeWheel.scroll(0, 400);
			}
		}, 300);
		
	}

    /**
     * Splits the time-period string at index newValue on commas, so "9:00-10:00,10:00-11:00" gives
     * two slots. An out-of-range index or a null entry is caught and yields an empty array, so
     * callers get no slots instead of an exception.
     */
    public final String[] parseTimeSlots(String[] timePeriods , int newValue) {
        String[] timeSolt ;
        try {
            timeSolt = timePeriods[newValue].split(",");
        } catch (Exception e) {
            e.printStackTrace();
            timeSolt = new String[0];
        }
        return timeSolt;
    }

    @Override
    public void onClick(View view) {
        // The confirm is ignored when no date list was bound or the current date has no slots,
        // which keeps the array reads below in range.
        if (view.getId() == R.id.bt_confirm && selectionListener != null && datePeriods != null
                && selectedTimeSlots != null && selectedTimeSlots.length > 0) {
            WrapperObj<String> obj = new WrapperObj<String>();
            //日期
            obj.setTitle(datePeriods[dateWheel.getCurrentItem()]);
            //具体时间
            obj.setData(selectedTimeSlots[timeWheel.getCurrentItem()]);
            obj.setIntent(new Intent("com.select.time.sure.click"));
            selectionListener.onSelectionChanged(obj, true);
        }
    }



}
