/*
 * Hosts a WebViewFragment2 that loads the WEB_URL extra and serves actions the page triggers:
 * picking a photo and uploading it to OSS, recording voice in a press-and-hold dialog and
 * uploading it, and sharing. Results return to the page by running JavaScript whose function names
 * the page supplied beforehand; they are stored in fields and called later. Worker threads do the
 * uploads and post Messages to Handlers created with the activity, so the script runs on that
 * Handler's thread. Recording state (recorder, recordStartTime, recordPath) is shared by a touch
 * sequence: ACTION_DOWN prepares and starts, and ACTION_UP or ACTION_CANCEL stops and releases.
 * Back presses walk the web history before closing.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.common.utils.ExtAudioRecorder;
import com.common.utils.OSSUtil;
import com.fennetor.activity.discard.DaisongActivity;
import com.taltalor.imagepicker.ImagePicker;
import com.umeng.analytics.MobclickAgent;

import app.common.UserManager;
import app.fragments.WebViewFragment2;
import app.order.comment.CommentDialog;
import app.share.ShareManager;
import app.share.ShareParams;
import app.ui.dialog2.ActionDialog;
import app.util.misc.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

public class WebViewActivity extends BaseActionBarActivity {
	public WebViewFragment2 webFragment;
	/**
	 * Names of the page's JavaScript functions for the image result, set by showImagePickDialog
	 * and read by scriptHandler.
	 */
	public String imageSuccessCallback;
	public String imageFailureCallback;
	/**
	 * Bucket and object key for the next image upload; uploadImage also builds the public URL from
	 * them.
	 */
	public String ossBucket;
	public String ossObjectKey;
	/**
	 * Filled from the picker's temp file in onActivityResult (request 3021) just before
	 * uploadImage runs on a worker thread.
	 */
	public byte[] imageBytes;
	public ShareParams shareItem;
	/**
	 * From the KEY_IS_BACK_HOME extra; when true, swipe-back is disabled and closing also opens
	 * the home screen.
	 */
	public boolean backToHome;

	// 语音录制相关

	public ExtAudioRecorder recorder;

	public CommentDialog voiceDialog;
	public String voiceSuccessCallback;
	public String voiceFailureCallback;
	/**
	 * Message codes on timerHandler: 0 opens the record dialog, 1 delivers an upload result, and
	 * tickWhat (2) advances the seconds counter.
	 */
	public static int voiceDoneWhat = 1;
	public static int startRecordWhat = 0;
	/**
	 * Set on ACTION_DOWN and reset to null on release or cancel; the recording length is the
	 * difference from recordEndTime in seconds.
	 */
	public Date recordStartTime;
	public Date recordEndTime;
	public String recordPath;

	/**
	 * Message what 0 starts taking a photo and what 1 opens the gallery picker; other values are
	 * ignored.
	 */
	public Handler pickerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				WebViewActivity.this.requestTakePhoto();
				break;
			case 1:
				ImagePicker.createInstance(WebViewActivity.this).chooseImageFromGallery(
						true);
				break;
			}
		}
	};

	/**
	 * The share button is added only for a non-null item; the click reads shareItem at click time,
	 * so a later call changes what gets shared.
	 */
	public void bindShareItem(ShareParams share) {
		this.shareItem = share;
		if (share != null) {
			setRightAction(R.drawable.share_share_icon, new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ShareManager.getInstance().share(WebViewActivity.this,
							shareItem, 3, null);
				}

			});
		}
	}

	/**
	 * what 0 calls the success function with the URL in single quotes, e.g. callback onImg and URL
	 * u give onImg('u'); any other what calls the failure function with no arguments.
	 */
	public Handler scriptHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				webFragment.runJavascript(imageSuccessCallback + "('"
						+ msg.obj + "')");
			} else {
				webFragment.runJavascript(imageFailureCallback + "()");
			}
		}
	};

	/**
	 * A new dialog is built on each call; its action view drives recording by touch: pressing
	 * starts, releasing checks the length and uploads, and cancelling discards.
	 */
	public final void showVoiceRecordDialog() {
		this.voiceDialog = new CommentDialog(WebViewActivity.this);
		this.voiceDialog.setActionTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent action) {
				switch (action.getAction()) {
				case MotionEvent.ACTION_UP: {
					// Resetting the counter and removing pending ticks first stops the dialog's
					// seconds display before any early return.
					recordSeconds = 0;
					timerHandler.removeMessages(tickWhat);
					voiceDialog.getActionView().setBackgroundResource(
							R.drawable.bg_circle_bottom_gray);
					WebViewActivity.this.voiceDialog.dismiss();
					if (recordStartTime == null) {

						logger.d("startDate == null --------------->");
					}
					recordEndTime = new Date();
					// Whole seconds between press and release; anything under 1 is discarded after
					// the recorder is stopped and released.
					long duration = DateUtils.diffSeconds(recordEndTime,
							recordStartTime);
					Log.e("TAG", "voice time = "
							+ duration + "---------------->");
					// 录音时间大于1s才发送录音
					if (duration < 1) {
						recordStartTime = null;
						Toast.makeText(WebViewActivity.this, "录音时长过短", Toast.LENGTH_LONG).show();
						if (recorder != null) {
							recorder.stop();
							recorder.release();
						}
						return false;
					}
					recordStartTime = null;
					File file = null;
					try {
						file = new File(recordPath);
						if (recorder != null) {
							recorder.stop();
							recorder.release();
						}

						// 录音结束后启动一个线程去传输语音到服务器
						if (duration < 60) {
							if (file.length() > 0) {
								logger.d("开始发送语音----------------->");
								sendVoiceFile(recordPath, new Long(duration)
										.intValue());
							} else {
								Toast.makeText(WebViewActivity.this,
										"录音失败，请重新录音！",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(WebViewActivity.this,
									"录音不可超过60S", Toast.LENGTH_LONG)
									.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
					break;
				case MotionEvent.ACTION_CANCEL:
					recordSeconds = 0;
					timerHandler.removeMessages(tickWhat);
					recordStartTime = null;
					if (recorder != null) {
						recorder.stop();
						recorder.release();
					}
					WebViewActivity.this.voiceDialog.dismiss();
					break;
				// Press handling: highlight the button, note the start time, and record to a file
				// named by the current time in milliseconds under apprecord on external storage.
				case MotionEvent.ACTION_DOWN: {
					WebViewActivity.this.voiceDialog
							.getActionView()
							.setBackgroundResource(
									R.drawable.bg_circle_bottom_gray_focused);
					recordStartTime = new Date();
					Log.e("TAG", "startDate===>" + recordStartTime.getDate());
					recorder = ExtAudioRecorder.getInstanse(Boolean.TRUE);
					// 如果有SD卡
					if (Environment.getExternalStorageState().equals(
							android.os.Environment.MEDIA_MOUNTED)) {
						Date d = new Date();
						recordPath = Environment.getExternalStorageDirectory()
								.getPath()
								+ "/apprecord/"
								+ String.valueOf(DateUtils.toMillis(d))
								+ ".mp3";
						logger.d("pathName=====>" + recordPath);
						File file = new File(recordPath);
						File fileParent = file.getParentFile();
						if (!fileParent.exists()) {
							if (!fileParent.mkdirs()) {
								Toast.makeText(WebViewActivity.this,
										"SD卡有问题，无法完成录音", 1).show();
							}
						}
						// Deleting an existing file means the later length check reflects only
						// this recording.
						if (file.exists()) {
							file.delete();
						}
						logger.d("file.length1====>" + file.length());
						try {
							recorder.setOutputFile(file.getPath());
							recorder.prepare();
							recorder.start();
						} catch (Exception e) {
							uiHelper.showMsg("录音失败，请检查是否打开录音权限");
							e.printStackTrace();
							// Returning true consumes the press, and no tick timer is scheduled
							// because setup failed.
							return true;
						}

						Message timerMessage = Message.obtain();
						timerMessage.what = tickWhat;
						// The first tick comes after one second, and each tick schedules the next,
						// so the dialog counts up until release or cancel removes them.
						timerHandler.sendMessageDelayed(timerMessage, 1000);
					} else {
						Toast.makeText(WebViewActivity.this, "未检测打SD卡",
								Toast.LENGTH_SHORT).show();
						return false;
					}
					break;
				}

				}

				return false;
			}

		});
		this.voiceDialog.show();
	}

	/**
	 * The callback names are stored before the dialog opens; the dialog is opened through
	 * timerHandler rather than called directly.
	 */
	public void setVoiceCallbacks(String successCallback, String failureCallback) {
		this.voiceSuccessCallback = successCallback;
		this.voiceFailureCallback = failureCallback;
		Message m = Message.obtain();
		m.what = startRecordWhat;
		this.timerHandler.sendMessage(m);
	}

	public Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == startRecordWhat) {
				showVoiceRecordDialog();
			} else if (msg.what == voiceDoneWhat) {
				// For voiceDoneWhat, arg1 1 means success, obj is the URL and arg2 the seconds,
				// e.g. cb('url', '5'); any other arg1 calls the failure function.
				boolean okay = (msg.arg1 == 1) ? true : false;
				if (okay) {
					webFragment.runJavascript(voiceSuccessCallback + "('"
							+ msg.obj + "', '" + msg.arg2 + "')");
				} else {
					webFragment.runJavascript(voiceFailureCallback + "()");
				}
			} else if (msg.what == tickWhat) {
				// recordSeconds counts ticks since the press, shown with a trailing double quote
				// as the seconds mark.
				recordSeconds++;
				voiceDialog.setContent(recordSeconds + "\"");
				Message msgNew = Message.obtain();
				msgNew.what = WebViewActivity.tickWhat;
				timerHandler.sendMessageDelayed(msgNew, 1000);
			}
		}
	};

	public static int tickWhat = 2;
	public int recordSeconds = 0;

	/**
	 * The object key is record/<current millis>_android.mp3 in the ORDER bucket; failure returns
	 * an empty string, which sendVoiceFile treats as an error.
	 */
	public final String uploadVoiceRecord(byte[] bytes) {
		String filePath = "record/" + System.currentTimeMillis() + "_android"
				+ ".mp3";
		boolean result = OSSUtil.uploadRecord(bytes, filePath, "ORDER");
		if (result) {
			String url = "http://order-records.example/" + filePath;
			Log.e("TAG", "上传图片到ALI成功 url ＝" + url);
			return url;
		} else {
			Log.e("TAG", "上传图片到ALI失败");
			return "";
		}

	}

	/**
	 * Runs on a worker thread; only the outcome crosses to the main thread, as a message to
	 * scriptHandler.
	 */
	public final void uploadImage() {
		boolean result = OSSUtil.uploadEx(imageBytes, ossObjectKey, ossBucket);
		if (result) {
			String url = "http://" + ossBucket + ".oss.aliyuncs.com/"
					+ ossObjectKey;
			Message.obtain(scriptHandler, 0, url).sendToTarget();
		} else {
			Message.obtain(scriptHandler, -1).sendToTarget();
		}
	}

	/**
	 * Stores the upload target and callbacks first, so the values are ready when the picker result
	 * later reaches uploadImage and scriptHandler.
	 */
	public void showImagePickDialog(String ossBucket, String ossObjectKey,
			String successCallback, String failureCallback) {
		this.ossBucket = ossBucket;
		this.ossObjectKey = ossObjectKey;
		this.imageSuccessCallback = successCallback;
		this.imageFailureCallback = failureCallback;
		Log.e("imageName", ossObjectKey);
		ActionDialog dialog = new ActionDialog(this, this.pickerHandler);
		dialog.show();
	}

	/**
	 * The file is read and uploaded on a new thread; every outcome, including any exception, posts
	 * exactly one voiceDoneWhat message to timerHandler.
	 */
	public final void sendVoiceFile(final String path, final int time) {
		new Thread() {
			@Override
			public void run() {
				FileInputStream fin = null;
				File f = new File((path));
				try {
					fin = new FileInputStream(f);
					// The buffer is sized from the file length cast to int and filled with one
					// read call.
					byte[] fileBytes = new byte[(int) f.length()];
					fin.read(fileBytes);
					fin.close();
					String result = uploadVoiceRecord(fileBytes);
					if (!TextUtils.isEmpty(result)) {
						Message m = Message.obtain();
						m.what = WebViewActivity.voiceDoneWhat;
						m.arg1 = 1;
						m.arg2 = time;
						m.obj = result;
						timerHandler.sendMessage(m);
					} else {
						Message m = Message.obtain();
						m.what = WebViewActivity.voiceDoneWhat;
						m.arg1 = 0;
						timerHandler.sendMessage(m);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Message m = Message.obtain();
					m.what = WebViewActivity.voiceDoneWhat;
					m.arg1 = 0;
					timerHandler.sendMessage(m);
				}
			};
		}.start();
	}

	@Override
	public void onTakePhotoRequested(boolean openSuccess) {
		super.onTakePhotoRequested(openSuccess);
		ImagePicker.createInstance(this).takePhoto();
	}
	
	@Override
	public void onAlbumRequested(boolean openSuccess) {
		super.onAlbumRequested(openSuccess);
		openAlbum();
	}

	@Override
	public void handleBackPress() {
		// When the fragment reports no page to go back to, the activity closes, and with
		// backToHome set the home screen opens.
		boolean ret = webFragment.goBack();
		if (!ret) {
			finish();
			if (backToHome)
				UserManager.openHome(this);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; cancelled or failed results are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Requests 2009 and 2004 are forwarded to the web fragment when it exists.
			case 2009:
				if (webFragment != null) {
					webFragment.onActivityResult(requestCode, resultCode, data);
				}
				break;
			case 2004:
				if (webFragment != null) {
					webFragment.onActivityResult(requestCode, resultCode, data);
				}
				break;
			// 3023 passes the returned image URI to cropImage, 3022 calls cropImage on the
			// picker's own image, and 3021 reads the picker's temp file and uploads it.
			case 3023:
				ImagePicker.createInstance(this).cropImage(data.getData());
				break;
			case 3021:
				String path = ImagePicker.createInstance(this).getTempFile().getAbsolutePath();
				File imageFile = new File(path);
				try {
					FileInputStream fin = new FileInputStream(imageFile);
					byte[] imageBytes = new byte[(int) imageFile.length()];
					fin.read(imageBytes);
					fin.close();
					this.imageBytes = imageBytes;
					new Thread() {
						@Override
						public void run() {
							uploadImage();
						}
					}.start();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// A read failure reports to the page through the image failure callback, like
					// a failed upload.
					Message.obtain(scriptHandler, -1).sendToTarget();
				} catch (IOException e) {
					e.printStackTrace();
					Message.obtain(scriptHandler, -1).sendToTarget();
				}
				break;
			case 3022:
				ImagePicker.createInstance(this).cropImage();
				break;
			case 2006:
				startActivity(new Intent(this, DaisongActivity.class));
				break;
			// With a saved address id the delivery screen opens directly; otherwise address
			// creation starts with request 2006, whose OK result opens the same screen.
			case 2110:
				if(UserManager.getCurrentAddress().getId() != null){
					startActivity(new Intent(this,DaisongActivity.class));
				}else {
					AddressCreateActivity.startForResult(this,UserManager.getCurrentAddress(),false,2006);
				}
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init(R.layout.activity_webview);
		setTitle(R.string.string_lin_huo);
		Intent intent = getIntent();
		String url = intent.getStringExtra("WEB_URL");
		// Without a WEB_URL extra a fixed error page is loaded instead.
		if (url == null)
			url = "http://app.example/error.html";
		boolean flag = intent.getBooleanExtra("FLAG", false);
		String title = intent.getStringExtra("TITLE");
		if(title != null){
			setActionBarTitle(title);
		}
		backToHome = intent.getBooleanExtra("KEY_IS_BACK_HOME", false);
		if (backToHome) {
			setSwipeBackEnable(false);
		}
		this.webFragment = new WebViewFragment2();
		Bundle args = new Bundle();
		args.putString("WEB_URL", url);
		// FLAG is put only when true, so the fragment sees either true or no entry.
		if (flag) {
			args.putBoolean("FLAG", flag);
		}
		this.webFragment.setArguments(args);
		androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.web_container, webFragment);
		transaction.commit();

		// A second press-and-hold recorder that shares recorder, recordStartTime and recordPath
		// with the dialog; it records to an .amr file under 360 on external storage.
		final Button btn = (Button) findViewById(R.id.btn_press);
	    btn.setOnTouchListener(new View.OnTouchListener() {
	    	@Override
	    	public boolean onTouch(View v, MotionEvent action) {
	    		switch (action.getAction()) {
	    		case MotionEvent.ACTION_UP: {
	    			if (recordStartTime == null) {

	    				logger.d("startDate == null --------------->");
	        		}
	        		recordEndTime = new Date();
	        		long duration = DateUtils.diffSeconds(recordEndTime,
	        				recordStartTime);
	    			logger.d("voice time = " + duration + "---------------->");
	        		// The same length rules as the dialog apply: under 1 second is discarded, and
	        		// 60 or more shows a limit message.
	        		if (duration < 1) {
	        			recordStartTime = null;
	        			Toast.makeText(WebViewActivity.this, "录音时长过短", Toast.LENGTH_LONG).show();
	        			if (recorder != null) {
	        				recorder.stop();
	        				recorder.release();
	        			}
	        			return false;
	        		}
	        		recordStartTime = null;
	        		File file = null;
	        		try {
	        			file = new File(recordPath);
	        			if (recorder != null) {
	        				recorder.stop();
	        				recorder.release();
	        			}

	        			if (duration < 60) {
	        				if (file.length() > 0) {
	        					logger.d("开始发送语音----------------->");
	        				} else {
	        					Toast.makeText(WebViewActivity.this,
	        							"录音失败，请重新录音！", Toast.LENGTH_LONG).show();
	        				}
	        			} else {
	        				Toast.makeText(WebViewActivity.this, "录音不可超过60S",
	        						Toast.LENGTH_LONG).show();
	        			}
	        		} catch (Exception e) {
	        			e.printStackTrace();
	        		}
	    		}
	    			break;
	    		// Cancel clears the start time and stops and releases the recorder without
	    		// checking the file.
	    		case MotionEvent.ACTION_CANCEL:
	    			recordStartTime = null;
	    			if (recorder != null) {
	    				recorder.stop();
	    				recorder.release();
	    			}
	    			break;
	    		case MotionEvent.ACTION_DOWN: {
				recordStartTime = new Date();
				logger.d("startDate===>" + recordStartTime.getDate());
				recorder = ExtAudioRecorder.getInstanse(Boolean.TRUE);
				// 如果有SD卡
				if (Environment.getExternalStorageState().equals(
						android.os.Environment.MEDIA_MOUNTED)) {
					Date d = new Date();
					recordPath = Environment.getExternalStorageDirectory()
							.getPath()
							+ "/360/"
							+ String.valueOf(DateUtils.toMillis(d))
							+ ".amr";
					logger.d("pathName=====>" + recordPath);
					File file = new File(recordPath);
					File fileParent = file.getParentFile();
					if (!fileParent.exists()) {
						if (!fileParent.mkdirs()) {
							Toast.makeText(WebViewActivity.this,
									"SD卡有问题，无法完成录音", 1).show();
						}
					}
					if (file.exists()) {
						file.delete();
					}
					logger.d("file.length1====>" + file.length());
					recorder.setOutputFile(file.getPath());
					recorder.prepare();
					recorder.start();
				} else {
					Toast.makeText(WebViewActivity.this, "未检测打SD卡",
							Toast.LENGTH_SHORT).show();
					return false;
				}
	    		}
	    		break;
	    	}
	    	
	    	return false;
	    	}
	    });
	    

	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The back key is consumed and routed through handleBackPress, so web history is walked
		// before closing.
		case KeyEvent.KEYCODE_BACK:
			handleBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics needs onPause and onResume calls in pairs to measure time spent on this
		// screen.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
