package com.fennetor.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.testing.Host;
import com.common.widget.CustomToast;
import com.taltalor.imagepicker.ImagePicker;

/** Feedback: a text and a picture (picked, cropped, uploaded through the OSS stand-in) are sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sendsTextWithAPictureAndRefusesAnEmptyText() throws IOException {
        Host.firstRun();
        FeedbackActivity feedback = (FeedbackActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        View done = feedback.findViewById(R.id.btnRight);
        assertEquals(Arrays.asList("返回", "意见反馈", "完成"), Host.texts(feedback.getWindow().getDecorView()));
        done.performClick();
        assertEquals("反馈内容不能为空", toastText());

        // the camera, refused by the user, takes no photo
        feedback.photoContainer.getChildAt(0).findViewById(com.common.R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.common.R.id.add_shop).performClick();
        for (int ask = 0; ask < 2; ask++) {
            Host.await(() -> true);
            ShadowActivity.PermissionsRequest asked = shadowOf(feedback).getLastRequestedPermission();
            int[] refused = new int[asked.requestedPermissions.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            feedback.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        }
        assertEquals(Manifest.permission.CAMERA, shadowOf(feedback).getLastRequestedPermission().requestedPermissions[0]);
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(feedback).getNextStartedActivityForResult()) != null) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        }

        // a picture: the slot offers camera or gallery; the gallery's pick is cropped into the picker's file
        feedback.photoContainer.getChildAt(0).findViewById(com.common.R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.common.R.id.add_cate).performClick();
        Host.await(() -> true);
        ShadowActivity shadow = shadowOf(feedback);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        File cropped = ImagePicker.createInstance(feedback).getTempFile();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(2, feedback.photoContainer.getChildCount());

        feedback.contentInput.setText("配送很快");
        done.performClick();
        Host.await(feedback::isFinishing);
        assertEquals("反馈成功", toastText());
        assertEquals(1, feedback.uploadedUrls.size());
        String name = feedback.uploadedUrls.get(0).substring("http://feedback.oss.example/".length());
        assertTrue(new File(System.getProperty("stub.oss.dir", System.getProperty("java.io.tmpdir") + "/stub-oss"), "lj-feedback/" + name).isFile());
    }

    private static String toastText() {
        return ((TextView) CustomToast.toast.getView().findViewById(com.common.R.id.text)).getText().toString();
    }
}
