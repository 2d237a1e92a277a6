package com.velbelia.tools.volley;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.qualelin.client.R;
import com.velbelia.tools.utils.LogUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.dialog.BaseConfirmDialog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class that turns volley request errors into user-facing messages.
 */
public class VolleyErrorHelper {
    private static final String TAG = "VolleyErrorHelper";

    /**
     * Returns appropriate message which is to be displayed to the user against the specified error object.
     *
     * @param error   cf {@link VolleyError}
     * @param context cf {@link Context}
     * @return appropriate message based on the type of error
     */
    public static String getMessage(Object error, Context context) {
        // Must be non-null, since it is dereferenced before any type check. With an AlertException
        // this method also shows a dialog, so the context must be able to host one.
        LogUtil.e(TAG, "error:" + error.toString());
        // Volley's TimeoutError is not a NetworkError subclass, so it needs its own check to get
        // the network message.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.error_network);
        } else if (isServerProblem(error)) {
            return handleServerError(error, context);
        } else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.error_network);
        } else if (isNoConnectionProblem(error)) {
            return context.getResources().getString(R.string.error_network);
        } else if (isLoginTimeOutProblem(error)) {
            return "登录超时，请重新登录！";
        } else if (isUnkonwStatusProblem(error)) {
            return ((UnkonwStatusException) error).getDescribe();
        } else if (isAlertProblem(error)) {
            // This is a side effect of getMessage: every caller that reaches this branch opens a
            // dialog, even if it only wants the text.
            BaseConfirmDialog dialog = new BaseConfirmDialog(context);
            dialog.setConfirmTitle("提示");
            dialog.setInfoGravity(Gravity.CENTER);
            dialog.setConfirmInfo((((AlertException) error).getDesc()));
            dialog.setSingleButton("知道了");
            // The dialog has a single button, and the click does nothing beyond what the dialog
            // itself does.
            dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onBaseConfirmClick(boolean isConfirmed) {

                }
            });
            dialog.show();
            // Returns the same description shown in the dialog, so a caller that toasts the result
            // shows it twice.
            return ((AlertException) error).getDesc();
        }  else {
            return context.getResources().getString(R.string.error_network);
        }
    }

    /**
     * Method to handle all volley request errors.
     *
     * @param error cf {@link VolleyError}
     */
    public static void handleError(VolleyError error, Activity context) {
        LogUtil.e(TAG, error.toString());
        if (isOldVersionProblem(error)) {
            // no toast for old version errors
        } else if (isUnkonwStatusProblem(error)) {
            // The exception's own description is shown as a toast.
            ToastUtil.showToast(context, getMessage(error, context));
        } else if (isLoginTimeOutProblem(error)) {
            // no toast for login time out errors
        } else if (isAlertProblem(error)) {
            // shows the alert dialog
            getMessage(error, context);
        } else {
            ToastUtil.showToast(context, getMessage(error, context));
        }
    }

    /**
     * Same as handleError, but 420 and 500 responses show the server's "message" field. Any
     * exception is swallowed, so the caller never sees a failure from here.
     */
    public static void handleErrorOrder(VolleyError error, Activity context) {
        try {
            LogUtil.e(TAG, error.toString());
            if (isOldVersionProblem(error)) {
                // no toast for old version errors
            } else if (isUnkonwStatusProblem(error)) {
                ToastUtil.showToast(context, getMessage(error, context));
            } else if (isLoginTimeOutProblem(error)) {
                // no toast for login time out errors
            } else if (isAlertProblem(error)) {
                // shows the alert dialog
                getMessage(error, context);
            } else {
                // The body is decoded as UTF-8 regardless of response headers. If "message" is
                // missing, getString throws and no toast is shown at all.
                if (error.networkResponse != null && error.networkResponse.statusCode == 420) {
                    try {
                        String str_error = new String(error.networkResponse.data, "UTF-8");
                        JSONObject json = new JSONObject(str_error);
                        ToastUtil.showToast(context, json.getString("message"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (error.networkResponse != null && error.networkResponse.statusCode == 500) {
                    try {
                        String str_error = new String(error.networkResponse.data, "UTF-8");
                        JSONObject json = new JSONObject(str_error);
                        ToastUtil.showToast(context, json.getString("message"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(context, getMessage(error, context));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to handle all volley request errors.
     *
     * @param error cf {@link VolleyError}
     */
    public static void handleError(VolleyError error, Activity context, String message) {
        LogUtil.e(TAG, error.toString());
        if (isOldVersionProblem(error)) {
            // no toast for old version errors
        } else if (isUnkonwStatusProblem(error)) {
            // The caller's text replaces the exception's description. An empty or null message
            // shows nothing.
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(context, message);
            }
        } else if (isLoginTimeOutProblem(error)) {
            // no toast for login time out errors
        } else {
            // AlertException is not special-cased here, so it both opens the dialog and toasts its
            // description.
            ToastUtil.showToast(context, getMessage(error, context));
        }
    }

    /**
     * Method to handle all volley request errors.
     *
     * @param error cf {@link VolleyError}
     */
    public static void handleError(VolleyError error, Activity context, int message) {
        LogUtil.e(TAG, error.toString());
        if (isOldVersionProblem(error)) {
            // no toast for old version errors
        } else if (isUnkonwStatusProblem(error)) {
            // The caller-supplied message replaces the exception's description for unknown-status
            // errors.
            ToastUtil.showToast(context, message);
        } else if (isLoginTimeOutProblem(error)) {
            // no toast for login time out errors
        } else {
            ToastUtil.showToast(context, getMessage(error, context));
        }
    }

    /**
     * Logs the error without showing anything to the user.
     *
     * @param error cf {@link VolleyError}
     */
    public static void handleErrorWithoutToast(VolleyError error, Activity context) {
        // Only logs. None of the branches produces user-visible output.
        LogUtil.e(TAG, error.toString());
        if (isOldVersionProblem(error)) {
            // nothing to do
        } else if (isLoginTimeOutProblem(error)) {
            // nothing to do
        }
    }

    /**
     * Determines whether the error is related to network
     *
     * @param error cf {@link VolleyError}
     * @return true if the error is network related else false
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError);
    }

    /**
     * Determines whether the error is a missing connection
     *
     * @param error cf {@link VolleyError}
     * @return true if there is no connection else false
     */
    private static boolean isNoConnectionProblem(Object error) {
        return (error instanceof NoConnectionError);
    }

    /**
     * Determines whether the error is related to login time out
     *
     * @param error cf {@link VolleyError}
     */
    public static boolean isLoginTimeOutProblem(Object error) {
        return (error instanceof LoginTimeOutException);
    }

    /**
     * Determines whether the error is an unknown status returned by the server
     *
     * @param error cf {@link VolleyError}
     */
    public static boolean isUnkonwStatusProblem(Object error) {
        return (error instanceof UnkonwStatusException);
    }

    /**
     * Determines whether the error is related to an old app version
     *
     * @param error cf {@link VolleyError}
     */
    public static boolean isOldVersionProblem(Object error) {
        return (error instanceof OldVersionException);
    }

    /**
     * Determines whether the error is related to AlertException
     *
     * @param error cf {@link VolleyError}
     */
    public static boolean isAlertProblem(Object error) {
        return (error instanceof AlertException);
    }


    /**
     * Determines whether the error is related to server
     *
     * @param error cf {@link VolleyError}
     * @return true if the error is server related else false
     */
    private static boolean isServerProblem(Object error) {
        // Both types are VolleyError subclasses, which handleServerError relies on when it casts.
        return (error instanceof ServerError || error instanceof AuthFailureError);
    }

    /**
     * Handles the server error, tries to determine whether to show a stock message or to
     * show a message retrieved from the server.
     *
     * @param err     cf {@link VolleyError}
     * @param context cf {@link Context}
     * @return appropriate message which is to be displayed to the user
     */
    private static String handleServerError(Object err, Context context) {
        // Only reached through isServerProblem, so the cast holds.
        VolleyError error = (VolleyError) err;
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            try {
                // This decode is only for logging. The charset comes from the response headers,
                // and Volley falls back to ISO-8859-1 when none is given.
                String str_error = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                LogUtil.e(TAG, "statusCode:" + response.statusCode + ", " + str_error);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Only these four codes try to read a server message. Every other code, including 500,
            // gets the generic text.
            switch (response.statusCode) {
                case 404:
                case 422:
                case 400:
                case 401:
                    try {
                        // server may return a body like { "message": "..." }
                        String str_error = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                        // optString yields an empty string when "message" is absent, which falls
                        // through to the generic text below.
                        String err_msg = new JSONObject(str_error).optString("message");
                        if (!TextUtils.isEmpty(err_msg)) {
                            return err_msg;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    return context.getResources().getString(R.string.error_network);

                default:
                    return context.getResources().getString(R.string.error_network);
            }
        } else {
            return context.getResources().getString(R.string.error_network);
        }
    }
}
