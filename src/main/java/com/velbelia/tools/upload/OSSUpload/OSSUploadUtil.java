/*
 * Uploads bitmaps and local files to Alibaba OSS and reports each outcome to a listener under the
 * index the caller chose. init builds an OSSClient whose credential provider fetches STS
 * credentials with a blocking HTTP call, plus a bucket provider backed by getBucket. addUploadTask
 * queues a task and asks that provider for a valid bucket; when it answers, the whole queue is
 * drained into startUploadTask. startUploadTask starts an asynchronous put and keeps a running
 * count that isTaskFinished reads. init must run before addUploadTask, because mBucketProvider and
 * oss are only assigned there.
 */
package com.velbelia.tools.upload.OSSUpload;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.utils.ConvertUtil;
import com.velbelia.tools.utils.LogUtil;
import com.velbelia.tools.utils.MD5;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public class OSSUploadUtil {

    private static final String TAG = "OSSUpload";
    /**
     * Read once per instance from ConfigUtil; it is passed to the OSSClient in init and logged on
     * every upload.
     */
    private final String endpoint = ConfigUtil.OSS_ENDPOINT;

    /**
     * Written by the getOssUrl response and by every bucket callback, including with null;
     * startUploadTask reads it for the bucket name, key prefix and domain.
     */
    private OSSBucketBean mOssBucketBean;
    private OSSTokenBean mOssTokenBean;
    /**
     * Holds only the most recently started upload, so destroy can cancel that one and no earlier
     * ones.
     */
    private OSSAsyncTask task;
    private OSS oss;

    private UploadTask mUploadTask;
    /**
     * Raw queue of UploadTask objects, cast back on poll; tasks wait here until a bucket callback
     * drains it.
     */
    private ConcurrentLinkedQueue taskQueue = new ConcurrentLinkedQueue();
    /**
     * Incremented when an upload starts and decremented in either completion callback, so it
     * counts uploads still in flight.
     */
    private int taskCount = 0;

    /**
     * Asynchronous Volley fetch of bucket settings with param "1"; the result lands in
     * mOssBucketBean only when the response arrives.
     */
    public void getOssUrl() {
        mGetOSSUrlElement.setParams("1");
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mGetOSSUrlElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mOssBucketBean = mGetOSSUrlElement.parseResponse(response);
                    }
                }, new Response.ErrorListener(){
            // Errors are dropped, leaving mOssBucketBean as it was.
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * Same pattern for the STS token, stored in mOssTokenBean; upload requests are signed by the
     * OSSClient's credential provider, which calls getSTSToken.
     */
    public void getStsToken() {
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mGetSTSTokenElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mOssTokenBean = mGetSTSTokenElement.parseResponse(response);
                    }
                }, new Response.ErrorListener(){
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    public void init(Context context) {
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                LogUtil.e(TAG, "getFederationToken!!!!!!");
                // Returns null when the token fetch or parse fails, which the SDK then sees as no
                // credentials.
                return getSTSToken();
            }
        };

        mBucketProvider = new OSSBucketProvider() {
            @Override
            public OSSBucketBean getBucketBean() {
                LogUtil.e(TAG, "getBucketBean!!!!!!");
                return getBucket();
            }
        };

        // 创建OSSClient实例
        oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
    }

    /**
     * Performs a blocking GET and reads accessKeyId, accessKeySecret, securityToken and expiration
     * from the "data" object; any exception, such as a missing field or non-JSON text, yields
     * null.
     */
    private OSSFederationToken getSTSToken() {
        try {
            String url = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_GET_OSS_TOKEN, 2);
            Map<String, String> headers = ConfigUtil.getRequestHeaders(3);
            String text = HttpConnectionUtil.get(url, headers, null);
            LogUtil.e(TAG, "getSTSToken text received");

            JSONObject jsonObject = new JSONObject(text);
            jsonObject = jsonObject.getJSONObject("data");
            String accessKeyId = jsonObject.getString("accessKeyId");
            String accessKeySecret = jsonObject.getString("accessKeySecret");
            String securityToken = jsonObject.getString("securityToken");
            String expiration = jsonObject.getString("expiration");

            return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Blocking GET with isPub=1; the HTTP call sits outside the try, so only JSON parsing failures
     * are turned into a null result.
     */
    private OSSBucketBean getBucket() {
        OSSBucketBean ossBucketBean = null;
        String url = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_GET_OSS_CONFIG, 2);
        Map<String, String> headers = ConfigUtil.getRequestHeaders(3);
        Map<String, String> params = new HashMap<>();
        params.put("isPub", "1");
        String text = HttpConnectionUtil.get(url, headers, params);
        LogUtil.e(TAG, "getBucketBean: " + text);

        try {
            JSONObject jsonObject = new JSONObject(text);
            jsonObject = jsonObject.getJSONObject("data");
            ossBucketBean = new OSSBucketBean();
            ossBucketBean.setBucket(jsonObject.getString("bucket"));
            ossBucketBean.setKey(jsonObject.getString("key"));
            ossBucketBean.setLogUrl(jsonObject.getString("logUrl"));
            ossBucketBean.setDomain(jsonObject.getString("domain"));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return ossBucketBean;
    }

    /**
     * Nulling the listener first stops any later completion callback from reporting.
     */
    public void destroy() {
        mListener = null;
        VolleyUtil.getInstance().cancelPendingRequests(mGetOSSUrlElement);
        // Guards against destroy being called before init, when no provider exists yet.
        if (mBucketProvider != null) {
            mBucketProvider.destroy();
        }

        // Already finished tasks are left alone; a still-running one is cancelled.
        if (task != null && !task.isCompleted()) {
            task.cancel();
        }
        mUploadTask = null;
    }

    /**
     * A null bitmap is ignored without any callback.
     */
    public void addUploadTask(int index, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        mUploadTask = new UploadTask();
        mUploadTask.index = index;
        mUploadTask.bitmap = bitmap;
        // Type 0 marks a bitmap task, encoded to bytes at upload time.
        mUploadTask.type = 0;

        taskQueue.add(mUploadTask);
        // Each call requests a bucket, and each answer drains the entire queue, so one callback
        // may start tasks added by other calls while later callbacks find the queue empty.
        mBucketProvider.getValidBucketBean(new OSSBucketProvider.OnBucketListener() {
            @Override
            public void onBucketResult(OSSBucketBean ossBucketBean) {
                mOssBucketBean = ossBucketBean;
                while (!taskQueue.isEmpty()) {
                    UploadTask uploadTask = (UploadTask) taskQueue.poll();

                    if (mOssBucketBean != null) {
                        startUploadTask(uploadTask);
                    } else {
                        if (mListener != null) {
                            // rsp 2 means no bucket could be obtained; the task is dropped rather
                            // than requeued.
                            mListener.onOSSUploadFinished(uploadTask.index, 2, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * File variant of the bitmap overload; empty or null paths are ignored without a callback.
     */
    public void addUploadTask(int index, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        mUploadTask = new UploadTask();
        mUploadTask.index = index;
        mUploadTask.type = 1;
        mUploadTask.filePath = filePath;

        taskQueue.add(mUploadTask);
        // Same drain logic as the bitmap overload.
        mBucketProvider.getValidBucketBean(new OSSBucketProvider.OnBucketListener() {
            @Override
            public void onBucketResult(OSSBucketBean ossBucketBean) {
                mOssBucketBean = ossBucketBean;
                while (!taskQueue.isEmpty()) {
                    UploadTask uploadTask = (UploadTask)taskQueue.poll();

                    if (mOssBucketBean != null) {
                        startUploadTask(uploadTask);
                    } else {
                        if (mListener != null) {
                            mListener.onOSSUploadFinished(uploadTask.index, 2, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns silently on a null task, missing bucket, missing payload or unknown type, in which
     * case no listener callback ever fires for that index.
     */
    private void startUploadTask(final UploadTask uploadTask) {
        if (uploadTask == null || mOssBucketBean == null) {
            return;
        }

        LogUtil.e(TAG, "endpoint: " + endpoint);
        LogUtil.e(TAG, "bucket: " + mOssBucketBean.getBucket() + ", " + mOssBucketBean.getKey() + ", " + mOssBucketBean.getDomain());
        PutObjectRequest put = null;
        if (uploadTask.type == 0) {
            if (uploadTask.bitmap == null) {
                return;
            }
            UUID uuid = UUID.randomUUID();
            // Object key is the bucket key prefix, a slash, the MD5 of a random UUID and ".jpg",
            // e.g. prefix "img" gives "img/<md5>.jpg", so each bitmap gets a fresh name.
            uploadTask.key = mOssBucketBean.getKey() + "/" + MD5.getMD5(uuid.toString()) + ".jpg";
            LogUtil.e(TAG, "key: " + uploadTask.key + ", " + uuid.toString());

            put = new PutObjectRequest(mOssBucketBean.getBucket(), uploadTask.key,
                    ConvertUtil.bitmap2Bytes(uploadTask.bitmap));
            // index and domain travel with the request so the completion callback can report them
            // without looking up the task.
            put.setCallbackVars(new HashMap<String, String>() {
                {
                    this.put("index", "" + uploadTask.index);
                    this.put("domain", mOssBucketBean.getDomain());
                }
            });
        } else if (uploadTask.type == 1) {
            if (TextUtils.isEmpty(uploadTask.filePath)) {
                return;
            }
            File file = new File(uploadTask.filePath);
            // Uses only the file's name, so prefix "img" and path "/sdcard/a.png" give
            // "img/a.png"; two files with the same name map to the same key.
            uploadTask.key = mOssBucketBean.getKey() + "/" + file.getName();
            LogUtil.e(TAG, "key: " + uploadTask.key + ", " + uploadTask.filePath);
            put = new PutObjectRequest(mOssBucketBean.getBucket(), uploadTask.key, uploadTask.filePath);
            put.setCallbackVars(new HashMap<String, String>() {
                {
                    this.put("index", "" + uploadTask.index);
                    this.put("domain", mOssBucketBean.getDomain());
                }
            });
        }
        else {
            // Any type other than 0 or 1 never starts an upload.
            return;
        }

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.e(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Counted before the async call so isTaskFinished reports false as soon as an upload is
        // started.
        taskCount ++;
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.e(TAG, "UploadSuccess");
                LogUtil.e(TAG, result.getETag());
                LogUtil.e(TAG, result.getRequestId());
                LogUtil.e(TAG, "PutObjectRequest: " + request.getBucketName() + ", " + request.getObjectKey());
                String index = (String) request.getCallbackVars().get("index");
                String domain = (String) request.getCallbackVars().get("domain");
                String key = request.getObjectKey();
                // With domain "d" and key "img/a.png" the listener receives "d/img/a.png"; an
                // empty domain leaves the bare object key.
                if (!TextUtils.isEmpty(domain)) {
                    key = domain + "/" + request.getObjectKey();
                }
                LogUtil.e(TAG, "UploadTask: " + index + ", " + key);

                taskCount--;
                if (mListener != null) {
                    // rsp 0 is success; index is parsed back from the string stored in the
                    // callback vars.
                    mListener.onOSSUploadFinished(Integer.parseInt(index), 0, key);
                }
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // 请求异常处理
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                LogUtil.e(TAG, "UploadFailure");
                // The index is recovered the same way as on success so the caller can match the
                // failure to its task.
                String index = (String)request.getCallbackVars().get("index");
                LogUtil.e(TAG, "PutObjectRequest: " + request.getBucketName() + ", " + request.getObjectKey());
                LogUtil.e(TAG, "UploadTask: " + index + ", " + request.getObjectKey());

                taskCount--;
                if (mListener != null) {
                    // rsp 1 is an upload failure and carries no key.
                    mListener.onOSSUploadFinished(Integer.parseInt(index), 1, null);
                }
            }
        });
    }

    /**
     * rsp is 0 for success with the resulting key, 1 for upload failure and 2 when no bucket was
     * available; key is null unless rsp is 0.
     */
    public interface OSSUploadListener {
        void onOSSUploadFinished(int index, int rsp, String key);
    }

    private OSSUploadListener mListener;

    /**
     * The listener may be null; each report checks it, and destroy sets it to null.
     */
    public OSSUploadUtil(OSSUploadListener listener) {
        mListener = listener;
    }

    /**
     * One queued upload; index is echoed to the listener and key is filled in by startUploadTask.
     */
    private class UploadTask {
        private int index;
        private int type;// 0 bitmap;  1  filePath
        private String key;
        private Bitmap bitmap;
        private String filePath;
    }

    private OSSBucketProvider mBucketProvider;
    private GetOSSUrlElement mGetOSSUrlElement = new GetOSSUrlElement();
    private GetSTSTokenElement mGetSTSTokenElement = new GetSTSTokenElement();

    /**
     * Only started uploads are counted, so tasks still waiting in the queue for a bucket also
     * yield true.
     */
    public boolean isTaskFinished() {
        return taskCount == 0;
    }

}
