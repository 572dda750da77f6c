package com.fennetor.activity;

import android.view.View;
import android.widget.Toast;

import com.welrotra.datatype.ProductComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.UserManager;

/**
 * "Submit" of OrderRequirementActivity: sends the order rating with the selected options and the
 * comment (when rated), then the product comments that have a rating or text. When both go out,
 * only the order rating's result closes the screen or reports failure.
 */
public class SubmitClickListener implements View.OnClickListener {

	public OrderRequirementActivity activity;

	public SubmitClickListener(OrderRequirementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Byte rating = OrderRequirementActivity.getRating(activity);
		if (rating != null && rating > 0) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("ORDER_ID", OrderRequirementActivity.getOrderId(activity));
			map.put("QUALITY", rating);
			List<String> selected = new ArrayList<String>();
			for (Object o : OrderRequirementActivity.getOptions(activity)) {
				OrderRequirementActivity.CommentOption option = (OrderRequirementActivity.CommentOption) o;
				if (option.selected) {
					selected.add(option.text);
				}
			}
			map.put("COMMENT_OPTIONS", selected);
			String comment = OrderRequirementActivity.getCommentEdit(activity).getText().toString();
			if (!UserManager.isBlank(comment)) {
				map.put("COMMENT", comment);
			}
			activity.finished = true;
			activity.new SubmitRequirementTask().execute(map);
		}

		List<ProductComment> comments = new ArrayList<ProductComment>();
		for (ProductComment comment : activity.productComments) {
			if (comment.getRating() > 0 || !UserManager.isBlank(comment.getDescription())) {
				comments.add(comment);
			}
		}
		if (comments.size() > 0) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("PRODUCT_COMMENTS", comments);
			params.put("USER_ID", UserManager.getCurrentUser().getId());
			activity.new SubmitCommentTask().execute(params);
		} else if (!activity.finished) {
			Toast.makeText(activity, "您还没有评价呢", Toast.LENGTH_LONG).show();
		}
	}
}
