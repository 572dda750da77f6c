/*
 * Collects a product name and up to three photos for a free-purchase order item, then hands them
 * back to FreePurchaseStepOneActivity through EventBus. Each photo slot is an inflated
 * include_order_image view: a visible image_delete marks it filled, and its tag holds either a
 * String URL (already on the order) or a byte[] (freshly cropped). Tapping a slot's image stores
 * it in pendingImageView, opens ActionDialog, and the crop result arrives in onActivityResult,
 * which fills the slot. On confirm, a worker thread uploads byte[] slots and confirmHandler
 * publishes the name with the URL list on the UI thread.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.common.R;
import com.common.utils.OSSUtil;
import com.framework.core.event.recever.EventBus;
import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.fennetor.customer.parent.LinquParentActivity;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;
import com.taltalor.imagepicker.ImagePicker;

import app.common.UserManager;
import app.ui.dialog2.ActionDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：填写商品名称
 */

public class FreePurchaseInputProductNameActivity extends LinquParentActivity {

    @ViewInject(R.id.input)
    public EditText productNameInput;

    @ViewInject(R.id.photo_container)
    public ViewGroup photoContainer;

    /**
     * Background colours given to history buttons in order; with eight buttons and five colours,
     * the sixth button reuses the first colour (index 5 % 5 = 0).
     */
    public String [] backgroundColors = {"#fbf9ee", "#f6fff3", "#f3f9ff", "#fcf3ff", "#f3ffff"};

    /**
     * Clears the name; the afterTextChanged watcher then hides this clear icon again.
     */
    @OnClick(R.id.modify_cell_image)
    public void doDelText(View view){
        productNameInput.setText("");
    }

    /**
     * Filled by the upload thread in slot order; handed as-is to the event map once message 1
     * arrives.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    // what 0: an image is being uploaded, 1: all uploads finished
    public Handler confirmHandler = new Handler(){
        // The handler is created on the UI thread, so messages posted from the upload thread are
        // handled there, which is why the views and loading dialog are touched here.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    showDefaultLoading();
                    break;
                // Sent once after every slot has been processed, so the map holds all the URLs
                // collected by then.
                case 1:
                    dismissLoadingDialog();
                    String productName = productNameInput.getText().toString();
                    Map<String,Object> map = new HashMap<>();
                    map.put("productName", productName);
                    map.put("imageList", imageUrls);
                    EventBus.createtInstance().sendEvent(FreePurchaseStepOneActivity.class, 0, map);
                    finish();
                    break;
            }
        }
    };

    /**
     * Stores the bytes under "syg/<current millis>.jpg" and returns the public URL of that object,
     * or an empty string when OSSUtil reports failure; it blocks, so it is called only from the
     * worker thread.
     */
    public final String uploadImageBytes(byte[] data){
        String objectName = "syg/" + System.currentTimeMillis() +".jpg";
        if(OSSUtil.upload(data, objectName, "ORDER")) {
            return "http://order-images.example/" + objectName;
        }else{
            return "";
        }
    }

    @Override
    public void sendRequest() {

    }

