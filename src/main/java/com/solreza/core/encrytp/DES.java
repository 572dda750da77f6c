/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 text; both static methods take key and IV from the key's UTF-8 bytes.
 */
package com.solreza.core.encrytp;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加解密、编解码处理类，编解码方式为Base64
 */
public class DES {

	/**
	 * DES加密，编码为Base64
	 * 
	 * @param encryptString 源字符串
	 * @param encryptKey 加密密钥
	 * @return 加密后的字符串
	 */
	public static String encryptDES(String encryptString, String encryptKey) {
		
		try {
			
			// The key must encode to exactly 8 UTF-8 bytes, since DES CBC needs an 8-byte IV;
			// otherwise init throws and null is returned.
			IvParameterSpec iv = new IvParameterSpec(encryptKey.getBytes("UTF-8"));

			SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes("UTF-8"), "DES");

			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			
			byte[] encryptedData = cipher.doFinal(encryptString.getBytes("UTF-8"));
			
			// Base64.DEFAULT inserts line breaks in long output; decryptDES decodes with the same
			// flag, which skips them.
			String encryptedString = Base64.encodeToString(encryptedData, Base64.DEFAULT);
			
			return encryptedString;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Null signals any failure, including null input or a bad key, so callers must check it.
		return null;
		
	}

	/**
	 * DES解密，源字符串为Base64编码
	 * 
	 * @param decryptString 源字符串
	 * @param decryptKey 解密密钥
	 * @return 解密后的字符串
	 */
	public static String decryptDES(String decryptString, String decryptKey) {

		try {
			
			byte[] byteMi = Base64.decode(decryptString, Base64.DEFAULT);
			
			IvParameterSpec iv = new IvParameterSpec(decryptKey.getBytes("UTF-8"));

			SecretKeySpec key = new SecretKeySpec(decryptKey.getBytes("UTF-8"), "DES");

			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			
			byte decryptedData[] = cipher.doFinal(byteMi);
			
			String decryptedString = new String(decryptedData, "UTF-8");

			return decryptedString;
			
		} catch (Exception e) {

			e.printStackTrace();
			
		}
		
		return null;

	}
}
