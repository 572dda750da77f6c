/*
 * Lets a customer write a review text for an order, attach up to six photos, upload those photos
 * through OSSUtil and then submit the review with the resulting URLs. setupData reads the order
 * from the intent and builds the photo lists and picker config, while setupView wires six fixed
 * photo slots. Picker results land in photoCallback, which edits selectedPhotos and redraws the
 * slots through refreshPhotoGrid. Submitting starts a background thread that uploads each photo in
 * order and collects URLs in uploadedUrls; a failure posts message 1 to uploadHandler for a retry
 * dialog, while full success calls postBaskOrder. A response with action 9 closes the screen and
 * opens MainActivity.
 */
package com.fennetor.customer.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;

import cn.finalteam.galleryfinal.PhotoPreviewActivity;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.common.utils.OSSUtil;
import com.solreza.core.eventbus.EventBus;
import com.solreza.core.view.annotation.ViewInject;
import com.fennetor.customer.R;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.customer.utils.GlideImageLoader;
import com.fennetor.protocol.CsBaskOrderResponse;
import com.welrotra.datatype.commerce.Order;

import app.common.PrefsUtils;
import app.common.UserManager;
import app.common.DialogHelper;
import app.util.misc.VisibilityToggle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State is shared between the UI thread and the upload thread: selectedPhotos is read there, while
 * uploadedUrls is cleared and filled there and then read by postBaskOrder on that same thread.
 */
public class SubmitBaskOrderActivity extends ParentActivity {

    @ViewInject(R.id.input_content)
    public EditText contentInput;
    /**
     * Photos in slot order: entry i is shown in photoSlots[i] and removed by the delete button
     * tagged i. Created in initPhotoPicker, so it is null until setupData runs.
     */
    public ArrayList<PhotoInfo> selectedPhotos;
    public Order order;
    /**
     * Remote URLs in the same order as selectedPhotos; rebuilt from empty on every submit attempt
     * and emptied again on any upload failure.
     */
    public ArrayList<String> uploadedUrls;
    @ViewInject(R.id.word_count)
    public TextView wordCountView;

    @ViewInject(R.id.ll_slot_0)
    public View photoSlot0;
    @ViewInject(R.id.ll_slot_1)
    public View photoSlot1;
    @ViewInject(R.id.ll_slot_2)
    public View photoSlot2;
    @ViewInject(R.id.ll_slot_3)
    public View photoSlot3;
    @ViewInject(R.id.ll_slot_4)
    public View photoSlot4;
    @ViewInject(R.id.ll_slot_5)
    public View photoSlot5;
    /**
     * Slot views indexed 0 to 5, built in initPhotoSlots; photoContainerIds and deleteButtonIds
     * are parallel arrays, so entry i of each names the image and delete button inside
     * photoSlots[i].
     */
    public View[] photoSlots;
    public int[] photoContainerIds = {
            R.id.il_container_0,
            R.id.il_container_1,
            R.id.il_container_2,
            R.id.il_container_3,
            R.id.il_container_4,
            R.id.il_container_5
    };
    public int[] deleteButtonIds = {
            R.id.iv_delete_0,
            R.id.iv_delete_1,
            R.id.iv_delete_2,
            R.id.iv_delete_3,
            R.id.iv_delete_4,
            R.id.iv_delete_5,
    };
    /**
     * refreshPhotoGrid walks exactly this many slots and indexes photoSlots with each, so it
     * cannot exceed the six slot views; both gallery calls also pass it as the multi-select size.
     */
    public int maxPhotoCount = 6;

