/*
 * Turns remote image URLs into local file paths under the app's image directory, and shows images
 * in views through Universal Image Loader using shared display options. Both path methods take the
 * text after the last slash of the URL as the file name.
 */
package com.easemob.helpdeskdemo.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.easemob.helpdeskdemo.R;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageUtils{
	
	/**
	 * Used by every displayImage call: a placeholder drawable shows while loading and on failure,
	 * and results are cached in memory and on disk, scaled exactly to the view and decoded as
	 * RGB_565.
	 */
	static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.image_background)
			.showImageOnFail(R.drawable.image_background)
			.resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	static DisplayImageOptions portraitOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_deliver_portrait)
			.showImageOnFail(R.drawable.default_deliver_portrait)
			.resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	/**
	 * 根据url生成image path
	 */
	public static String getImagePath(String remoteUrl){
		// Example: for "x/y/b.jpg" the last slash is at index 3, so the name is "b.jpg"; a URL
		// with no slash gives index -1, and the whole string is kept.
		String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
		String path = PathUtil.getInstance().getImagePath() + "/" + imageName;
		EMLog.d("msg", "image path:" + path);
		return path;
	}
	/**
	 * 根据url生成image thumbnail path
	 */
	public static String getThumbnailImagePath(String thumbRemoteUrl){
		String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
		// The "th" prefix keeps a thumbnail from overwriting a full image of the same name, so
		// "b.jpg" is stored as "thb.jpg".
		String path = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbImageName;
		EMLog.d("msg", "thum image path:" + path);
		return path;
	}
	public static void displayImage(String url, ImageView view){
		ImageLoader.getInstance().displayImage(url, view, options);
	}
	
}
