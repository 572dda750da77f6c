package com.fennetor.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.welrotra.datatype.ProductComment;

/**
 * Writes a product's comment text into the ProductComment held as the edit box's tag.
 */
public class CommentTextWatcher implements TextWatcher {

	public OrderRequirementActivity activity;
	public EditText editText;

	public CommentTextWatcher(OrderRequirementActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		((ProductComment) editText.getTag()).setDescription(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
