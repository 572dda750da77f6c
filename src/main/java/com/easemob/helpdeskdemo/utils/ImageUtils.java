package com.easemob.helpdeskdemo.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.easemob.helpdeskdemo.R;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import unnamed.ate;
import unnamed.atf;

/**
 * Loader options for images shown through this class. The portrait set differs only in its
 * placeholder drawable.
 */
public class ImageUtils{
	
	static ate options = new ate.a()
			.b(R.drawable.image_background)
			.c(R.drawable.image_background)
			.a(false).c(true).b(true).a(ImageScaleType.EXACTLY)
			.a(Bitmap.Config.RGB_565).a();
	static ate portraitOptions = new ate.a()
			.b(R.drawable.default_deliver_portrait)
			.c(R.drawable.default_deliver_portrait)
			.a(false).c(true).b(true).a(ImageScaleType.EXACTLY)
			.a(Bitmap.Config.RGB_565).a();
	/**
	 * 根据url生成image path
	 */
	public static String getImagePath(String remoteUrl){
		// The file name is everything after the last "/", e.g. "a/b/pic.jpg" gives "pic.jpg". With
		// no "/" the whole string is used.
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
		// The "th" prefix keeps a thumbnail apart from a full image of the same name, e.g.
		// "pic.jpg" is stored as "thpic.jpg".
		String path = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbImageName;
		EMLog.d("msg", "thum image path:" + path);
		return path;
	}
	public static void displayImage(String url, ImageView view){
		atf.a().a(url, view, options);
	}
	
}
