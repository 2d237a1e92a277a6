/*
 * Evaluates a product order and then a reservation order from their detail screens. The product
 * flow first submits an empty form to get the missing-text toast. It then attaches a photo by
 * answering the gallery request with a file URI to a freshly written PNG, sets the rating and
 * text, and submits. The stored comment must hold the score, the text and an uploaded image URL,
 * and the detail timeline then shows the evaluation. The reservation flow repeats these steps
 * without a photo.
 */
package com.qualelin.client.kinclient.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.Mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EvaluateJobTest {

    /** 评价待评价的订单: 没写评价被拒; 选一张照片, 打分, 写评价, 发布; 照片上传后评价带着它, 订单流转记"评价"; 预约订单同样可评价 */
    @Test
    public void evaluateAnOrder() throws Exception {
        Activity main = Mall.home();
        Activity orders = Mall.link(Mall.web(main), "cmkj://order.OrderListActivity?x=null");
        Activity detail = Mall.open(Mall.list(orders), "东北五常大米");
        detail.findViewById(R.id.btn_1).performClick();
        Activity evaluate = Run.next();
        Mall.click(evaluate.findViewById(R.id.btn_submit));
        assertEquals("请写下您的评价~", ShadowToast.getTextOfLatestToast());

        // Tapping the first picture slot opens a sheet, and its item 1 is the gallery choice.
        Mall.click(evaluate.findViewById(R.id.iv_pic1));
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.list_item);
        shadowOf(sheet).performItemClick(1); // 从相册选取
        // A 32x32 ARGB bitmap compressed to PNG in the cache dir gives the screen a decodable
        // image file to upload.
        File photo = new File(evaluate.getCacheDir(), "rice.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the pending picker request with RESULT_OK and the file URI plays the gallery
        // app's reply.
        shadowOf(evaluate).receiveResult(shadowOf(evaluate).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ((RatingBar) evaluate.findViewById(R.id.rating_grade)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.et_desc)).setText("米粒饱满, 煮饭很香");
        Mall.click(evaluate.findViewById(R.id.btn_submit));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        String comments = Backend.table("mallComments");
        // The regex needs score 4 directly before the content, and an imgUrlList whose first URL
        // contains /upload/, so the photo was uploaded before the comment was posted.
        assertTrue(comments, comments.matches(".*\"commentScore\":\"4\",\"content\":\"米粒饱满, 煮饭很香\".*\"imgUrlList\":\\[\"http[^\"]*/upload/.*"));
        Mall.back(evaluate, detail);
        Mall.list(detail);
        assertTrue(Run.texts(detail).contains("用户已评价"));

        // 预约订单的评价(不带照片)
        orders = Mall.link(Mall.web(main), "cmkj://order.ReservationOrderListActivity?x=null");
        detail = Mall.open(Mall.list(orders), "未评价");
        detail.findViewById(R.id.btn_1).performClick();
        evaluate = Run.next();
        ((RatingBar) evaluate.findViewById(R.id.rating_grade)).setRating(5);
        ((EditText) evaluate.findViewById(R.id.et_desc)).setText("阿姨很准时");
        Mall.click(evaluate.findViewById(R.id.btn_submit));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The stored comment must show productId RS001 directly before score 5 and the content,
        // with the score kept as a string.
        assertTrue(Backend.table("mallComments").contains("\"productId\":\"RS001\",\"commentScore\":\"5\",\"content\":\"阿姨很准时\""));
    }
}
