package com.solreza.core.utils;

import java.io.File;

public class Utils {

	/**
	 * Creates the folder and its missing parents.
	 */
	public static void createFolder(String path) {
		new File(path).mkdirs();
	}
}
