package app.device;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import app.payload.DeviceInfo;
import app.payload.VisitRecord;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

@TargetApi(8)
public class DeviceInfoUtil {
    public static String longitude = "";
    public static String  latitude = "";

    public static String getPackageName(Context mContext) {
        return mContext.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(),0);
            versionName = pinfo.versionName;
        }  catch (Exception e) {
        }

        return versionName;
    }

    public static String getNetworkType(Context context) {
        String netType = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
        }

        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isAvailable()) {
                netType = "mobile";
            }
            networkInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            if (networkInfo == null || !networkInfo.isAvailable()) {
                return netType;
            }
            if (networkInfo.isAvailable()) {
                netType = "wifi";
            }
        }
        return netType;
    }

    public static DeviceInfo collectDeviceInfo(final Context context, String deviceId){
        DeviceInfo deviceInfo ;
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        deviceInfo = new DeviceInfo();

        deviceInfo.setDeviceId(deviceId);
        deviceInfo.setOsType("android");
        deviceInfo.setOsInfo(Build.VERSION.RELEASE);
        deviceInfo.setDeviceModel(Build.MODEL);
        deviceInfo.setDeviceBrand(Build.BRAND);
        deviceInfo.setDeviceManufacturer(Build.MANUFACTURER);
        deviceInfo.setAndroidVersion(Build.VERSION.RELEASE);
        deviceInfo.setOsVersion(Build.DISPLAY);
        deviceInfo.setDeviceUser(Build.USER);
        deviceInfo.setLocale(context.getResources().getConfiguration().locale.getCountry());
        deviceInfo.setBaseBandVersion(Build.BRAND);
        deviceInfo.setBaseBandVersion(getBasebandVersion(context));
        deviceInfo.setKernelVersion(getKernelVersion());
        deviceInfo.setCpu(Build.CPU_ABI);
        deviceInfo.setMemory(getTotalMemory(context));
        deviceInfo.setConnectType(getNetworkType(context));
        deviceInfo.setScreenResolution(getScreenResolution(context));
        deviceInfo.setPhoneNumber(tm.getLine1Number());
        deviceInfo.setAppVersion(getAppVersionName(context));
        deviceInfo.setEmulator(isEmulator(context));
        deviceInfo.setJailbroken(0);
        return deviceInfo;
    }

    public static String getKernelVersion(){
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /proc/version");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // get the output line
        InputStream outs = process.getInputStream();
        InputStreamReader isrout = new InputStreamReader(outs);
        BufferedReader brout = new BufferedReader(isrout, 8 * 1024);

        String result = "";
        String line;
        // get the whole standard output string
        try {
            while ((line = brout.readLine()) != null) {
                result += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String procVersionStr = "";

        if (result != "") {
            try {
                int begin = result.indexOf("version ") + 8;      //get Trimmed string.
                result = result.substring(begin);

                int end = result.indexOf(" ");
                procVersionStr = result.substring(0, end);
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
                procVersionStr = "";
            }
        }
        return procVersionStr;
    }

    public static  String getBasebandVersion(Context context){
        try {
            Class<?> cl = Class.forName("android.os.SystemProperties");
            Object invoker = cl.newInstance();
            Method m = cl.getMethod("get", String.class, String.class);
            Object result = m.invoke(invoker, "gsm.version.baseband", "no message");
            return (String) result;
        }catch (Exception e){
            return "";
        }
    }

    public static String getTotalMemory(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

       long mTotal;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            String str2 = localBufferedReader.readLine();
            String[] arrayOfString = str2.split("\\s+");
            mTotal = Integer.valueOf(arrayOfString[1]).intValue();
            localBufferedReader.close();
            return String.valueOf(mTotal);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return String.valueOf(0);
    }

    public  static String getSharedText(){
        return SharedState.getSharedText();
    }

    public static String getScreenResolution(Context context){
        StringBuilder sb = new StringBuilder();
        DisplayMetrics dm = new  DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();

        sb.append(String.valueOf(dm.widthPixels))
          .append("*")
          .append(String.valueOf(dm.heightPixels));

        return  sb.toString();
    }

    public static VisitRecord buildVisitRecord(Context context){
        VisitRecord visitRecord = new VisitRecord();
        updateLocation(context);
        visitRecord.setLatitude(latitude);
        visitRecord.setLongitude(longitude);
        visitRecord.setConnectType(getNetworkType(context));
        visitRecord.setVisitTime(String.valueOf(System.nanoTime()));
        return visitRecord;
    }

    public static int isEmulator(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (imei != null && imei.equals("000000000000000")) {
                return 1;
            }
            return (Build.MODEL.equals("sdk")) || (Build.MODEL.equals("google_sdk")) ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNetworkConnected ( final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                return info.isConnected();
            }
        }
        return false;
    }

    public static void updateLocation(final Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                return;
            }
        }

        LocationManager locationManager;

        String contextService = Context.LOCATION_SERVICE;

        locationManager = (LocationManager) context.getSystemService(contextService);

        List<String> providers = locationManager.getProviders(true);

        String provider = "gps";

        if (providers.contains(LocationManager.GPS_PROVIDER)){
            provider = LocationManager.GPS_PROVIDER;
        }else if (providers.contains(LocationManager.NETWORK_PROVIDER)){
            provider = LocationManager.NETWORK_PROVIDER;
        }else{
            return ;
        }

        Location location = locationManager.getLastKnownLocation(provider);

        if (location != null){
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLongitude());
        }
    }
}
