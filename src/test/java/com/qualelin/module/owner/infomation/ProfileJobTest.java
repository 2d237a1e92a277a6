/*
 * Walks the profile page end to end. Name and email are edited through the change page, including
 * the input each one rejects. A gender is picked in the picker dialog and an avatar is uploaded
 * from the gallery. The test then returns to the personal centre and reopens the profile to see
 * the saved values. Pages are followed through Run.next, and results are handed back with
 * receiveResult, since nothing returns them on its own in these tests.
 */
package com.qualelin.module.owner.infomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.qualelin.Run;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.owner.infomation.view.ChangeNameOrEmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /** 我的资料: 改姓名(空的不收)、邮箱(格式不对不收)、性别、头像(相册选图上传); 存到服务端, 回到个人中心和再次打开都是新的 */
    @Test
    public void nameEmailGenderAndAvatarAreSavedAndShownOnReturn() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        View avatar = Run.tab(main, "我的").findViewById(R.id.ivAvatar);
        avatar.performClick();
        Activity profile = Run.next();
        assertEquals("林悦", text(profile, R.id.tvNameValue));
        // The login number 13800000000 is shown with its middle four digits hidden, as
        // 138****0000.
        assertEquals("138****0000", text(profile, R.id.tvChangeTelValue));
        assertEquals("女", text(profile, R.id.tvGenderValue));

        // An empty name and the email "linyue@" each get an error toast and leave the change page
        // open; the valid values close it and update the labels.
        change(profile, R.id.tvNameKey, "", "请输入姓名");
        change(profile, R.id.tvNameKey, "林悦然", "修改成功");
        change(profile, R.id.tvEmailKey, "linyue@", "请输入正确的邮箱");
        change(profile, R.id.tvEmailKey, "yueran@example.com", "修改成功");
        assertEquals("林悦然", text(profile, R.id.tvNameValue));
        assertEquals("yueran@example.com", text(profile, R.id.tvEmailValue));

        profile.findViewById(R.id.tvGenderKey).performClick();
        // The gender picker is reached by position. The dialog content's first child holds a
        // button row at index 0 and the NumberPicker row at index 1. Value 0 is expected to show
        // "男", and the view at index 2 of the button row is clicked to confirm.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        Run.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("男", text(profile, R.id.tvGenderValue));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.clvAvatar).performClick();
        Run.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Run.settle();
        // A blank 64x64 PNG in the cache dir is fed back as the gallery pick, and the upload
        // follows once the result arrives.
        File photo = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Run.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // 回到个人中心: 新名字; 再打开我的资料: 服务端存的新资料, 头像是上传的那张
        profile.finish();
        // Pause and resume are driven through the framework's hidden methods so the main activity
        // runs its resume handling as after a back press; the new name is expected afterwards.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume", from(boolean.class, false), from(String.class, "back"));
        Run.settle();
        assertTrue(Run.texts(main).contains("林悦然"));
        avatar.performClick();
        Activity again = Run.next();
        assertEquals("林悦然 男 yueran@example.com", text(again, R.id.tvNameValue) + " " + text(again, R.id.tvGenderValue) + " " + text(again, R.id.tvEmailValue));
        // 资料页把服务端的资料存进本地用户: 头像是上传到服务端的图片
        assertTrue(SharedPreUtils.get("User", UserEntity.class).getAvatarUrl().matches("http://127.0.0.1:\\d+/upload/up_1.jpg"));
    }

    /** 点一项打开修改页, 填入后点"完成": 有错时提示并留在修改页, 成功时带结果回到我的资料 */
    private static void change(Activity profile, int key, String value, String toast) throws Exception {
        profile.findViewById(key).performClick();
        // peek leaves the request queued so Run.next still finds it, while the intent is kept for
        // returning the result.
        Intent request = shadowOf(profile).peekNextStartedActivityForResult().intent;
        Activity change = Run.next();
        assertTrue(change instanceof ChangeNameOrEmailActivity);
        ((EditText) change.findViewById(R.id.etContent)).setText(value);
        change.findViewById(R.id.tvMore).performClick();
        Run.settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A result is handed back only when the change page finished; on an error the page stays
        // open and the profile keeps its values.
        if (change.isFinishing()) {
            shadowOf(profile).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        }
    }

    /**
     * Reads a TextView's current text; the id must name a TextView or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
