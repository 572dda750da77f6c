package com.fennetor.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.common.utils.OSSUtil;
import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.parent.ParentActivity;
import com.taltalor.imagepicker.ImagePicker;

import app.net.request.RequestSender;
import app.ui.dialog2.ActionDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the screens that take a photo (camera or gallery) and upload it to the order bucket.
 * showPicChooser asks for storage, then offers camera or gallery; the chosen image (cropped when
 * asked for) is uploaded under the given folder and its URL arrives in onPicUploaded.
 */
public class TakePicActivity extends ParentActivity<JsonModel> {

    /**
     * Request sender under the name these screens use, made in init before the layout.
     */
    public RequestSender requestSender;

    /**
     * Folder of the upload in the order bucket; null while no chooser is pending.
     */
    public String picFolder;
    public boolean picCrop;

    public Handler pickerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                checkCameraPermission();
            } else if (msg.what == 1) {
                ImagePicker.createInstance(TakePicActivity.this).chooseImageFromGallery(true);
            }
        }
    };

    @Override
    public void init(int layoutResId) {
        requestSender = new RequestSender(this, this, this);
        super.init(layoutResId);
    }

    public void setupTitleWithText(String title, String text, boolean returnBack) {
        setupTitleBarWithText(title, text, returnBack);
    }

    public void notifyTitle(String title, String text, boolean returnBack) {
        setupTitleBarWithText(title, text, returnBack);
    }

    /**
     * Asks for the contacts permission up front, for the contact picker of the screen.
     */
    public void readContacts() {
        checkContactsPermission();
    }

    /**
     * Offers camera or gallery once storage is granted; crop says whether the image is cropped
     * before the upload.
     */
    public void showPicChooser(boolean crop, String folder) {
        picCrop = crop;
        picFolder = folder;
        checkStoragePermission();
    }

    @Override
    public void handleStorage(boolean authorized) {
        super.handleStorage(authorized);
        if (authorized && picFolder != null) {
            new ActionDialog(this, pickerHandler).show();
        }
    }

    @Override
    public void handleCamera(boolean authorized) {
        super.handleCamera(authorized);
        if (authorized && picFolder != null) {
            ImagePicker.createInstance(this).takePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || picFolder == null) {
            return;
        }
        ImagePicker picker = ImagePicker.createInstance(this);
        switch (requestCode) {
            case ImagePicker.REQUEST_GALLERY:
                if (picCrop) {
                    picker.cropImage(data.getData());
                } else {
                    uploadPic(data.getData());
                }
                break;
            case ImagePicker.REQUEST_CAMERA:
                if (picCrop) {
                    picker.cropImage();
                } else {
                    uploadPic(Uri.fromFile(picker.getTempFile()));
                }
                break;
            case ImagePicker.REQUEST_CROP:
                uploadPic(Uri.fromFile(picker.getTempFile()));
                break;
        }
    }

    /**
     * Uploads the image off the main thread; onPicUploaded gets its URL on the main thread.
     */
    public void uploadPic(final Uri image) {
        final String folder = picFolder;
        showLoadingDialog("");
        new Thread() {
            @Override
            public void run() {
                String key = folder + "/" + System.currentTimeMillis() + ".jpg";
                boolean uploaded = false;
                try {
                    uploaded = OSSUtil.upload(readBytes(image), key, "ORDER");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String url = uploaded
                        ? "http://" + OSSUtil.getBucketName("ORDER") + "." + OSSUtil.ALIYUN_HOST + "/" + key
                        : null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopPresenter();
                        if (url != null) {
                            onPicUploaded(url);
                        } else {
                            uiHelper.showMsg("图片上传失败");
                        }
                    }
                });
            }
        }.start();
    }

    public byte[] readBytes(Uri image) throws IOException {
        InputStream in = "file".equals(image.getScheme())
                ? new FileInputStream(new File(image.getPath()))
                : getContentResolver().openInputStream(image);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Called with the URL of the uploaded photo.
     */
    public void onPicUploaded(String url) {
        picFolder = null;
    }
}
