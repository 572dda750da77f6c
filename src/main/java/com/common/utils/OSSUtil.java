/*
 * Uploads byte arrays to Aliyun OSS buckets under a given object name. A static initializer sets
 * the SDK's global default ACL and a token generator that asks OssTokenFetcher to sign each
 * request. upload(), uploadInBackground() and uploadRecord() map a logical type such as USER or
 * ORDER to a bucket name through getBucketName(), while uploadEx() takes the bucket name directly.
 * The blocking methods report success as a boolean, and uploadInBackground() reports through the
 * SDK callback.
 */
package com.common.utils;

import com.aliyun.mbaas.oss.model.AccessControlList;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.TokenGenerator;
import com.aliyun.mbaas.oss.storage.OSSBucket;
import com.aliyun.mbaas.oss.storage.OSSData;
import app.action.OssTokenFetcher;

public class OSSUtil {

    public static final String ALIYUN_HOST = "oss.aliyuncs.com";

    static {
        OSSClient.setGlobalDefaultACL(AccessControlList.PUBLIC_READ);
        OSSClient.setGlobalDefaultTokenGenerator(new TokenGenerator() {
            @Override
            public String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders, String resource) {

                // Fields are joined with newlines in a fixed order, except that ossHeaders and
                // resource are concatenated directly; the returned signature is whatever
                // OssTokenFetcher produces for this string.
                String stringToSign = httpMethod + "\n" + md5 + "\n" +
                        type + "\n" + date + "\n" + ossHeaders + resource;
                return OssTokenFetcher.getInstance().fetchOssToken(stringToSign);
            }
        });
    }

    /**
     * Returns null for a null or unrecognized type; the comparison is case sensitive, so "user"
     * gives null. The upload methods pass that null straight to OSSBucket.
     */
    public static String getBucketName(String type) {
        if (type == null) {
            return null;
        }

        String bucketName = null;
        if (type.equals("USER")) {
            bucketName = "lj-user";
        } else if (type.equals("DELIVER")) {
            bucketName = "lj-deliver";
        } else if (type.equals("IDENTITY")) {
            bucketName = "lj-identity";
        } else if (type.equals("FEEDBACK")) {
            bucketName = "lj-feedback";
        } else if (type.equals("ORDER")) {
            bucketName = "lj-order";
        } else if (type.equals("SOCIAL")) {
            bucketName = "lj-social";
        }

        return bucketName;
    }
    
    public static boolean upload(byte[] data, String fileName, String bucketType) {
        try {
            // Each upload sets the bucket ACL to private instead of the public-read global
            // default. Returns true only if upload() completes without throwing; any exception is
            // printed and gives false.
            OSSBucket ossBucket = new OSSBucket(getBucketName(bucketType));
            ossBucket.setBucketHostId(ALIYUN_HOST);
            ossBucket.setBucketACL(AccessControlList.PRIVATE);
            OSSData ossObject = new OSSData(ossBucket, fileName);
            // The content type is image/jpg here whatever the bytes actually hold.
            ossObject.setData(data, "image/jpg");
            ossObject.upload();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean uploadEx(byte[] data, String fileName, String bucketType) {
         try {
                // bucketType is used as the literal bucket name here, without getBucketName().
                OSSBucket ossBucket = new OSSBucket(bucketType);
                ossBucket.setBucketHostId(ALIYUN_HOST);
                ossBucket.setBucketACL(AccessControlList.PRIVATE);
                OSSData ossObject = new OSSData(ossBucket, fileName);
                ossObject.setData(data, "image/jpg");
                ossObject.upload();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    
    public static void uploadInBackground(byte[] data, String fileName, String bucketType, SaveCallback callback) {
        try {
            OSSBucket ossBucket = new OSSBucket(getBucketName(bucketType));
            ossBucket.setBucketHostId(ALIYUN_HOST);
            ossBucket.setBucketACL(AccessControlList.PRIVATE);
            OSSData ossObject = new OSSData(ossBucket, fileName);
            ossObject.setData(data, "image/jpg");
            // Returns right after starting the upload; completion or failure arrives through
            // callback. If setup throws first, the exception is only printed and this method never
            // calls callback.
            ossObject.uploadInBackground(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean uploadRecord(byte[] data, String fileName, String bucketType) {
        try {
            OSSBucket ossBucket = new OSSBucket(getBucketName(bucketType));
            ossBucket.setBucketHostId(ALIYUN_HOST);
            ossBucket.setBucketACL(AccessControlList.PRIVATE);
            OSSData ossObject = new OSSData(ossBucket, fileName);
            // Same flow as upload() but with the audio/amr content type.
            ossObject.setData(data, "audio/amr");
            ossObject.upload();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