    /**
     * Created while the activity is built, so its messages run on the UI thread; the upload thread
     * posts what == 1 here to get a dialog shown. Any other what value is ignored.
     */
    public Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dismissLoading(0);
                AlertDialog.Builder builder = new AlertDialog.Builder(SubmitBaskOrderActivity.this);
                builder.setTitle("提示").setMessage("是不是网络出问题？图片上传失败了，再试试呗～")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retrying runs the whole submit again, which re-checks the text
                                // and re-uploads every photo from the first, not only the one that
                                // failed.
                                submitBaskOrder();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
            }
        }
    };

    public GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // 1001 is the multi-select gallery, opened with the current selection passed in, so
            // its result is taken as the complete new selection; 1000 is the camera, whose result
            // is added. A null list leaves both the selection and the grid unchanged.
            if (requestCode == 1001){
                // replaces the current selection
                if (resultList != null){
                    selectedPhotos.clear();
                    for (PhotoInfo item: resultList){
                        selectedPhotos.add(item);
                    }
                    refreshPhotoGrid();
                }
            } else {
                // appends to the current selection
                if (resultList != null){
                    for (PhotoInfo item: resultList){
                        selectedPhotos.add(item);
                    }
                    refreshPhotoGrid();
                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMessage) {
            // Picker failures only show the library's message; the selection is not touched.
            uiHelper.showMsg(errorMessage);
        }
    };

    @Override
    public void doError(int responseId, int actionType, String actionName) {
        super.doError(responseId, actionType, actionName);
        // After the parent's handling, the failing action's name is shown as the user message.
        uiHelper.showMsg(actionName);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The publish button goes through the same validation and upload path as the retry dialog.
        if (v.getId() == R.id.btn_submit){
            Log.e("TAG", "点击了发布");
            submitBaskOrder();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init(R.layout.activity_submit_bask_order);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the multi-select gallery under request code 1001 with selectedPhotos passed in, so
     * photoCallback replaces the selection with the result.
     */
    public void openCameraOnClick(View view) {
        GalleryFinal.openGalleryMuti(1001, maxPhotoCount, photoCallback, selectedPhotos);
    }

    /**
     * Opens the camera under request code 1000, so photoCallback appends its result.
     */
    public void openPhotoOnClick(View view) {
        GalleryFinal.openCamera(1000, photoCallback);
    }

    public final void showPhotoSourceDialog() {
        final ArrayList<String> items = new ArrayList();
        items.add("相册");
        items.add("拍照");
        DialogHelper.showListDialog(this, "选择图片", items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 runs openCamera, which opens the multi-select gallery, and item 1 runs
                // openGallery, which opens the camera; the range check drops any other which
                // value.
                if (which >= 0 && which < items.size()) {
                    switch(which) {
                        case 0:
                            SubmitBaskOrderActivity.this.openCamera();
                            break;
                        case 1:
                            SubmitBaskOrderActivity.this.openGallery();
                    }
                }

            }
        });
    }

    public final void openGallery() {
        GalleryFinal.openCamera(1000, this.photoCallback);
    }

    public final void openCamera() {
        GalleryFinal.openGalleryMuti(1001, this.maxPhotoCount, this.photoCallback, this.selectedPhotos);
    }

    /**
     * Expects the ORDER extra; order is later dereferenced for its id by postBaskOrder and
     * uploadImageToOss. A missing or empty hint preference falls back to an empty hint.
     */
    public void setupData() {
        super.setupData();
        this.order = (Order)this.getIntent().getSerializableExtra("ORDER");
        String hint = PrefsUtils.getStringPreference("KEY_BASK_ORDER_HINT");
        if (TextUtils.isEmpty(hint)) {
            hint = "";
        }

        this.contentInput.setHint(hint);
        this.contentInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable etext) {
                if (null != etext) {
                    // Counts the characters of the whole text after every edit, e.g. 12 characters
                    // shows 12/300; the text itself is not limited here.
                    int size = etext.toString().length();
                    SubmitBaskOrderActivity.this.wordCountView.setText(size + "/300");
                }

            }
        });
        // Creates selectedPhotos and uploadedUrls, which the slot handlers, picker callback and
        // submit thread all use without a null check.
        this.initPhotoPicker();
    }

    /**
     * Each slot ends in one of three states: filled for i below the photo count, an empty add slot
     * at exactly the photo count, or gone after that. With two photos, slots 0 and 1 are filled,
     * slot 2 is the add slot and slots 3 to 5 are gone; with six photos no add slot appears.
     */
    public final void refreshPhotoGrid() {
        for(int i = 0; i < this.maxPhotoCount; ++i) {
            if (i < this.selectedPhotos.size()) {
                this.photoSlots[i].setVisibility(View.VISIBLE);
                uiHelper.displayImage((ImageView)this.photoSlots[i].findViewById(this.photoContainerIds[i]), this.selectedPhotos.get(i).getPhotoPath());
                this.photoSlots[i].findViewById(this.photoContainerIds[i]).setVisibility(View.VISIBLE);
                this.photoSlots[i].findViewById(this.deleteButtonIds[i]).setVisibility(View.VISIBLE);
            } else if (i == this.selectedPhotos.size() && i < this.maxPhotoCount) {
                this.photoSlots[i].setVisibility(View.VISIBLE);
                ((ImageView)this.photoSlots[i].findViewById(this.photoContainerIds[i])).setImageDrawable(null);
                this.photoSlots[i].findViewById(this.photoContainerIds[i]).setVisibility(View.VISIBLE);
                // INVISIBLE hides the delete button but keeps its space in the layout, unlike
                // GONE.
                this.photoSlots[i].findViewById(this.deleteButtonIds[i]).setVisibility(View.INVISIBLE);
            } else {
                this.photoSlots[i].setVisibility(View.GONE);
            }
        }

    }

    public final void initPhotoSlots() {
        // This order defines slot indexes; the delete tags 0 to 5 must match it, because the
        // delete handler removes selectedPhotos at its tag.
        this.photoSlots = new View[]{this.photoSlot0, this.photoSlot1, this.photoSlot2, this.photoSlot3, this.photoSlot4, this.photoSlot5};
        this.photoSlot0.findViewById(R.id.iv_delete_0).setTag(Integer.valueOf(0));
        this.photoSlot1.findViewById(R.id.iv_delete_1).setTag(Integer.valueOf(1));
        this.photoSlot2.findViewById(R.id.iv_delete_2).setTag(Integer.valueOf(2));
        this.photoSlot3.findViewById(R.id.iv_delete_3).setTag(Integer.valueOf(3));
        this.photoSlot4.findViewById(R.id.iv_delete_4).setTag(Integer.valueOf(4));
        this.photoSlot5.findViewById(R.id.iv_delete_5).setTag(Integer.valueOf(5));
        for(int i = 0; i < this.photoSlots.length; ++i) {
            this.photoSlots[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The tapped slot's view id gives its index; with 2 photos, a tap on slot 1
                    // passes 2 >= 2 and previews photo 1, while a tap on slot 2 fails 2 >= 3 and
                    // opens the source dialog.
                    int index = -1;
                    switch(v.getId()) {
                        case R.id.ll_slot_0:
                            index = 0;
                            break;
                        case R.id.ll_slot_1:
                            index = 1;
                            break;
                        case R.id.ll_slot_2:
                            index = 2;
                            break;
                        case R.id.ll_slot_3:
                            index = 3;
                            break;
                        case R.id.ll_slot_4:
                            index = 4;
                            break;
                        case R.id.ll_slot_5:
                            index = 5;
                    }

                    if (SubmitBaskOrderActivity.this.selectedPhotos.size() >= index + 1) {
                        SubmitBaskOrderActivity.this.previewPhoto(index);
                    } else {
                        SubmitBaskOrderActivity.this.showPhotoSourceDialog();
                    }

                }
            });
            this.photoSlots[i].findViewById(this.deleteButtonIds[i]).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Unboxing to int makes remove take the index overload rather than
                    // remove(Object). With photos A, B, C, deleting tag 1 leaves A, C, and the
                    // redraw moves C into slot 1 and makes slot 2 the add slot.
                    int index = (Integer)v.getTag();
                    SubmitBaskOrderActivity.this.selectedPhotos.remove(index);
                    SubmitBaskOrderActivity.this.refreshPhotoGrid();
                }
            });
        }

    }

    /**
     * Hands the whole current list and the tapped index to the preview screen; the selection here
     * is not changed by previewing.
     */
    public final void previewPhoto(int currentIndex) {
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("photo_list", this.selectedPhotos);
        intent.putExtra("index", currentIndex);
        this.startActivity(intent);
    }

    public final void initPhotoPicker() {
        this.selectedPhotos = new ArrayList();
        this.uploadedUrls = new ArrayList();
        ThemeConfig theme = ThemeConfig.DEFAULT;
        cn.finalteam.galleryfinal.FunctionConfig.Builder functionBuilder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        // The list was created empty just above, so the multi-select size set here is 6 - 0 = 6.
        functionBuilder.setMutiSelectMaxSize(this.maxPhotoCount - this.selectedPhotos.size());
        functionBuilder.setEnableEdit(false);
        functionBuilder.setEnableRotate(false);
        functionBuilder.setRotateReplaceSource(false);
        functionBuilder.setEnableCrop(false);
        functionBuilder.setCropSquare(false);
        functionBuilder.setCropReplaceSource(false);
        functionBuilder.setForceCrop(false);
        functionBuilder.setForceCropEdit(false);
        functionBuilder.setEnableCamera(false);
        functionBuilder.setEnablePreview(true);
        functionBuilder.setSelected(this.selectedPhotos);
        cn.finalteam.galleryfinal.FunctionConfig base = functionBuilder.build();
        GlideImageLoader loader = new GlideImageLoader();
        VisibilityToggle toggle = new VisibilityToggle(false, true);
        cn.finalteam.galleryfinal.CoreConfig.Builder coreBuilder = new cn.finalteam.galleryfinal.CoreConfig.Builder(this, loader, theme);
        coreBuilder.setFunctionConfig(base);
        coreBuilder.setPauseOnScrollListener(toggle);
        coreBuilder.setNoAnimcation(false);
        // Registers this configuration with GalleryFinal globally; the open calls in this class
        // rely on it having run.
        GalleryFinal.init(coreBuilder.build());
    }

    public final void postBaskOrder() {
        Log.e("TAG", "提交晒单");
        // Runs on the upload thread; it needs a logged-in session, and uploadedUrls at this point
        // holds one URL per selected photo in slot order, or is empty when no photos were chosen.
        Integer customerId = UserManager.getSession().getUser().getAccountId();
        String content = this.contentInput.getText().toString();
        Long orderId = this.order.getId();
        permissionHelper.baskOrder(customerId, content, orderId, this.uploadedUrls);
    }

    public void setupResponse(int action, int responseId, HashMap dataHolder) {
        // Only action 9 is handled; the response is cast to CsBaskOrderResponse and none of its
        // fields are read.
        if (action == 9) {
            this.handleSubmitResponse((CsBaskOrderResponse)this.uiHelper.obtainResponse(dataHolder));
        }

    }

    public final void handleSubmitResponse(CsBaskOrderResponse response) {
        // Closes the loading shown by submitBaskOrder, then finishes this screen, opens
        // MainActivity with the go_to_my_bask_order flag set and sends event 110 to MainActivity
        // through the event bus.
        this.dismissLoading(0);
        this.uiHelper.showMsg("提交晒单成功");
        this.finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("go_to_my_bask_order", true);
        this.startActivity(intent);
        EventBus.createtInstance().sendEvent(MainActivity.class, 110, null);
    }

    public final void submitBaskOrder() {
        // Text is required but photos are optional: with none selected the upload loop is skipped
        // and the review is posted at once with an empty URL list.
        if (TextUtils.isEmpty(this.contentInput.getText().toString())) {
            this.uiHelper.showMsg("请填写晒单内容");
        } else {
            this.showLoading(0, "正在提交晒单～～～");
            Thread thread = new Thread() {
                public void run() {
                    // Starting empty keeps URLs from an earlier failed attempt out of this one.
                    uploadedUrls.clear();
                    for (int i = 0; i < selectedPhotos.size(); i++){
                        Log.e("TAG", "上传图片到ALI：" + selectedPhotos.get(i).getPhotoPath());
                        File file = new File(selectedPhotos.get(i).getPhotoPath());
                        FileInputStream inStream;
                        try {
                            inStream = new FileInputStream(file);
                            // Each file is read whole into memory, in one buffer sized by its
                            // length.
                            byte[] data = new byte[(int) file.length()];
                            inStream.read(data);
                            inStream.close();
                            //上传图片
                            String uploadedUrl = uploadImageToOss(data, i);
                            // An empty URL means the upload failed: the attempt stops, the partial
                            // list is cleared, the UI thread is told to offer a retry and
                            // postBaskOrder is never reached. The two catch blocks below take the
                            // same three steps for a missing or unreadable file.
                            if (TextUtils.isEmpty(uploadedUrl)) {
                                uploadedUrls.clear();
                                uploadHandler.sendEmptyMessage(1);
                                return;
                            } else {
                                uploadedUrls.add(uploadedUrl);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            uploadedUrls.clear();
                            uploadHandler.sendEmptyMessage(1);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            uploadedUrls.clear();
                            uploadHandler.sendEmptyMessage(1);
                            return;
                        }
                    }
                    // Reached only when every photo uploaded, so uploadedUrls has exactly one
                    // entry per selected photo.
                    postBaskOrder();
                }
            };
            thread.start();
        }
    }

    public final String uploadImageToOss(byte[] data, int index) {
        // The key joins order id, current milliseconds and the 1-based photo number, e.g. order 42
        // and index 0 give baskorder/42_<millis>_1_android.jpg.
        String objectKey = "baskorder/" + order.getId() + "_" + System.currentTimeMillis() + "_" + (index + 1) + "_android" + ".jpg";
        // Called only from the upload thread in this class, so this upload does not block the UI
        // thread.
        boolean isSuccess = OSSUtil.upload(data, objectKey, "SOCIAL");
        if (isSuccess) {
            // The public URL is a fixed host prefix plus the same object key; failure returns an
            // empty string, which the caller treats as an upload error.
            String url = "http://photos.example/" + objectKey;
            Log.e("TAG", "上传图片到ALI成功 url ＝" + url);
            return url;
        } else {
            Log.e("TAG", "上传图片到ALI失败");
            return "";
        }
    }

    public void setupView() {
        this.getSupportActionBar().hide();
        this.setupTitleBarWithText("晒单赚翻天", "发布", true);
        this.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Confirmation is asked only when text was entered; selected photos alone do not
                // trigger it.
                if (SubmitBaskOrderActivity.this.contentInput.getText().toString().length() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubmitBaskOrderActivity.this);
                    builder.setTitle("提示").setMessage("您确定要放弃当前编辑的内容吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SubmitBaskOrderActivity.this.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                } else {
                    SubmitBaskOrderActivity.this.finish();
                }

            }
        });
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any open keyboard and keeps it hidden on entry, with the window resizing when it
        // does appear.
        imm.hideSoftInputFromWindow(this.contentInput.getWindowToken(), 0);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run after the injected slot views exist, since it reads photoSlot0 to photoSlot5,
        // and before refreshPhotoGrid, which indexes photoSlots.
        this.initPhotoSlots();
    }

    /**
     * Sends nothing when the screen opens; the review request is made by postBaskOrder after the
     * uploads.
     */
    @Override
    public void sendRequest() {}

}
