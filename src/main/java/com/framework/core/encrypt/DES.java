/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, and passes ciphertext
 * around as Base64 text. Both methods build the key and the IV from the same UTF-8 bytes of the
 * key string, so text encrypted with one key decrypts only with that same key. Any failure is
 * printed and returned as null.
 */
package com.framework.core.encrypt;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DES
{

    public static String decryptDES(String src, String key)
    {
        try
        {
            byte[] decode = Base64.decode(src, Base64.DEFAULT);
            // The IV reuses the key bytes, and DES/CBC needs an 8-byte IV, so a key whose UTF-8
            // form is not exactly 8 bytes makes init throw, and null is returned.
            IvParameterSpec ivSpec = new IvParameterSpec(key.getBytes("UTF-8"));
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "DES");

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            byte[] b = cipher.doFinal(decode);

            return new String(b, "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Null stands for bad Base64, a wrong key or broken padding, so callers must check for
            // it.
            return null;
        }
    }


    public static String encryptDES(String src, String key)
    {
        try
        {

            IvParameterSpec ivSpec = new IvParameterSpec(key.getBytes("UTF-8"));
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "DES");

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            // The plaintext is encoded as UTF-8, which matches the decoding used in decryptDES.
            byte[] b = cipher.doFinal(src.getBytes("UTF-8"));
            return Base64.encodeToString(b, Base64.DEFAULT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
