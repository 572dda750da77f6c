/*
 * Helpers for Android graphics: encoding a bitmap as PNG bytes and building a rounded, bordered,
 * filled GradientDrawable from optional style values.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

	public static byte[] bitmapToPngBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}


		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bytes = baos.toByteArray();
		return bytes;
	}

	public static Drawable createStyledDrawable(Integer round, Integer borderSizePixels, String borderColorHex,
												String backgroundColorHex) {

		GradientDrawable gradientDrawable = new GradientDrawable();
		if (round != null) {
			gradientDrawable.setCornerRadius(round);
		}
		// A border is drawn only when both the width and a non-empty color are given.
		if (null != borderSizePixels && !TextUtils.isEmpty(borderColorHex)) {
			// Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
			// hex value missing its leading #.
			gradientDrawable.setStroke(borderSizePixels, Color.parseColor(borderColorHex));
		}
		if (backgroundColorHex != null) {
			// An empty string still reaches parseColor here, because this check only tests for
			// null.
			gradientDrawable.setColor(Color.parseColor(backgroundColorHex));
		}
		return gradientDrawable;
	}
}
