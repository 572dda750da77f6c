/*
 * Collects a feedback text and up to three photos, uploads the photos on a background thread, then
 * submits the text, an optional event id and the joined photo URLs through permissionHelper. Each
 * photo slot is an inflated item view; its delete button and image both carry the item view as
 * their tag. A slot counts as filled once its delete button is visible, and the item view's own
 * tag then holds the image bytes. Tapping a slot's image records it in selectedImageView and opens
 * the picker dialog. onActivityResult later fills that slot, and submitting hands results back to
 * the main thread through uploadHandler.
 */
package com.fennetor.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.frame.R;
import com.common.utils.OSSUtil;
import com.solreza.core.view.annotation.ViewInject;
import com.fennetor.customer.parent.ParentActivity;
import com.taltalor.imagepicker.ImagePicker;

import app.ui.dialog2.ActionDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Feedback
 */
public class FeedbackActivity extends ParentActivity {

    @ViewInject(R.id.content)
    public EditText contentInput;
    @ViewInject(R.id.word_count)
    public TextView counterView;
    @ViewInject(R.id.image_container)
    public ViewGroup photoContainer;
    /**
     * The slot image last tapped in onClick; onActivityResult writes the returned photo into this
     * view and marks its slot as filled.
     */
    public ImageView selectedImageView;

    /**
     * Appended to by the upload thread and read by uploadHandler's message 1 after that thread has
     * finished its loop.
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>();

    /**
     * Created during construction, so it handles messages on the main thread. The upload thread
     * sends message 0 before each photo upload, which shows the loading dialog, and sends message
     * 1 once at the end, which dismisses it and submits.
     */
    public Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showLoading(-1, "加载中...");
                    break;
                case 1:
                    dismissLoading(-1);
                    // The event id stays null unless uiHelper supplies a non-empty parameter,
                    // which is then parsed as a Long.
                    Long eventId = null;
                    if (!TextUtils.isEmpty(uiHelper.getParam())) {
                        eventId = Long.valueOf(uiHelper.getParam());
                    }

                    // Joins the URLs with ";", so ["a", "b"] becomes "a;b". With no uploaded
                    // photos, urls stays null.
                    String urls = null;
                    for (String url : uploadedUrls) {
                        if (TextUtils.isEmpty(urls)) {
                            urls = url;
                        } else {
                            urls =  urls + ";" + url;
                        }
                    }

