package com.fennetor.activity;

import app.popup.ConfirmDialog;

/**
 * HomeActivity's confirmation on back: a ConfirmDialog asking whether to exit, whose confirm runs
 * the callback.
 */
public class ExitConfirmDialog extends ConfirmDialog {

	public ExitConfirmDialog(HomeActivity activity, int theme, ExitDialogCallback callback) {
		super(activity, theme, callback, "确定要退出吗？");
	}
}
