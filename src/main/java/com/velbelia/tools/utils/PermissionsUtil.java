/*
 * Wraps Android runtime permission requests for activities and fragments, and ends each request
 * with one callback that reports the outcome. getPermissions or requestPermissions stores a
 * RequestInfo under its request code and asks the system only for the permissions still denied.
 * The host must forward its onRequestPermissionsResult and onActivityResult calls to the static
 * methods of the same names, which look up the pending entry. On a denial, a dialog either asks
 * again or, when force is set, sends the user to the app's settings page, where the grants are
 * re-read when the user returns. All state here is static, so every caller in the process shares
 * the pending requests, the custom labels and the dialog texts.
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
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * All members are static, so a request code identifies at most one pending request across every
 * activity and fragment that uses this class.
 */
public class PermissionsUtil {

    private static final String TAG = "PermissionsUtil";
    /**
     * Holds pending requests keyed by request code; an entry lives from requestPermissions until
     * requestResult removes it, and a result for a code with no entry is ignored.
     */
    private static SparseArray<RequestInfo> requests = new SparseArray<>();
    /**
     * Caller-supplied permission-to-label map, null until a Builder is first obtained; its labels
     * take precedence over DEFAULT_RATIONALES.
     */
    private static HashMap<String, String> rationales;
    /**
     * Title and button labels shared by both kinds of dialog; setRationalesTitle overrides them.
     */
    private static String rationaleTitle = "需要以下手机权限：";
    private static String rationaleCancel = "取消";
    private static String rationaleOk = "设置";
    /**
     * Fallback labels; the two storage permissions share one label, and the contains check in
     * getPermissionsRationale keeps that label from being listed twice.
     */
    private static HashMap<String, String> DEFAULT_RATIONALES = new HashMap<>();

    static {
        DEFAULT_RATIONALES.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储空间权限");
        DEFAULT_RATIONALES.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储空间权限");
        DEFAULT_RATIONALES.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限");
        DEFAULT_RATIONALES.put(Manifest.permission.CAMERA, "相机权限");
        DEFAULT_RATIONALES.put(Manifest.permission.RECORD_AUDIO, "录音权限");
        DEFAULT_RATIONALES.put(Manifest.permission.READ_CONTACTS, "通讯录权限");
        DEFAULT_RATIONALES.put(Manifest.permission.CALL_PHONE, "电话权限");
    }

    /**
     * The title is replaced even when it is null or empty, while an empty button label leaves the
     * current one in place.
     */
    public static void setRationalesTitle(String title, String okTitle, String cancelTitle) {
        rationaleTitle = title;
        if (!TextUtils.isEmpty(okTitle)) {
            rationaleOk = okTitle;
        }
        if (!TextUtils.isEmpty(cancelTitle)) {
            rationaleCancel = cancelTitle;
        }
    }

    /**
     * Clears any earlier custom labels, whereas getPermissionRationales keeps them. One of the two
     * must be called before Builder.addPermissionRationale, because that method writes into the
     * map without creating it.
     */
    public static Builder initPermissionRationales() {
        if (rationales == null) {
            rationales = new HashMap<>();
        } else {
            rationales.clear();
        }
        return new Builder();
    }

    public static Builder getPermissionRationales() {
        if (rationales == null) {
            rationales = new HashMap<>();
        }
        return new Builder();
    }

    /**
     * Returns true only if every permission is granted, so an empty array gives true. A
     * RuntimeException is logged and treated as not granted; this includes the
     * NullPointerException a null array raises.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        try {
            for (int i = 0; i < permissions.length; i++) {
                int permission = ActivityCompat.checkSelfPermission(context, permissions[i]);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * When everything is already held, the callback runs synchronously on the caller's thread with
     * result true, and no entry is stored.
     */
    public static void getPermissions(Fragment fragment, String[] permissions, int requestCode, boolean force,
                                      PermissionsResultCallback callback) {
        if (hasPermissions(fragment.getContext(), permissions)) {
            LogUtil.e(TAG, "hasPermissions: " + requestCode + ", " + Arrays.asList(permissions).toString());
            if (callback != null) {
                // 已经拥有权限
                callback.onPermissionGranted(requestCode, true, permissions);
            }
        } else {
            requestPermissions(fragment, permissions, requestCode, force, callback);
        }
    }

    public static void getPermissions(Activity activity, String[] permissions, int requestCode, boolean force,
                                      PermissionsResultCallback callback) {
        if (hasPermissions(activity, permissions)) {
            LogUtil.e(TAG, "hasPermissions: " + requestCode + ", " + Arrays.asList(permissions).toString());
            if (callback != null) {
                // 已经拥有权限
                callback.onPermissionGranted(requestCode, true, permissions);
            }
        } else {
            requestPermissions(activity, permissions, requestCode, force, callback);
        }
    }

