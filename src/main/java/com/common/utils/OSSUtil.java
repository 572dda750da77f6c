package com.common.utils;

import com.aliyun.mbaas.oss.model.AccessControlList;

import d.a.a.a.a_2;
import d.a.a.a.b.g_2;
import d.a.a.a.c.e_2;
import d.a.a.a.d.b_2;
import d.a.a.a.d.c_2;
import app.action.OssTokenFetcher;

public class OSSUtil {

    public static final String ALIYUN_HOST = "oss.aliyuncs.com";

    static {
        a_2.g(AccessControlList.PUBLIC_READ);
        a_2.h(new e_2() {
            @Override
            public String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders, String resource) {

                String stringToSign = httpMethod + "\n" + md5 + "\n" +
                        type + "\n" + date + "\n" + ossHeaders + resource;
                return OssTokenFetcher.getInstance().fetchOssToken(stringToSign);
            }
        });
    }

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
            b_2 ossBucket = new b_2(getBucketName(bucketType));
            ossBucket.i(ALIYUN_HOST);
            ossBucket.h(AccessControlList.PRIVATE);
            c_2 ossObject = new c_2(ossBucket, fileName);
            ossObject.j(data, "image/jpg");
            ossObject.l();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean uploadEx(byte[] data, String fileName, String bucketType) {
         try {
                b_2 ossBucket = new b_2(bucketType);
                ossBucket.i(ALIYUN_HOST);
                ossBucket.h(AccessControlList.PRIVATE);
                c_2 ossObject = new c_2(ossBucket, fileName);
                ossObject.j(data, "image/jpg");
                ossObject.l();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    
    public static void uploadInBackground(byte[] data, String fileName, String bucketType, g_2 callback) {
        try {
            b_2 ossBucket = new b_2(getBucketName(bucketType));
            ossBucket.i(ALIYUN_HOST);
            ossBucket.h(AccessControlList.PRIVATE);
            c_2 ossObject = new c_2(ossBucket, fileName);
            ossObject.j(data, "image/jpg");
            ossObject.m(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean uploadRecord(byte[] data, String fileName, String bucketType) {
        try {
            b_2 ossBucket = new b_2(getBucketName(bucketType));
            ossBucket.i(ALIYUN_HOST);
            ossBucket.h(AccessControlList.PRIVATE);
            c_2 ossObject = new c_2(ossBucket, fileName);
            ossObject.j(data, "voice/mp3");
            ossObject.l();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
