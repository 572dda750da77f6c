package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.fruit.R;

import app.net.request.RequestSender;

/**
 * Base of the screens that show their title in the support action bar. It adds to ParentActivity
 * the action-bar title, an optional right action (text or icon) shown as a menu action, the back
 * target, and the loading-dialog and permission hooks under the names these screens use.
 */
public class BaseActionBarActivity extends ParentActivity<JsonModel> {

    public static final int REQUEST_ALBUM = 3023;

    /**
     * Started before finishing when the action bar's back is pressed; null just finishes.
     */
    public Intent backIntent;

    public String rightText;
    public int rightIcon;
    public View.OnClickListener rightListener;
    /**
     * The right icon action's button; made in onCreate so screens can keep it and change its icon or
     * enabled state before the menu exists.
     */
    public ImageButton rightImageButton;

    /**
     * Request senders under the names these screens use. Made in init before the layout, so
     * setupView and sendRequest can already send; like ParentActivity's permissionHelper they
     * answer to this activity.
     */
    public RequestSender requestSender;
    public RequestSender requestHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rightImageButton = new ImageButton(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void init(int layoutResId) {
        requestSender = new RequestSender(this, this, this);
        requestHelper = requestSender;
        super.init(layoutResId);
    }

    public void setActionBarTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setPageTitle(String title) {
        setTitle(title);
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    public void updateTitle(String title) {
        setTitle(title);
    }

    /**
     * For screens with their own title bar in the layout (btnBack, tvTitle).
     */
    public void setupToolbar() {
        findViewById(R.id.btnBack).setOnClickListener(backClickListener);
    }

    public void setToolbarTitle(String title, boolean returnBack) {
        setupTitleOnly(title, returnBack);
    }

    public void setStatusBarColor() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color));
    }

    public void setBackIntent(Intent intent) {
        this.backIntent = intent;
    }

    /**
     * What the action bar's back does; screens with a web history override it.
     */
    public void handleBackPress() {
        if (backIntent != null) {
            startActivity(backIntent);
        }
        finish();
    }

    /**
     * Title in the action bar; can be called before init.
     */
    public void setupTitleOnly(String title) {
        setTitle(title);
    }

    public void setRightTextButton(String text, View.OnClickListener listener) {
        setRightAction(text, listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        setRightAction(text, listener);
    }

    public void setRightButton(int iconRes, View.OnClickListener listener) {
        setRightAction(iconRes, listener);
    }

    public void setRightImageButton(int iconRes, View.OnClickListener listener) {
        setRightAction(iconRes, listener);
    }

    public void setRightAction(String text, View.OnClickListener listener) {
        rightText = text;
        rightIcon = 0;
        rightListener = listener;
        invalidateOptionsMenu();
    }

    public void setRightAction(int iconRes, View.OnClickListener listener) {
        rightText = null;
        rightIcon = iconRes;
        rightListener = listener;
        rightImageButton.setImageResource(iconRes);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (rightListener != null) {
            View actionView;
            if (rightIcon != 0) {
                if (rightImageButton.getParent() != null) {
                    ((ViewGroup) rightImageButton.getParent()).removeView(rightImageButton);
                }
                actionView = rightImageButton;
            } else {
                TextView text = new TextView(this);
                text.setText(rightText);
                actionView = text;
            }
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            actionView.setPadding(padding, 0, padding, 0);
            actionView.setOnClickListener(rightListener);
            menu.add(rightText).setActionView(actionView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Loading dialog (the presenter's dialog; shows and hides are counted by the presenter).

    public void showLoading() {
        showLoadingDialog("");
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showProgress() {
        showLoadingDialog("");
    }

    public void showProgressDialog() {
        showLoadingDialog("");
    }

    public void showProgressBar() {
        showLoadingDialog("");
    }

    public void showLoadingMessage(String message) {
        showLoadingDialog(message);
    }

    public void showProgress(String message) {
        showLoadingDialog(message);
    }

    public void showProgressMessage(String message) {
        showLoadingDialog(message);
    }

    public void showLoading(String message, boolean cancelable) {
        showCancelableLoadingDialog(message, cancelable);
    }

    public void showProgress(String message, boolean cancelable) {
        showCancelableLoadingDialog(message, cancelable);
    }

    public void showProgressDialog(String message, boolean cancelable) {
        showCancelableLoadingDialog(message, cancelable);
    }

    public void showCancelableLoadingDialog(String message, boolean cancelable) {
        showLoadingDialog(message);
        if (presenter != null && presenter.dialog != null) {
            presenter.dialog.setCancelable(cancelable);
        }
    }

    public void hideLoading() {
        stopPresenter();
    }

    public void hideProgressDialog() {
        stopPresenter();
    }

    public void hideLoadingDialog() {
        stopPresenter();
    }

    public void hideProgress() {
        stopPresenter();
    }

    public void dismissLoading() {
        stopPresenter();
    }

    public void dismissLoadingDialog() {
        stopPresenter();
    }

    public void dismissProgress() {
        stopPresenter();
    }

    public void dismissProgressDialog() {
        stopPresenter();
    }

    public void dismissProgressBar() {
        stopPresenter();
    }

    /**
     * Hook for the purchase screens, called when a payment reports success.
     */
    public void onPaySuccess() {
    }

    // Permission hooks under this base's names; each receives true after a grant, false otherwise.

    @Override
    public void handleContacts(boolean authorized) {
        onContactsPermission(authorized);
    }

    @Override
    public void handleCamera(boolean authorized) {
        onCameraPermissionGranted(authorized);
    }

    @Override
    public void handleStorage(boolean authorized) {
        onGalleryPermissionGranted(authorized);
    }

    public void onContactsPermission(boolean granted) {
    }

    public void onCameraPermissionGranted(boolean granted) {
        onTakePhotoRequested(granted);
    }

    public void onGalleryPermissionGranted(boolean granted) {
        onAlbumRequested(granted);
    }

    public void onTakePhotoRequested(boolean openSuccess) {
    }

    public void onAlbumRequested(boolean openSuccess) {
    }

    /**
     * Asks for the camera permission; the answer arrives in onCameraPermissionGranted.
     */
    public void requestTakePhoto() {
        checkCameraPermission();
    }

    /**
     * Opens the gallery; the picked image comes back to onActivityResult with REQUEST_ALBUM.
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }
}