    @Override
    public void setupView() {
        showTitleWithTextButton("商品名称", "确定", true);
        productNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the field has text; INVISIBLE keeps its space in the
            // layout.
            @Override
            public void afterTextChanged(Editable s) {
                if(s != null && s.length() > 0){
                    findViewById(R.id.modify_cell_image).setVisibility(View.VISIBLE);
                }else{
                    findViewById(R.id.modify_cell_image).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void setupData() {

        View.OnClickListener historyClickListener = this;
        // Up to eight previous names; the loop below removes entries from this list as it assigns
        // them.
        ArrayList<String> history = (ArrayList<String>)getIntent().getSerializableExtra("serialize_param");
        ArrayList<Button> historyButtons = new ArrayList<>();
        historyButtons.add((Button)findViewById(R.id.history_0));
        historyButtons.add((Button)findViewById(R.id.history_1));
        historyButtons.add((Button)findViewById(R.id.history_2));
        historyButtons.add((Button)findViewById(R.id.history_3));
        historyButtons.add((Button)findViewById(R.id.history_4));
        historyButtons.add((Button)findViewById(R.id.history_5));
        historyButtons.add((Button)findViewById(R.id.history_6));
        historyButtons.add((Button)findViewById(R.id.history_7));

        if(history != null){
            // First four names fit the "less" row; five or more also need the "more" row; an empty
            // list hides both.
            if(history.size()>4){
                findViewById(R.id.history_container_less).setVisibility(View.VISIBLE);
                findViewById(R.id.history_container_more).setVisibility(View.VISIBLE);
            }else if(history.size() <= 4 && history.size() > 0){
                findViewById(R.id.history_container_less).setVisibility(View.VISIBLE);
                findViewById(R.id.history_container_more).setVisibility(View.GONE);
            }
            else{
                findViewById(R.id.history_container_less).setVisibility(View.GONE);
                findViewById(R.id.history_container_more).setVisibility(View.GONE);
            }
            // Pairs names with buttons from the front of both lists until either runs out, so nine
            // names still fill only eight buttons.
            int colorIndex = 0;
            while(!history.isEmpty() && !historyButtons.isEmpty()){
                historyButtons.get(0).setTag(history.get(0));
                historyButtons.get(0).setText(history.get(0));
                historyButtons.get(0).setOnClickListener(historyClickListener);
                ((GradientDrawable)historyButtons.get(0).getBackground()).setColor(Color.parseColor(backgroundColors[colorIndex % 5]));
                historyButtons.remove(0);
                history.remove(0);
                colorIndex++;
            }
        }

        // Whatever buttons got no name stay hidden; when history is null that is all eight.
        for (Button button : historyButtons) {
            button.setVisibility(View.INVISIBLE);
        }

        // The order extra must be present; its first item supplies the prefilled name and photos.
        Order order = (Order) getIntent().getSerializableExtra("serialize_wparam");
        SuiyigouOrderItem suiyigouOrderItem = order.getSuiyigouOrderItems().get(0);
        if(suiyigouOrderItem != null){
            if(!TextUtils.isEmpty(suiyigouOrderItem.getProductName())){
                productNameInput.setText(suiyigouOrderItem.getProductName());
                productNameInput.setSelection(suiyigouOrderItem.getProductName().length());
            }
            // Existing photo URLs become filled slots whose tag is the URL string, so confirm
            // reuses them without uploading.
            List<String> nameList = suiyigouOrderItem.getPhotoUrls();
            if(nameList != null && !nameList.isEmpty()) {
                for (String img : nameList) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.include_order_image, null);
                    view.findViewById(R.id.image_delete).setOnClickListener(this);
                    view.findViewById(R.id.image_delete).setTag(view);
                    view.findViewById(R.id.image_delete).setVisibility(View.VISIBLE);
                    UserManager.loadDefaultImage(img, (ImageView) view.findViewById(R.id.image));
                    view.findViewById(R.id.image).setOnClickListener(this);
                    view.findViewById(R.id.image).setTag(view);
                    view.setTag(img);
                    photoContainer.addView(view);
                }
                // With one or two photos an empty slot is added for picking more; three photos
                // leave no empty slot.
                if(nameList.size() < 3) {
                    boolean isAllImageFilled = true;
                    for (int i = 0; i < photoContainer.getChildCount(); i++) {
                        View v = photoContainer.getChildAt(i);
                        if (v.findViewById(R.id.image_delete).getVisibility() != View.VISIBLE) {
                            isAllImageFilled = false;
                        }
                    }
                    if (isAllImageFilled) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.include_order_image, null);
                        view.findViewById(R.id.image_delete).setOnClickListener(this);
                        view.findViewById(R.id.image_delete).setTag(view);
                        view.findViewById(R.id.image).setOnClickListener(this);
                        view.findViewById(R.id.image).setTag(view);
                        photoContainer.addView(view);
                    }
                }
            }else{
                // No existing photos: start with one empty slot.
                View view = LayoutInflater.from(mContext).inflate(R.layout.include_order_image, null);
                view.findViewById(R.id.image_delete).setOnClickListener(this);
                view.findViewById(R.id.image_delete).setTag(view);
                view.findViewById(R.id.image).setOnClickListener(this);
                view.findViewById(R.id.image).setTag(view);
                photoContainer.addView(view);
            }
        }

    }

    // what 0: storage permission needed, 1: pick from gallery
    public Handler pickImageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    requestCameraPermission();
                    break;
                case 1:
                    ImagePicker imagePicker = ImagePicker.createInstance(FreePurchaseInputProductNameActivity.this);
                    imagePicker.chooseImageFromGallery(true);
                case 2:
                    break;
            }
        }
    };

    /**
     * The image view tapped last; its tag is the slot view, which onActivityResult fills.
     */
    public ImageView pendingImageView;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_subtitle_right) {
            if(!TextUtils.isEmpty(productNameInput.getText().toString())){
                // Disabled so a second tap cannot start another upload thread.
                v.setEnabled(false);
                // Read the filled slots here, then upload the picked images off the UI thread and
                // collect their URLs
                final List<Object> slotTags = new ArrayList<>();
                // Tags are read here on the UI thread, keeping only filled slots, in display
                // order.
                for(int i = 0; i < photoContainer.getChildCount(); i ++){
                    View itemView = photoContainer.getChildAt(i);
                    if(itemView.findViewById(R.id.image_delete).getVisibility() == View.VISIBLE){
                        slotTags.add(itemView.getTag());
                    }
                }
                new Thread() {
                    @Override
                    public void run() {

                        for(Object slotTag : slotTags){
                            // Shows the loading dialog once per slot; repeated calls are handled
                            // by showDefaultLoading.
                            confirmHandler.sendEmptyMessage(0);
                            // A String tag is an existing URL; a byte[] tag is a new image that
                            // must be uploaded first.
                            if (slotTag instanceof String){
                                imageUrls.add((String)slotTag);
                            }else{
                                byte[] data = (byte[]) slotTag;
                                if (data != null) {
                                    // A failed upload adds an empty string, so the list keeps one
                                    // entry per uploaded slot.
                                    String imageUrl = uploadImageBytes(data);
                                    imageUrls.add(imageUrl);
                                }
                            }
                        }

                        confirmHandler.sendEmptyMessage(1);

                    }
                }.start();

            }
            else{
                UserManager.showToast("请输入商品名称");
            }
        } else if (id == R.id.image_delete) {
            // The delete icon's tag is its slot view.
            photoContainer.removeView((View) v.getTag());
            // If every remaining slot is filled, or none remain, one empty slot is appended.
            // Example: three filled slots, delete one, two filled remain, so an empty one is
            // added; with two filled plus one empty, deleting a filled one adds nothing.
            boolean isAllImageFilled = true;
            for(int i = 0; i < photoContainer.getChildCount(); i ++){
                View view = photoContainer.getChildAt(i);

                if(view.findViewById(R.id.image_delete).getVisibility() != View.VISIBLE){
                    isAllImageFilled = false;
                }
            }
            if(isAllImageFilled) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.include_order_image, null);
                view.findViewById(R.id.image_delete).setOnClickListener(this);
                view.findViewById(R.id.image_delete).setTag(view);
                view.findViewById(R.id.image).setOnClickListener(this);
                view.findViewById(R.id.image).setTag(view);
                photoContainer.addView(view);
            }
        } else if (id == R.id.image) {
            // Remembered until the crop result comes back in onActivityResult.
            pendingImageView = (ImageView) v;
            new ActionDialog(mContext, pickImageHandler).show();
        } else {
            // a history button: its tag holds the product name
            String text = v.getTag().toString();
            // Cursor goes to the end of the chosen name.
            productNameInput.setText(text);
            productNameInput.setSelection(text.length());
        }
    }

    /**
     * After the base class handles the camera permission result, the photo is taken.
     */
    @Override
    public void handleCamera(boolean success) {
        super.handleCamera(success);
        ImagePicker imagePicker = ImagePicker.createInstance(FreePurchaseInputProductNameActivity.this);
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // init is given the layout, and the view and data setup hooks run from there.
        init(R.layout.activity_free_purchase_input);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        logger.e("onActivityResult ------------------>");
        // Cancelled picks or crops return here and leave the slot as it was.
        if ( resultCode != Activity.RESULT_OK ) {
            logger.e("onActivityResult resultCode != RESULT_OK");
            return;
        }

        // 3023: picked from album, 3022: photo taken, 3021: photo cropped
        switch ( requestCode ) {
            // Gallery and camera results are both cropped, and the crop result comes back as 3021.
            case 3023:
                Uri uri = data.getData();
                ImagePicker imagePicker = ImagePicker.createInstance(FreePurchaseInputProductNameActivity.this);
                imagePicker.cropImage(uri);
                break;
            case 3022:
                imagePicker = ImagePicker.createInstance(FreePurchaseInputProductNameActivity.this);
                imagePicker.cropImage();
                break;
            case 3021:
                File tempFile = ImagePicker.createInstance(FreePurchaseInputProductNameActivity.this).getTempFile();
                String path = tempFile.getAbsolutePath();
                logger.d("ImagePicker path = " + path);
                imagePicker = ImagePicker.createInstance(FreePurchaseInputProductNameActivity.this);
                // Shows the cropped temp file in the slot that was tapped.
                imagePicker.processPhotoUpdate(tempFile, pendingImageView);

                File file = new File(path);
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    // The whole cropped file is read into memory and becomes the slot's tag below.
                    byte[] cache = new byte[(int)file.length()];
                    try {
                        fileInputStream.read(cache);
                    } finally {
                        fileInputStream.close();
                    }
                    // Checked before the current slot is marked filled. An empty slot is appended
                    // only when the current slot was empty and the container holds fewer than three.
                    if (photoContainer.getChildCount() < 3
                            && ((View)pendingImageView.getTag()).findViewById(R.id.image_delete).getVisibility() != View.VISIBLE) {
                        // Example: one empty slot, pick an image, count 1 < 3, so a second empty
                        // slot appears; on the third slot the count is 3 and none is added.
                        // Re-picking a filled slot only replaces its bytes.
                        View view1 = LayoutInflater.from(mContext).inflate(R.layout.include_order_image, null);
                        view1.findViewById(R.id.image_delete).setOnClickListener(this);
                        view1.findViewById(R.id.image_delete).setTag(view1);
                        view1.findViewById(R.id.image).setOnClickListener(this);
                        view1.findViewById(R.id.image).setTag(view1);
                        photoContainer.addView(view1);
                    }
                    ((View)pendingImageView.getTag()).setTag(cache);
                    ((View)pendingImageView.getTag()).findViewById(R.id.image_delete).setVisibility(View.VISIBLE);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // The slot is not marked filled if the file cannot be read.
                    UserManager.showToast("图片读取失败");
                } catch (IOException e) {
                    e.printStackTrace();
                    UserManager.showToast("图片读取失败");
                }
                break;
        }
    }
}
