package com.fennetor.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Tapping an option of OrderRequirementActivity's grid selects or unselects it.
 */
public class OptionItemClickListener implements AdapterView.OnItemClickListener {

	public OrderRequirementActivity activity;

	public OptionItemClickListener(OrderRequirementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList options = OrderRequirementActivity.getOptions(activity);
		if (position >= 0 && position < options.size()) {
			OrderRequirementActivity.CommentOption option = (OrderRequirementActivity.CommentOption) options.get(position);
			option.selected = !option.selected;
			activity.optionAdapter.notifyDataSetChanged();
		}
	}
}
