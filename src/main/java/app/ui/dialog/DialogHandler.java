/*
 * Combines a SafeHandler message channel with one shared ImageDialog. The send methods build
 * Messages with what, arg1 and obj set by buildMessage, and handleMessage forwards them to the
 * MessageCallback. showDialog and hideDialog keep a showCount so nested shows need the same number
 * of hides before the dialog is dismissed. After release the context is null, so both dialog
 * methods return early.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.popup.ImageDialog;
import app.ui.dialog.handler.MessageCallback;

public class DialogHandler implements Handler.Callback {

	public MessageCallback mCallback;
	public Context context = null;
	public app.ui.dialog.handler.SafeHandler  handler = null;
	public ImageDialog dialog = null;
	public int showCount = 0;
	/**
	 * The handler is given this object as its callback, but SafeHandler holds it only weakly.
	 */
	public DialogHandler(Context context, MessageCallback mCallback) {
		this.context = context;
		this.mCallback = mCallback;
		this.handler = new app.ui.dialog.handler.SafeHandler(this);
	}

	public void release(){
		if(this.handler != null){
			// Passing null removes every pending callback and message, not just those for one
			// token.
			this.handler.removeCallbacks(null);
		}
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
		showCount = 0;
		this.mCallback = null;
		this.context = null;
	}

	public void hideDialog(){
		if(this.context == null){
			return;
		}
		// The count drops even when the dialog is not showing, so it can go negative, and
		// showDialog resets it. Example: show, show, hide leaves 1 and the dialog stays up; the
		// next hide reaches 0 and dismisses it.
		showCount--;
		if(dialog != null && dialog.isShowing()){
			if(showCount <= 0){
				showCount = 0;
				dialog.dismiss();
			}
		}
	}

	public void ensureHandler(){
		if(handler == null){
			this.handler = new app.ui.dialog.handler.SafeHandler(this);
		}
	}

	public Message obtainMessage(int id){
		return buildMessage(id, 0, null);
	}

	public Message buildMessage(int id, int arg, Object obj){
		Message msg = new Message();
		msg.what = id;
		msg.obj = obj;
		// arg2 is left at 0. Callers get only what, arg1 and obj.
		msg.arg1 = arg;
		return msg;
	}

	public Message buildMessageWithObject(int id, Object obj){
		return buildMessage(id, 0, obj);
	}

	public void removeMessages(Object token){
		if(this.handler != null){
			handler.removeCallbacks(token);
		}
	}

	public boolean sendEmptyMessage(int type){
		if(handler != null){
			return handler.sendMessage(obtainMessage(type));
		}
		return false;
	}

	public boolean sendMessageDelayed(int msgId, long delayTime)
	{
		if(handler != null){
			return handler.sendMessageDelayed(obtainMessage(msgId), delayTime);
		}
		return false;
	}

    public boolean sendMessage(int msgId, Object result)
	{
		if(handler != null){
			return handler.sendMessage(buildMessageWithObject(msgId, result));
		}
		return false;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if(this.mCallback != null){
			this.mCallback.handleMessage(msg);
		}
		// WeakCallbackHandler discards this return value, so it has no effect on dispatch.
		return false;
	}

	public void showDialog(String message){
		try{
			if(this.context == null){
				return;
			}
			if (dialog == null) {
				dialog = new ImageDialog(this.context);
			}
			// Undoes any negative count left by extra hideDialog calls, so one show brings the
			// count to 1.
			if(showCount < 0){
				showCount = 0;
			}
			showCount++;
			dialog.setMessage(message);
			if (dialog.isShowing() == false) {
				dialog.show();
			}
		}
		catch(Throwable tr){
			// Any failure while creating or showing the dialog is printed and swallowed, and the
			// caller gets no signal.
			tr.printStackTrace();
		}
	}
}