                    String content = contentInput.getText().toString();
                    permissionHelper.addFeedback(content, eventId, urls);
                    break;
            }

        }
    };

    /**
     * Message 0 starts the camera chain: storage permission, then camera permission in
     * handleStorage, then takePhoto in handleCamera once the camera is allowed. Message 1 opens
     * the gallery.
     */
    public Handler pickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    checkStoragePermission();

                    break;
                case 1:
                    ImagePicker.createInstance(FeedbackActivity.this).chooseImageFromGallery(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the upload thread. The object name is the current time in milliseconds plus ".jpg",
     * stored under "FEEDBACK". It returns the public URL built from that name, or "" when
     * OSSUtil.upload reports failure, and the caller adds that "" to the list as well.
     */
    public final String uploadToOss(byte[] bitmapBytes) {
        String name = System.currentTimeMillis() + ".jpg";

        if (OSSUtil.upload(bitmapBytes, name, "FEEDBACK")) {
            return "http://feedback.oss.example/" + name;
        }

        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_feedback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        logger.e("onActivityResult ------------------>");

        // Any cancelled or failed result is only logged, so the selected slot stays unchanged.
        if (resultCode != RESULT_OK) {
            logger.e("onActivityResult resultCode != RESULT_OK");
            return;
        }

        File tempFile = null;

        switch (requestCode) {
            case 3023:
                // Takes the URI carried by the result intent and hands it to ImagePicker for
                // cropping.
                Uri uri = data.getData();
                //Performing the cropping of the chosen Image
                ImagePicker.createInstance(this).cropImage(uri);
                break;
            case 3021:
                // Show the result in the tapped slot and keep its bytes for upload
                tempFile = ImagePicker.createInstance(this).getTempFile();
                String imagePath = tempFile.getAbsolutePath();
                logger.d("ImagePicker path = " + imagePath);

                ImagePicker.createInstance(this).processPhotoUpdate(tempFile,
                        selectedImageView);
                // Reads the whole temp file into a byte array sized to the file length, using a
                // single read call.
                File imgFile = new File(imagePath);
                byte[] bytes = null;
                try {
                    FileInputStream inputStream = null;
                    inputStream = new FileInputStream(imgFile);
                    long fileLength = imgFile.length();
                    //Creating byte array to store bytes of the image
                    bytes = new byte[(int) fileLength];
                    inputStream.read(bytes);
                    inputStream.close();

                    // Appends a new empty slot only while the container holds fewer than three,
                    // which caps the form at three slots. After this, the tapped slot's item view
                    // gets the bytes as its tag and shows its delete button, which marks it as
                    // filled.
                    if (photoContainer.getChildCount() < 3) {

                        View photoView =
                                LayoutInflater.from(mContext).inflate(R.layout.feedback_picitem, null);

                        photoView.findViewById(R.id.delete).setOnClickListener(this);
                        photoView.findViewById(R.id.delete).setTag(photoView);

                        photoView.findViewById(com.common.R.id.image).setOnClickListener(this);
                        photoView.findViewById(com.common.R.id.image).setTag(photoView);

                        photoContainer.addView(photoView);
                    }

                    ((View)selectedImageView.getTag()).setTag(bytes);
                    ((View)selectedImageView.getTag()).findViewById(R.id.delete).setVisibility(View.VISIBLE);


                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 3022:
                // This result starts ImagePicker's crop without a URI argument.
                ImagePicker.createInstance(this).cropImage();
                break;
        }
    }

    @Override
    public void setupView() {
        getSupportActionBar().hide();


        // The right-hand button of this title bar is what onClick handles as btnRight to submit.
        setupTitleBarWithText("意见反馈", "完成", true);

        // Starts with one empty slot. Both child views are tagged with the item view, so onClick
        // can find the slot from either button.
        View photoView =
                LayoutInflater.from(mContext).inflate(R.layout.feedback_picitem, null);

        photoView.findViewById(R.id.delete).setOnClickListener(this);
        photoView.findViewById(R.id.delete).setTag(photoView);

        photoView.findViewById(com.common.R.id.image).setOnClickListener(this);
        photoView.findViewById(com.common.R.id.image).setTag(photoView);

        photoContainer.addView(photoView);


        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter label only, so 15 typed characters show as "15/200".
                if (s != null) {
                    int length = s.toString().length();
                    counterView.setText(length + "/200");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // Removes the slot, then checks whether every remaining slot is filled. If so,
                // including when no slots remain because the loop never runs, it appends one empty
                // slot so that a place to add a photo always exists.
                photoContainer.removeView((View) v.getTag());

                boolean allPicSelected = true;

                for (int i = 0; i < photoContainer.getChildCount(); i++) {
                    View child = photoContainer.getChildAt(i);
                    if (child.findViewById(R.id.delete).getVisibility() != View.VISIBLE) {
                        allPicSelected = false;
                    }
                }

                if (allPicSelected) {
                    View photoView =
                            LayoutInflater.from(mContext).inflate(R.layout.feedback_picitem, null);

                    photoView.findViewById(R.id.delete).setOnClickListener(this);
                    photoView.findViewById(R.id.delete).setTag(photoView);

                    photoView.findViewById(com.common.R.id.image).setOnClickListener(this);
                    photoView.findViewById(com.common.R.id.image).setTag(photoView);

                    photoContainer.addView(photoView);
                }

                break;
            case R.id.btnRight:

                // Submission requires non-empty text; photos are optional.
                if (TextUtils.isEmpty(contentInput.getText().toString())) {
                    uiHelper.showMsg("反馈内容不能为空");
                    return;
                }

                // Uploads run off the main thread because OSSUtil.upload is called synchronously
                // inside uploadToOss. Only filled slots whose item tag holds bytes are uploaded.
                // Message 1 is sent after the loop, whatever the uploads return.
                new Thread() {
                    @Override
                    public void run() {

                        for (int i = 0; i < photoContainer.getChildCount(); i++){
                            View childView = photoContainer.getChildAt(i);
                            if (childView.findViewById(R.id.delete).getVisibility() == View.VISIBLE) {

                                uploadHandler.sendEmptyMessage(0);
                                byte[] bytes = (byte[]) childView.getTag();
                                if (bytes != null) {
                                    String url = uploadToOss(bytes);
                                    uploadedUrls.add(url);
                                }
                            }
                        }

                        uploadHandler.sendEmptyMessage(1);


                    }
                }.start();

                break;

            case com.common.R.id.image:
                // Must be stored before the dialog opens, because the picker result arrives later
                // in onActivityResult with no reference to the slot.
                selectedImageView = (ImageView) v;
                new ActionDialog(mContext, pickHandler).show();

                break;
            default:
        }
    }

    @Override
    public void setupResponse(int taskId, int code, HashMap responseResult) {
        uiHelper.showMsg("反馈成功");
        finish();
    }

    @Override
    public void handleCamera(boolean granted) {
        super.handleCamera(granted);
        //Taking picture from the Camera
        if (granted) {
            ImagePicker.createInstance(this).takePhoto();
        }
    }

    @Override
    public void handleStorage(boolean granted) {
        super.handleStorage(granted);
        // Asks for the camera permission whether or not storage was granted.
        checkCameraPermission();
    }
}
