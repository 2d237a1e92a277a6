/*
 * Checks Android runtime permissions, asks for the missing ones through an Activity or a Fragment,
 * and handles the system's answer with dialogs and a jump to the app's settings page. A
 * requestPermissions call sorts the permissions into granted and denied. If all are granted, the
 * callback fires at once. Otherwise it either shows an explanation dialog first or asks the system
 * directly. When the system's result is passed to onRequestPermissionsResult, full success fires
 * the callback; any denial shows a dialog offering openPermissionsSetting, launched with the same
 * requestCode. The static rationaleStr is shared across all callers, and cancel buttons also fire
 * the callback with only the granted subset.
 */
package com.velbelia.tools.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检测工具类
 */

public class PermissionUtil {
    /**
     * Static, so it holds the rationale from the most recent Activity or Fragment request across
     * every caller, not per request.
     */
    private static String rationaleStr;

    /**
     * Receives the request code and only the permissions found granted. It also fires when the
     * user cancels a dialog, so the array can be shorter than what was requested, or empty.
     */
    public interface PermissionsResultCallback {
        void onPermissionGranted(int requestCode, String[] permissions);
    }

    /**
     * 权限检查
     *
     * @param context the context
     * @param perms   所有需要检查的权限
     * @return boolean
     */
    public static boolean hasPermissions(final @NonNull Context context, @NonNull String[] perms) {
        // Returns false at the first permission that is not granted. An empty array returns true
        // because the loop body never runs.
        try {
            for (int i = 0; i < perms.length; i++) {
                boolean pass = ActivityCompat.checkSelfPermission(context, perms[i]) == PackageManager.PERMISSION_GRANTED;
                    Log.e("PER", "checkSelfPermission: " + perms[i] + "," + pass);
                if (!pass) {
                    return false;
                }
            }
        } catch (RuntimeException e) {//检查权限异常时视为未授予
            // Swallowing the exception here means callers get false instead of a crash from the
            // check itself.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 权限请求
     *
     * @param activity     the activity
     * @param rationale    请求权限时弹窗的说明
     * @param requestCode  requestCode
     * @param permissions  所有需要检查的权限
     * @param checkCallBack the check call back
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, @NonNull String[] permissions, final PermissionsResultCallback checkCallBack) {
        // Each call overwrites the shared static field, whether or not a dialog is shown later.
        rationaleStr = rationale;

        // Starts true and is ANDed with each result, so one denial makes it false. With an empty
        // array it stays true, and the callback fires with an empty array.
        boolean calGranted = true;

        // Final because the dialog button listeners below capture these lists and read them after
        // this method has returned.
        final List<String> accepted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        // 检查各权限的授予情况
        try {
            boolean isGranted[] = new boolean[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                isGranted[i] = ActivityCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
                if (isGranted[i]) {
                    accepted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
                calGranted &= isGranted[i];
                Log.e("PER", "checkSelfPermission: " + permissions[i] + "," + isGranted[i]);
            }
        } catch (RuntimeException e) {//检查权限异常时跳转设置页
            e.printStackTrace();
            // Opens the app's details page with startActivityForResult, so the caller's
            // onActivityResult sees requestCode when the user returns. No callback is invoked on
            // this path.
            openPermissionsSetting(activity, requestCode);
            return;
        }
        if (calGranted) {
            Log.e("PER", "PERMISSION_GRANTED!");
            if (checkCallBack != null) {
                checkCallBack.onPermissionGranted(requestCode, accepted.toArray(new String[accepted.size()]));
            }
        } else {
            Log.e("PER", "PERMISSION_DENIED!");
            // The check runs over every requested permission, including ones already granted. A
            // single true is enough to show the explanation dialog first.
            boolean showRationale = false;
            for (int i = 0; i < permissions.length; i++) {
                // The platform returns true when the user denied this permission earlier without
                // choosing not to be asked again. It returns false on a first request and after a
                // permanent denial.
                boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                showRationale |= shouldShow;
                Log.e("PER", "shouldShowRequestPermissionRationale: " + permissions[i] + "," + shouldShow);
            }
            if (showRationale) {//需要提示
                Log.e("PER", "shouldShowRequestPermissionRationale true");
                // The message names only the denied permissions, as built by
                // getPermissionsRationale. setCancelable(false) stops back presses and outside
                // taps from dismissing it, so the user has to pick a button.
                new AlertDialog.Builder(activity)
                        .setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])))
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("PER", "show rationale OK");
                                // Only the denied subset is requested. The outcome arrives in the
                                // Activity's onRequestPermissionsResult, not through
                                // checkCallBack.
                                ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("PER", "show rationale Cancel");
                                if (checkCallBack != null) {
                                    // Cancelling still reports through onPermissionGranted with
                                    // only the permissions already granted. The receiver must
                                    // check which permissions are actually in the array.
                                    checkCallBack.onPermissionGranted(requestCode, accepted.toArray(new String[accepted.size()]));
                                }
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            } else {//无需提示
                Log.e("PER", "shouldShowRequestPermissionRationale false");
                // No explanation is due, so the system request goes out directly. After a
                // permanent denial the platform can report denial without showing any prompt, and
                // that result still reaches onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
            }
        }

    }

    /**
     * 权限请求
     *
     * @param fragment    the fragment
     * @param rationale   the rationale
     * @param requestCode the request code
     * @param permissions the perms
     * @param checkCallBack the check call back
     */
    public static void requestPermissions(final Fragment fragment, String rationale, final int requestCode, @NonNull String[] permissions, final PermissionsResultCallback checkCallBack) {
        // Mirrors the Activity overload. Checks and dialogs go through the host from
        // getActivity(), while the request and the settings launch go through the Fragment so that
        // results reach the Fragment's own callbacks.
        rationaleStr = rationale;

        boolean calGranted = true;
        final List<String> accepted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        // 检查各权限的授予情况
        try {
            boolean isGranted[] = new boolean[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                isGranted[i] = ActivityCompat.checkSelfPermission(fragment.getActivity(), permissions[i]) == PackageManager.PERMISSION_GRANTED;
                if (isGranted[i]) {
                    accepted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
                calGranted &= isGranted[i];
                Log.e("PER", "checkSelfPermission: " + permissions[i] + "," + isGranted[i]);
            }
        } catch (RuntimeException e) {//检查权限异常时跳转设置页
            e.printStackTrace();
            // The Fragment overload is used so that onActivityResult with requestCode is delivered
            // to this Fragment.
            openPermissionsSetting(fragment, requestCode);
            return;
        }

        if (calGranted) {
            Log.e("PER", "PERMISSION_GRANTED!");
            if (checkCallBack != null) {
                checkCallBack.onPermissionGranted(requestCode, accepted.toArray(new String[accepted.size()]));
            }
        } else {
            Log.e("PER", "PERMISSION_DENIED!");
            boolean showRationale = false;
            for (int i = 0; i < permissions.length; i++) {
                boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions[i]);
                showRationale |= shouldShow;
                Log.e("PER", "shouldShowRequestPermissionRationale: " + permissions[i] + "," + shouldShow);
            }
            if (showRationale) {//需要提示
                Log.e("PER", "shouldShowRequestPermissionRationale true");
                new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])))
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("PER", "show rationale OK");
                                // Fragment.requestPermissions delivers the result to the
                                // Fragment's onRequestPermissionsResult rather than the
                                // Activity's, unlike the ActivityCompat call in the Activity
                                // overload.
                                fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("PER", "show rationale Cancel");
                                if (checkCallBack != null) {
                                    checkCallBack.onPermissionGranted(requestCode, accepted.toArray(new String[accepted.size()]));
                                }
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            } else {//无需提示
                Log.e("PER", "shouldShowRequestPermissionRationale false");
                // Same direct request as the Activity overload, routed through the Fragment.
                fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
            }
        }
    }

    /**
     * 权限请求
     *
     * @param context       the context
     * @param message       请求权限时弹窗的说明
     * @param permissions   所有需要检查的权限
     * @param checkCallBack the check call back
     */
    public static void requestPermissions(final Context context, String message, @NonNull String[] permissions, final PermissionsResultCallback checkCallBack) {
        // Shows the caller's message as given and offers the settings page. It makes no permission
        // check or system request here. The 取消 button just dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("PER", "show setting OK");
                        // Uses the Context overload, which starts settings without a request code,
                        // so the caller gets no result when the user comes back.
                        openPermissionsSetting(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

     /**
     * 权限请求回调
     *
     * @param requestCode requestCode
     * @param perms       所有权限（已授予和未授予的）
     * @param grantResult 所有权限的授予结果
     * @param activity    the activity
     */
    public static void onRequestPermissionsResult(final int requestCode, @NonNull String[] perms, @NonNull int[] grantResult,  final Activity activity, final PermissionsResultCallback checkCallBack) {
        // perms and grantResult are parallel arrays from the platform callback: the loop walks
        // grantResult's length and indexes perms with the same i. Example: [CAMERA, RECORD_AUDIO]
        // with [GRANTED, DENIED] gives accepted [CAMERA] and denied [RECORD_AUDIO], and calGranted
        // becomes false. An empty grantResult, which the platform can deliver when a request is
        // interrupted, leaves calGranted true and fires the callback with an empty array.
        boolean calGranted = true;
        boolean isGranted[] = new boolean[grantResult.length];
        final List<String> accepted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResult.length; i++) {
            Log.e("PER", "onRequestPermissionsResult: " + perms[i] + ", " + grantResult[i]);
            isGranted[i] = grantResult[i] == PackageManager.PERMISSION_GRANTED;
            if (isGranted[i]) {
                accepted.add(perms[i]);
            } else {
                denied.add(perms[i]);
            }
            calGranted &= isGranted[i];
        }
        if (calGranted) {
            if (checkCallBack != null) {
                checkCallBack.onPermissionGranted(requestCode, accepted.toArray(new String[accepted.size()]));
            }
        } else {
            // Any denial, temporary or permanent, leads here. The dialog offers the settings page
            // rather than asking again, with a message built from the denied list, e.g.
            // "需要获取手机录音权限".
            new AlertDialog.Builder(activity)
                    .setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])))
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("PER", "show setting OK");
                            // Launched for result with the same requestCode, so the Activity's
                            // onActivityResult sees it when the user leaves settings.
                            // checkCallBack is not invoked on this path.
                            openPermissionsSetting(activity, requestCode);

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (checkCallBack != null) {
                                // As in the request step, cancelling hands the callback only the
                                // permissions granted in this result.
                                checkCallBack.onPermissionGranted(requestCode, accepted.toArray(new String[accepted.size()]));
                            }
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * 权限请求回调
     *
     * @param requestCode requestCode
     * @param permissions       所有权限（已授予和未授予的）
     * @param grantResult 所有权限的授予结果
     * @param fragment    the fragment
     */
    public static void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult,  final Fragment fragment, final PermissionsResultCallback checkCallBack) {
        // Same sorting and branching as the Activity version. Only the dialog host and the
        // settings launch differ, both going through the Fragment.
        boolean calGranted = true;
        boolean isGranted[] = new boolean[grantResult.length];
        final List<String> accepted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResult.length; i++) {
            Log.e("PER", "onRequestPermissionsResult: " + permissions[i] + ", " + grantResult[i]);
            isGranted[i] = grantResult[i] == PackageManager.PERMISSION_GRANTED;
            if (isGranted[i]) {
                accepted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
            calGranted &= isGranted[i];
        }
        if (calGranted) {
            if (checkCallBack != null) {
                checkCallBack.onPermissionGranted(requestCode, accepted.toArray(new String[accepted.size()]));
            }
        } else {
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])))
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("PER", "show setting OK");
                            // The Fragment overload makes the settings result return to this
                            // Fragment's onActivityResult.
                            openPermissionsSetting(fragment, requestCode);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (checkCallBack != null) {
                                checkCallBack.onPermissionGranted(requestCode, accepted.toArray(new String[accepted.size()]));
                            }
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * 跳转权限设置页
     *
     * @param context the context
     */
    public static void openPermissionsSetting(Context context) {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI built from this app's package
        // name opens the app's own details page in system settings, where the user can toggle
        // permissions.
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Log.e("PER", "getPackageName(): " + context.getPackageName());
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 跳转权限设置页
     *
     * @param activity    the activity
     * @param requestCode the request code
     */
    public static void openPermissionsSetting(Activity activity, int requestCode) {
        // Same intent as the Context version, but startActivityForResult hands requestCode back to
        // the Activity's onActivityResult once the user leaves settings.
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Log.e("PER", "getPackageName(): " + activity.getPackageName());
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转权限设置页
     *
     * @param fragment    the fragment
     * @param requestCode the request code
     */
    public static void openPermissionsSetting(Fragment fragment, int requestCode) {
        // Takes the package name from the host via getActivity(), but launches through the
        // Fragment so onActivityResult lands in the Fragment.
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Log.e("PER", "getPackageName(): " + fragment.getActivity().getPackageName());
        Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
        intent.setData(uri);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds dialog text from a fixed prefix plus one phrase per recognised permission, joined
     * with "、". It returns null for a null or empty array. Both location permissions map to one
     * phrase, and both storage permissions map to another. Example: [CAMERA, RECORD_AUDIO] gives
     * "需要获取手机" + "相机权限" + "、" + "录音权限".
     */
    private static String getPermissionsRationale(@NonNull String[] perms) {
        String rationale = null;
        if (perms == null || perms.length == 0) {
            return null;
        }
        int len = perms.length;

        rationale = "需要获取手机";
        for (int i = 0; i < len; i++) {
            if (i > 0) {
                rationale += "、";
            }
            // Comparisons use the Manifest constants with equals, so the permission strings must
            // match the framework names exactly.
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(perms[i]) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(perms[i])){
                rationale += "定位权限";
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perms[i]) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(perms[i])) {
                rationale += "存储空间权限";
            } else if (Manifest.permission.READ_PHONE_STATE.equals(perms[i])) {
                rationale += "访问手机信息权限";
            } else if (Manifest.permission.READ_CONTACTS.equals(perms[i])) {
                rationale += "访问通讯录权限";
            } else if (Manifest.permission.CAMERA.equals(perms[i])) {
                rationale += "相机权限";
            } else if (Manifest.permission.RECORD_AUDIO.equals(perms[i])) {
                rationale += "录音权限";
            }
        }

        return rationale;
    }
}
