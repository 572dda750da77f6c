package com.taltalor.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

/**
 * Starts the camera, the gallery and the system crop screen for an activity, all working on one
 * temp file. Results come back to the activity's onActivityResult: REQUEST_GALLERY (the picked
 * image's Uri in the data), REQUEST_CAMERA (the photo in the temp file) and REQUEST_CROP (the
 * cropped image in the temp file).
 */
public class ImagePicker {

    public static final int REQUEST_CROP = 3021;
    public static final int REQUEST_CAMERA = 3022;
    public static final int REQUEST_GALLERY = 3023;

    public static final String TEMP_FILE_NAME = "image_picker_temp.jpg";

    public Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker createInstance(Activity activity) {
        return new ImagePicker(activity);
    }

    /**
     * The same file for every instance of the app, so the result can be read by a new instance.
     */
    public File getTempFile() {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        return new File(dir, TEMP_FILE_NAME);
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getTempFile()));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * localOnly limits the choice to images on the device.
     */
    public void chooseImageFromGallery(boolean localOnly) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, localOnly);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Crops the given image into the temp file.
     */
    public void cropImage(Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getTempFile()));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Crops the photo taken by takePhoto.
     */
    public void cropImage() {
        cropImage(Uri.fromFile(getTempFile()));
    }

    /**
     * Shows the image file in the view, scaled down to at most about 1024 px.
     */
    public void processPhotoUpdate(File file, ImageView imageView) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1024) {
            options.inSampleSize *= 2;
        }
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
    }
}
