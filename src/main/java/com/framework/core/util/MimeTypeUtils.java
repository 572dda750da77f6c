/*
 * Looks up a file path's MIME type from its extension through MimeTypeMap, falling back to a
 * generic binary type when there is no dot.
 */
package com.framework.core.util;

import android.webkit.MimeTypeMap;

public class MimeTypeUtils {
	
	public static String getMimeType(String fileUrl) {
		String type;
		int lastIndex = fileUrl.lastIndexOf(".");
		if (lastIndex != -1) {
			// Takes the text after the last dot, so "a/b.png" gives "png"; an unknown extension
			// gives null.
			String extendName = fileUrl.substring(lastIndex + 1);
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					extendName);
		} else {
			type = "application/octet-stream";
		}
		return type;
	}
}