    /**
     * checkPermissions collects only the denied permissions, and only those are sent to the
     * system. The stored RequestInfo keeps the full array, so a later success reports every
     * permission that was asked for.
     */
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode, boolean force,
                                          PermissionsResultCallback callback) {
        List<String> denieds = new ArrayList<>();
        if (checkPermissions(fragment.getContext(), permissions, denieds)) {
            // 已经拥有权限
            if (callback != null) {
                callback.onPermissionGranted(requestCode, true, permissions);
            }
        } else {
            // The entry is registered before the system prompt is launched so that
            // onRequestPermissionsResult can find it by code.
            RequestInfo request = new RequestInfo();
            request.fragment = fragment;
            request.permissions = permissions;
            request.force = force;
            request.callback = callback;
            request.requestCode = requestCode;
            request.again = false;
            // SparseArray.append replaces an existing entry with the same key, so a second request
            // with the same code made before the first finishes overwrites it.
            requests.append(requestCode, request);
            LogUtil.e(TAG, "Fragment requestPermissions: " + requestCode + ", " + denieds.toString());
            // The result arrives at the fragment's own onRequestPermissionsResult, which must pass
            // it to this class.
            fragment.requestPermissions((String[]) denieds.toArray(new String[denieds.size()]), requestCode);
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, boolean force,
                                          PermissionsResultCallback callback) {
        List<String> denieds = new ArrayList<>();
        if (checkPermissions(activity, permissions, denieds)) {
            // 已经拥有权限
            if (callback != null) {
                callback.onPermissionGranted(requestCode, true, permissions);
            }
        } else {
            RequestInfo request = new RequestInfo();
            request.activity = activity;
            request.permissions = permissions;
            request.force = force;
            request.callback = callback;
            request.requestCode = requestCode;
            request.again = false;
            requests.append(requestCode, request);
            LogUtil.e(TAG, "Activity requestPermissions: " + requestCode + ", " + denieds.toString());
            // The result arrives at the activity's onRequestPermissionsResult, which must pass it
            // to this class.
            ActivityCompat.requestPermissions(activity, (String[]) denieds.toArray(new String[denieds.size()]), requestCode);
        }
    }

    /**
     * The branches are checked in order: an empty result fails with the full list; all granted
     * succeeds; a second attempt fails with the still-denied permissions; otherwise the denial
     * dialog is shown for the denied subset. For example, if CAMERA and RECORD_AUDIO are requested
     * and only the audio permission is refused, denieds holds just RECORD_AUDIO, and the dialog
     * lists only its label.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requests == null) {
            return;
        }
        RequestInfo request = requests.get(requestCode);
        if (request == null) {
            return;
        }
        List<String> denieds = new ArrayList<>();
        if (grantResults == null || grantResults.length == 0) {
            // 请求被中断，按未授权处理
            requestResult(requestCode, false, request.permissions, request.callback);
        } else if (permissionsResult(permissions, grantResults, denieds)) {
            // 已经拥有权限，正常回调
            requestResult(requestCode, true, request.permissions, request.callback);
        } else if (request.again) {
            // 请求权限再次回调，没有权限处理
            requestResult(requestCode, false, (String[]) denieds.toArray(new String[denieds
                .size()]), request.callback);
        } else if (request.activity != null) {
            // 没有权限处理，也不是再次回调
            shouldShowRationale(request.activity, (String[]) denieds.toArray(new String[denieds
                .size()]), request);
        } else if (request.fragment != null) {
            // This branch is reached only by fragment requests, because an entry stores either an
            // activity or a fragment.
            shouldShowRationale(request.fragment, (String[]) denieds.toArray(new String[denieds
                .size()]), request);
        } else {
            // No host is stored, so the denied subset is reported as failed without showing a
            // dialog.
            requestResult(requestCode, false, (String[]) denieds.toArray(new String[denieds.size()]), request.callback);
        }
    }

    /**
     * resultCode and data are ignored; the grants of every originally requested permission are
     * read again instead. Any activity result whose code matches a pending entry completes that
     * entry, not only a return from the settings screen.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requests == null) {
            return;
        }
        RequestInfo request = requests.get(requestCode);
        if (request == null) {
            return;
        }
        Context context;
        if (request.activity != null) {
            context = request.activity;
        } else if (request.fragment != null) {
            context = request.fragment.getContext();
        } else {
            // With no host to check against, the request fails with its full list and the entry is
            // removed.
            requestResult(requestCode, false, request.permissions, request.callback);
            return;
        }
        List<String> denieds = new ArrayList<>();
        boolean result = checkPermissions(context, request.permissions, denieds);
        LogUtil.e(TAG, "onActivityResult: " + requestCode + ", " + result);
        if (result) {
            requestResult(requestCode, true, request.permissions, request.callback);
        } else {
            requestResult(requestCode, false, (String[]) denieds.toArray(new String[denieds
                .size()]), request.callback);
        }
    }

    /**
     * Opens this package's details page in system settings. No result comes back from this
     * overload, so it never completes a pending request. Any exception, such as a missing settings
     * activity, is logged and swallowed.
     */
    public static void openPermissionsSetting(Context context) {
        LogUtil.e(TAG, "Context openPermissionsSetting...");
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the same page but for a result under the pending request's code, so the return passes
     * through onActivityResult and the grants are checked again.
     */
    public static void openPermissionsSetting(Activity activity, int requestCode) {
        LogUtil.e(TAG, "Activity openPermissionsSetting: " + requestCode);
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPermissionsSetting(Fragment fragment, int requestCode) {
        LogUtil.e(TAG, "Fragment openPermissionsSetting: " + requestCode);
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);
            intent.setData(uri);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if all permissions are granted, adding each denied one to a non-null
     * denieds list in input order. On a RuntimeException the list is reset to the whole input and
     * false is returned, so the caller then requests everything.
     */
    private static boolean checkPermissions(Context context, String[] permissions, List<String> denieds) {
        try {
            boolean request = true;
            for (int i = 0; i < permissions.length; i++) {
                boolean permission = ActivityCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED;
                if (!permission && denieds != null) {
                    denieds.add(permissions[i]);
                }
                request = request & permission;
                LogUtil.e(TAG, "checkSelfPermission: " + permissions[i] + ", " + permission);
            }
            return request;
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (denieds != null) {
                denieds.clear();
                denieds.addAll(Arrays.asList(permissions));
            }
            return false;
        }
    }

    /**
     * Treats grantResults and permissions as parallel arrays, as the system delivers them: index i
     * of one describes index i of the other.
     */
    private static boolean permissionsResult(String[] permissions, int[] grantResults, List<String> denieds) {
        boolean request = true;
        for (int i = 0; i < grantResults.length; i++) {
            boolean permission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!permission && denieds != null) {
                denieds.add(permissions[i]);
            }
            request = request & permission;
            LogUtil.e(TAG, "onRequestPermissionsResult: " + permissions[i] + ", " + permission);
        }
        return request;
    }

    /**
     * Combines the per-permission answers with AND, so it returns true only if the system allows a
     * rationale for every permission given, and true for an empty array. A single permission
     * without a rationale sends the caller to the settings or failure path.
     */
    private static boolean shouldShowRationale(Activity activity, String[] permissions) {
        boolean request = true;
        for (int i = 0; i < permissions.length; i++) {
            boolean result = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            request = request & result;
            LogUtil.e(TAG, "shouldShowRequestPermissionRationale: " + permissions[i] + ", " + result);
        }
        return request;
    }

    /**
     * Every request ends here. The entry is removed before the callback runs, so a callback that
     * starts a new request with the same code keeps its new entry.
     */
    private static void requestResult(int requestCode, boolean result, String[] permissions, PermissionsResultCallback callback) {
        if (requests != null) {
            requests.remove(requestCode);
        }
        LogUtil.e(TAG, "requestResult: " + requestCode + ", " + result + ", "
            + Arrays.asList(permissions).toString());
        if (callback != null) {
            callback.onPermissionGranted(requestCode, result, permissions);
        }
    }

    /**
     * Chooses between three outcomes: a dialog that asks again, a settings dialog when force is
     * set, or an immediate failure. It queries the rationale through fragment.getActivity() and
     * builds the dialog with the fragment's context.
     */
    private static void shouldShowRationale(final Fragment fragment, final String[]
        permissions, final RequestInfo request) {
        // Both dialogs are non-cancelable, so the request can only end through one of their two
        // buttons.
        if (shouldShowRationale(fragment.getActivity(), permissions)) {
            // 可以再次申请：提示后重新请求权限
            new AlertDialog.Builder(fragment.getContext()).setTitle(rationaleTitle).setMessage
                (getPermissionsRationale(permissions)).setPositiveButton(rationaleOk, new
                DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LogUtil.e(TAG, "Fragment requestPermissions again: " + request.requestCode + ", " + Arrays.asList(permissions).toString());
                    // Set before asking again so that the next result for this code fails instead
                    // of showing another dialog, which limits the user to one extra prompt.
                    request.again = true;
                    // Asks again only for the still-denied subset, and the entry stays registered
                    // under the same code.
                    fragment.requestPermissions(permissions, request.requestCode);
                }
            }).setNegativeButton(rationaleCancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestResult(request.requestCode, false, permissions, request
                        .callback);
                }
            }).setCancelable(false).create().show();
        } else if (request.force) {
            // 无法再次申请：引导到应用设置页
            new AlertDialog.Builder(fragment.getContext()).setTitle(rationaleTitle).setMessage
                (getPermissionsRationale(permissions)).setPositiveButton
                (rationaleOk,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry stays pending until the fragment's onActivityResult is passed
                        // to this class and the grants are checked again.
                        openPermissionsSetting(fragment, request.requestCode);
                    }
                }).setNegativeButton(rationaleCancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling ends the request with only the still-denied permissions.
                        requestResult(request.requestCode, false, permissions, request.callback);
                    }
                }).setCancelable(false).create().show();
        } else {
            // The system cannot ask again and force is off, so the denial is reported without
            // showing any dialog.
            requestResult(request.requestCode, false, permissions, request.callback);
        }
    }

    /**
     * Activity counterpart with the same three outcomes, querying the rationale and building the
     * dialogs from the activity itself.
     */
    private static void shouldShowRationale(final Activity activity, final String[]
        permissions, final RequestInfo request) {
        if (shouldShowRationale(activity, permissions)) {
            // 可以再次申请：提示后重新请求权限
            new AlertDialog.Builder(activity).setTitle(rationaleTitle).setMessage
                (getPermissionsRationale(permissions))
                .setPositiveButton(rationaleOk, new DialogInterface
                    .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtil.e(TAG, "Activity requestPermissions again: " + request.requestCode + ", " + Arrays.asList(permissions).toString());
                        // Marks the second attempt, so its result reaches the failure branch
                        // instead of another dialog.
                        request.again = true;
                        ActivityCompat.requestPermissions(activity, permissions, request
                            .requestCode);
                    }
                }).setNegativeButton(rationaleCancel, new
                DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestResult(request.requestCode, false, permissions, request
                        .callback);
                }
            }).setCancelable(false).create().show();
        } else if (request.force) {
            // 无法再次申请：引导到应用设置页
            new AlertDialog.Builder(activity).setTitle(rationaleTitle).setMessage
                (getPermissionsRationale(permissions))
                .setPositiveButton(rationaleOk,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The settings page is launched for a result from this activity, so
                            // its onActivityResult must be forwarded for the request to finish.
                            openPermissionsSetting(activity, request.requestCode);
                        }
                    }).setNegativeButton(rationaleCancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestResult(request.requestCode, false, permissions, request.callback);
                        }
                    }).setCancelable(false).create().show();
        } else {
            requestResult(request.requestCode, false, permissions, request.callback);
        }
    }

    /**
     * Builds the dialog message with one " • label" line per permission, using a non-empty custom
     * label or else the default. Permissions with no label are skipped, as is a label already in
     * the text: WRITE_ and READ_EXTERNAL_STORAGE give one storage line. A null or empty array
     * returns null.
     */
    private static String getPermissionsRationale(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return null;
        }
        StringBuilder rationale = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            String permission = null;
            if (rationales != null) {
                permission = rationales.get(permissions[i]);
            }
            if (TextUtils.isEmpty(permission)) {
                permission = DEFAULT_RATIONALES.get(permissions[i]);
            }
            if (TextUtils.isEmpty(permission) || rationale.toString().contains(permission)) {
                continue;
            }
            if (i > 0) {
                rationale.append("\n");
            }
            rationale.append(" • ").append(permission);
        }
        return rationale.toString();
    }

    public static class Builder {

        public Builder() {
        }

        /**
         * Writes straight into the shared static map; a later call for the same permission
         * replaces the earlier label.
         */
        public Builder addPermissionRationale(String permission, String rationale) {
            rationales.put(permission, rationale);
            return this;
        }
    }

    /**
     * Per-request state: the requestPermissions overloads set either activity or fragment, never
     * both. permissions keeps the full original list, and again marks the second attempt made from
     * the dialog.
     */
    private static class RequestInfo {
        private int requestCode;
        private Activity activity;
        private Fragment fragment;
        private PermissionsResultCallback callback;
        private String[] permissions;
        private boolean force;
        private boolean again;
    }

    /**
     * Called once per request: with true and the full requested array on success, or with false
     * and either the full array or the still-denied subset on failure.
     */
    public interface PermissionsResultCallback {
        void onPermissionGranted(int requestCode, boolean result, String[] permissions);
    }
}
