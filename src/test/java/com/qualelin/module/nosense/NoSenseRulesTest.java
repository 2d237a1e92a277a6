/*
 * Checks two rules of the silent-pass face flow. A resident who already has a face is first asked
 * whether to change it. A photo in which no face is found is refused at submit, and nothing is
 * stored. The photo is one flat grey, so ShadowFaceDetector finds no face in it.
 */
package com.qualelin.module.nosense;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.module.nosense.view.UploadPassageFaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFaceDetector.class)
public class NoSenseRulesTest {

    /** 已录入人脸的住户先问"更改人脸信息"; 换上的照片里没有人脸, 提交时要求重新上传, 不录入 */
    @Test
    public void aRegisteredPersonIsAskedFirstAndAFacelessPhotoIsRefused() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        ViewGroup icons = main.findViewById(com.qualelin.module.home.R.id.layoutFunctions1);
        icons.getChildAt(3).performClick();
        Activity persons = Run.next();
        RecyclerView list = persons.findViewById(R.id.recyclerview);
        // The list is measured and laid out by hand because a RecyclerView has no child rows until
        // a layout pass.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row whose upload-face area is not visible belongs to a resident with a registered
            // face; the first such row is opened.
            if (list.getChildAt(i).findViewById(R.id.ll_upload_facephoto).getVisibility() != View.VISIBLE) {
                list.getChildAt(i).findViewById(R.id.layoutBtnImage).performClick();
                break;
            }
        }
        // Choosing "更改人脸信息" in the dialog is what leads to the upload page for an already
        // registered resident.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更改人脸信息");
        Activity upload = Run.next();
        assertTrue(upload instanceof UploadPassageFaceActivity);

        upload.findViewById(R.id.tvUploadPhoto).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File photo = new File(upload.getCacheDir(), "wall.png");
        Bitmap wall = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Every pixel now equals pixel (0, 0), so the detector shadow returns 0 faces.
        wall.eraseColor(0xFFCCCCCC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            wall.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
            wall.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Run.settle();
        upload.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        ArrayList<View> found = new ArrayList<>();
        // The refusal is read from the latest dialog's text containing "不符合要求".
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "不符合要求", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        assertFalse(Backend.table("faces").contains("/img/face_1.jpg"));
    }

    /**
     * Clicks the first view under root whose text contains the given string; get(0) throws when
     * nothing matches, which fails the test.
     */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
