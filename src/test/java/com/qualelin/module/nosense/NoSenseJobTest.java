/*
 * Drives silent-pass face registration end to end on Robolectric against the local backend. It
 * finds a resident with no face yet and takes the upload page through a gallery pick, crop and
 * submit. It then checks the stored face and the refreshed person list. Activity results are not
 * returned on their own here, so each request intent is captured when it starts. Its result is
 * then handed back by hand with receiveResult, in the order the real screens would return them.
 */
package com.qualelin.module.nosense;

import static com.qualelin.Run.child;
import static com.qualelin.Run.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.module.nosense.view.UploadPassageFaceActivity;
import com.qualelin.module.nosense.view.UploadSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFaceDetector.class)
public class NoSenseJobTest {

    /** 无感通行: 选一位未录入人脸的住户, 相册选图, 裁剪, 人脸检查, 上传, 提交, 成功页, 回到列表它已录入 */
    @Test
    public void registerAFaceForSilentPass() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        child(main.findViewById(com.qualelin.module.home.R.id.layoutFunctions1), "无感通行").performClick();
        Activity persons = Run.next();
        RecyclerView list = layout(persons.findViewById(R.id.recyclerview));
        View person = null;
        // Takes the first row whose upload-face area is visible, that is, a resident without a
        // face; the test needs at least one such row.
        for (int i = 0; person == null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ll_upload_facephoto).getVisibility() == View.VISIBLE) {
                person = list.getChildAt(i);
            }
        }
        // The name is kept so the same row can be found again by its text after the list reloads.
        String name = ((TextView) person.findViewById(R.id.tvName)).getText().toString();
        person.findViewById(R.id.layoutBtnImage).performClick();
        // The request from the person list is kept so its result can be delivered at the end,
        // which brings the list back.
        Intent open = shadowOf(persons).getNextStartedActivityForResult().intent;
        Activity upload = Run.next();
        assertTrue(upload instanceof UploadPassageFaceActivity);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        upload.findViewById(R.id.tvUploadPhoto).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File photo = new File(upload.getCacheDir(), "face.png");
        // The single red pixel at (32, 32) makes the picture more than one flat colour. Because 32
        // is a multiple of 4, ShadowFaceDetector's every-fourth-pixel scan at this size meets a
        // colour unlike pixel (0, 0) and reports one face.
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.setPixel(32, 32, 0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // No crop app runs, so the test writes the cropped JPEG itself to the file named in the
        // crop intent's "output" extra.
        Uri output = crop.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            face.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Run.settle();
        upload.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        // This request is kept so the success page's result code can be passed back to the upload
        // page.
        Intent done = shadowOf(upload).getNextStartedActivityForResult().intent;
        Activity success = Run.next();
        assertTrue(success instanceof UploadSuccessActivity);
        assertTrue(Backend.table("faces").contains("/img/face_1.jpg"));

        success.findViewById(R.id.tvSubmit).performClick();
        shadowOf(upload).receiveResult(done, shadowOf(success).getResultCode(), null);
        assertTrue(upload.isFinishing());
        shadowOf(persons).receiveResult(open, Activity.RESULT_CANCELED, null);
        Run.settle();
        // The registered resident's row, found by name, now hides its upload-face area.
        assertEquals(View.INVISIBLE, child(layout(list), name).findViewById(R.id.ll_upload_facephoto).getVisibility());
    }
}
