/*
 * Gathers static helpers for gradient-coloured text, time strings and file downloads. setText
 * measures text with the view's own paint and hands that width to a PdLinearGradientFontSpan built
 * by getRadiusGradientSpan. The time helpers build a fresh SimpleDateFormat per call with the
 * default locale and time zone. The two that parse catch the exception and return 0 or an empty
 * string. download fetches a URL through PdApi into DM_TARGET_FOLDER and reports progress and
 * outcome to the caller's Handler.
 */
package com.qualelin.projectdelivery.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.TextView;

import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.ui.view.PdLinearGradientFontSpan;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PdUtils {

    private static final String TAG = "Utils";
    /**
     * Evaluated once when the class loads, from the external storage root, and ends with a
     * separator so a file name can be appended directly.
     */
    public static final String DM_TARGET_FOLDER = Environment.getExternalStorageDirectory() + File.separator + "ProjectDevelivery" + File.separator; //下载的目标文件夹


    /**
     * Looks up the platform's status_bar_height dimension by name; if no such identifier is found
     * the result stays 0.
     */
    private static Integer getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void setText(TextView textView, String text, int startColor, int endColor) {
        // Width is measured with the view's current paint, so text size and typeface must be set
        // before this call or the gradient width will not match the drawn text.
        int textPaintWidth = (int) textView.getPaint().measureText(text);
        Log.d(TAG, "textPaintWidth: " + textPaintWidth);
        textView.setText(getRadiusGradientSpan(text, startColor, endColor, textPaintWidth));
    }

    /**
     * 添加渐变色字体
     */
    public static SpannableStringBuilder getRadiusGradientSpan(String text, int startColor, int endColor, int widthRadius) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The span covers the whole text; EXCLUSIVE_EXCLUSIVE keeps text later inserted at either
        // end outside it.
        builder.setSpan(new PdLinearGradientFontSpan(startColor, endColor, widthRadius), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    //compare 比较两个时间的大小
    public static  int timeCompare(String timePattern,String time1,String time2 ) {
        int flag = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(timePattern);
        try {
            Date now = sdf.parse(time1);
            Date date = sdf.parse(time2);
            long l = date.getTime() - now.getTime();
            if(l < 0){
                flag = 1;

            }else if(l == 0){
                flag = 2;
            }else if(l > 0){
                flag = 3;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return flag;
    }

    public static String getTime(String timePattern) {
        SimpleDateFormat format = new SimpleDateFormat(timePattern);
        Date curDate = new Date(System.currentTimeMillis());
        return format.format(curDate);
    }

    //时间格式转换
    public static String reformateTime(String initTime, String InFormat, String outFormat) {
        String timeStr = "";
        try {
            SimpleDateFormat f0 = new SimpleDateFormat(InFormat);
            SimpleDateFormat f1 = new SimpleDateFormat(outFormat);
            Date d = f0.parse(initTime);
            timeStr = f1.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;

    }

    /**
     * 下载的方法
     *
     * @param url      下载的url
     * @param handler  回调的handler
     * @param fileName 文件名称
     * @throws IOException ioException
     */
    public static void download(String tag,String url,final Handler handler,String fileName) throws IOException {
        // Progress messages leave arg1 at the 0 that Message.obtain gives, the same value errors
        // use. The handler must therefore tell the two apart by the type of obj (Progress versus
        // Response), not by arg1.
        PdApi.get(url,null,tag).execute(new FileCallback(DM_TARGET_FOLDER, fileName) {

            @Override
            public void onSuccess(Response<File> response) {
                Message message = Message.obtain();
                message.obj = response;
                message.arg1 = 1;
                handler.sendMessage(message);
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                Message message = Message.obtain();
                message.obj = progress;
                handler.sendMessage(message);
            }
            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Message message = Message.obtain();
                message.obj = response;
                message.arg1 = 0;
                handler.sendMessage(message);

            }

        });
    }

    /**
     * Splits on / and takes the text before ? in the first segment containing one; if no segment
     * has a ?, the last segment is used. For files/app.apk?v=2 the third segment yields app.apk.
     */
    private static String getUrlFileName(String url) {
        String fileName = null;
        //按“/”分割url获取每个片段
        String[] strings = url.split("/");
        //遍历strings，查找包含“？”的部分
        for (String str : strings) {
            if (str.contains("?")) {
                //获取“？”的位置，用于截取有效文件名部分
                int index = str.indexOf("?");
                //判断是否能找到"?"
                if (index != -1) {
                    fileName = str.substring(0, index);
                }
                break;
            } else {
                //如果找不到“？”，则选择最后一个“/”右侧的字符串
                fileName = strings[strings.length - 1];
            }
        }
        return fileName;
    }

}
