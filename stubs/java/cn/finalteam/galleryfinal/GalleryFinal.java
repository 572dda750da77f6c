// Stand-in for GalleryFinal (cn.finalteam.galleryfinal) GalleryFinal: there is no gallery or camera, so requests fail.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig mCoreConfig;

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
    }

    public static CoreConfig getCoreConfig() {
        return mCoreConfig;
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback, ArrayList<PhotoInfo> selected) {
        if (callback != null) {
            callback.onHanlderFailure(requestCode, "打开相册失败");
        }
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        if (callback != null) {
            callback.onHanlderFailure(requestCode, "打开相机失败");
        }
    }
}
