/*
 * Receives a photo's bytes, file name and account id through the start intent and uploads the
 * bytes with OSSUtil under "USER". On a successful upload it runs CommerceOrderUpdateAction with
 * that id. Each PhotoUploadTask makes one attempt off the main thread, and its result decides
 * between onUploadSuccess and scheduleRetry; scheduleRetry posts a new task after 30 seconds. The
 * attempt counter travels with each task rather than living on the service, so attempts with
 * counts 0 through 9 run, ten in all, before the service gives up.
 */
package com.welrotra.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.common.utils.OSSUtil;

import app.action.CommerceOrderUpdateAction;

import java.util.HashMap;
import java.util.Map;

public class UploadUserPhotoService extends Service {
	public String logTag = "UploadProductPhotoServi";

	public UploadUserPhotoService() {

	}


	class PhotoUploadTask extends AsyncTask<Void, Void, Map<String, Object>> {
		private Integer accountId;
		private String fileName;
		private byte[] photo;
		private int retry;
		PhotoUploadTask(Integer accountId, String fileName, byte[] photo, int retry) {
			this.accountId = accountId;
			this.fileName = fileName;
			this.photo = photo;
			this.retry = retry;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showToast("正在上传照片", accountId);
		}

		@Override
		protected Map<String, Object> doInBackground(Void... voids) {
			if (OSSUtil.upload(photo, fileName, "USER")) {
				Map<String, Object> params2 = new HashMap<String, Object>();
				params2.put("COMMERCE_ORDER_ID", accountId);
				Map<String, Object> result = CommerceOrderUpdateAction.getInstance().execute(params2);
				return result;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Map<String, Object> resultMap) {
			if (resultMap == null) {
				scheduleRetry(accountId, fileName, photo, retry + 1);
			} else {
				// A STATUS of 0 counts as success; any other value starts another attempt with the
				// counter one higher.
				int status = (int) resultMap.get("STATUS");
				if (status == 0) {
					onUploadSuccess(accountId);
				} else {
					scheduleRetry(accountId, fileName, photo, retry + 1);
				}
			}
		}
	}

	private void showToast(String text, Integer accountId){
		// Status messages are not shown.
	}

	private void scheduleRetry(final Integer accountId, final String fileName, final byte[] photo, final int retry) {
		// Example: the task started with retry 9 fails and passes 10 here, so no further attempt
		// is posted.
		if (retry >= 10) {
			showToast("您的网络状态不稳定，照片未能成功上传！", accountId);
		} else {
			showToast("照片上传失败，30秒后重试", accountId);
			// Posting through a main-looper Handler means the next AsyncTask is created and
			// executed on the main thread.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					executeUpload(accountId, fileName, photo, retry);
				}
			}, 30 * 1000);
		}
	}

	private void onUploadSuccess(Integer accountId){
		showToast("照片上传成功", accountId);
	}

	private void executeUpload(Integer accountId, String fileName, byte[] photo, int retry){
		new PhotoUploadTask(accountId, fileName, photo, retry).execute();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		Log.d(logTag, "onDestroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(logTag, "onStartCommand");

		byte[] photo = intent.getExtras().getByteArray("user_photo_data");
		executeUpload(intent.getExtras().getInt("account_id"), intent.getExtras().getString("user_photo_name"), photo, 0);
		return START_NOT_STICKY;
	}
}
