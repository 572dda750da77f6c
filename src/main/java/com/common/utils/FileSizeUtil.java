package com.common.utils;

import java.io.File;

/**
 * Size of a file, or of everything under a folder.
 */
public class FileSizeUtil {

	public static final int SIZETYPE_B = 1;
	public static final int SIZETYPE_KB = 2;
	public static final int SIZETYPE_MB = 3;
	public static final int SIZETYPE_GB = 4;

	/**
	 * The size of path in the unit sizeType names (SIZETYPE_B..SIZETYPE_GB); 0 when it does not
	 * exist.
	 */
	public static double getFileOrFilesSize(String path, int sizeType) {
		long bytes = size(new File(path));
		switch (sizeType) {
			case SIZETYPE_KB:
				return bytes / 1024d;
			case SIZETYPE_MB:
				return bytes / (1024d * 1024);
			case SIZETYPE_GB:
				return bytes / (1024d * 1024 * 1024);
			default:
				return bytes;
		}
	}

	private static long size(File file) {
		if (file.isDirectory()) {
			long total = 0;
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					total += size(child);
				}
			}
			return total;
		}
		return file.length();
	}
}
