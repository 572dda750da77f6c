/*
 * Lets the user edit a remark, prefilled from the activity parameter, and pick photos into three
 * fixed image views. Each photo view stores itself in pendingImageView and opens ActionDialog,
 * whose choice goes through pickImageHandler or the permission callbacks to ImagePicker, and the
 * gallery, camera and crop results come back through onActivityResult. The confirm button sends
 * the remark text to FreePurchaseActivity over EventBus and closes the screen.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.common.R;
import com.framework.core.event.recever.EventBus;
import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.fennetor.customer.parent.LinquParentActivity;
import com.taltalor.imagepicker.ImagePicker;

import app.ui.dialog2.ActionDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：填写备注
 */

public class FreePurchaseRemarkActivity extends LinquParentActivity {

    @ViewInject(R.id.remark_input)
    public EditText remarkInput;

    @ViewInject(R.id.photo_view_1)
    public ImageView photoView1;

    @ViewInject(R.id.photo_view_2)
    public ImageView photoView2;

    @ViewInject(R.id.photo_view_3)
    public ImageView photoView3;

    /**
     * Posts the remark as a plain String with event id 0 and finishes; an empty field sends an
     * empty string.
     */
    @OnClick(R.id.confirm)
    public void doConfirm(View view){
        String remark = remarkInput.getText().toString();
        EventBus.createtInstance().sendEvent(FreePurchaseActivity.class, 0, remark);
        finish();
    }

    /**
     * The target view is stored before the dialog opens because the result arrives later in
     * onActivityResult.
     */
    @OnClick(R.id.photo_view_1)
    public void doPickImage1(View view){
        pendingImageView = photoView1;
        new ActionDialog(mContext, pickImageHandler).show();
    }

    /**
     * Same flow as doPickImage1, for the second view.
     */
    @OnClick(R.id.photo_view_2)
    public void doPickImage2(View view){
        pendingImageView = photoView2;
        new ActionDialog(mContext, pickImageHandler).show();
    }

    /**
     * Same flow as doPickImage1, for the third view.
     */
    @OnClick(R.id.photo_view_3)
    public void doPickImage3(View view){
        pendingImageView = photoView3;
        new ActionDialog(mContext, pickImageHandler).show();
    }

    public ArrayList<String> imageUrls = new ArrayList<>();

    private Handler confirmHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String remark = remarkInput.getText().toString();
            Map<String,Object> map = new HashMap<>();
            map.put("remark", remark);
            map.put("imageList", imageUrls);
            EventBus.createtInstance().sendEvent(FreePurchaseActivity.class, 0, map);
            finish();

        }
    };

    @Override
    public void sendRequest() {

    }

    @Override
    public void setupView() {
        showTitleOnly("添加备注", true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init(R.layout.activity_free_purchase_remark);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * TextUtils.isEmpty covers both null and "", leaving the field blank; otherwise the cursor
     * goes to the end of the text.
     */
    @Override
    public void setupData() {
        if(!TextUtils.isEmpty(getParam())) {
            remarkInput.setText(getParam());
            remarkInput.setSelection(getParam().length());
        }
    }

    /**
     * Set by the doPickImage methods and read when the crop result returns.
     */
    public ImageView pendingImageView;

    // what 0: storage permission needed, 1: pick from gallery
    public Handler pickImageHandler = new Handler(){
        // Messages from ActionDialog: what 0 asks for the camera permission, which leads to
        // handleCamera; what 1 opens the gallery.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    requestCameraPermission();
                    break;
                case 1:
                    ImagePicker imagePicker = ImagePicker.createInstance(FreePurchaseRemarkActivity.this);
                    imagePicker.chooseImageFromGallery(true);
                case 2:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    /**
     * After the base class handles the camera permission result, the photo is taken.
     */
    @Override
    public void handleCamera(boolean success) {
        super.handleCamera(success);
        ImagePicker imagePicker = ImagePicker.createInstance(FreePurchaseRemarkActivity.this);
        imagePicker.takePhoto();
    }

    /**
     * After storage handling, the next permission request is made.
     */
    @Override
    public void handleStorage(boolean success) {
        super.handleStorage(success);
        requestStoragePermission();
    }

    /**
     * Any result other than RESULT_OK returns early, so the photo view stays as it was.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        logger.e("onActivityResult ------------------>");
        if ( resultCode != Activity.RESULT_OK ) {
            logger.e("onActivityResult resultCode != RESULT_OK");
            return;
        }

        // 3023: picked from album, 3022: photo taken, 3021: photo cropped
        switch ( requestCode ) {
            // Gallery and camera results are both cropped, and the crop result comes back as 3021.
            case 3023:
                Uri uri = data.getData();
                ImagePicker imagePicker = ImagePicker.createInstance(FreePurchaseRemarkActivity.this);
                imagePicker.cropImage(uri);
                break;
            case 3022:
                imagePicker = ImagePicker.createInstance(FreePurchaseRemarkActivity.this);
                imagePicker.cropImage();
                break;
            case 3021:
                File tempFile = ImagePicker.createInstance(FreePurchaseRemarkActivity.this).getTempFile();
                String path = tempFile.getAbsolutePath();
                logger.d("ImagePicker path = " + path);
                imagePicker = ImagePicker.createInstance(FreePurchaseRemarkActivity.this);
                // Displays the cropped temp file in the view that was tapped.
                imagePicker.processPhotoUpdate(tempFile, pendingImageView);

                File file = new File(path);
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    byte[] cache = new byte[(int)file.length()];
                    fileInputStream.read(cache);
                    fileInputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
