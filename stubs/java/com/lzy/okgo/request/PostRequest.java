// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: a POST whose body is the JSON of
// upJson, else the params as a form (multipart when files are added).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private String mJson;
    private final List<MultipartBody.Part> mFiles = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        mJson = json;
        return this;
    }

    public PostRequest<T> params(String key, File file, String fileName) {
        // Every file is sent as application/octet-stream, whereas the library guesses the content
        // type from the file name.
        mFiles.add(MultipartBody.Part.createFormData(key, fileName,
                RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        RequestBody body;
        if (mJson != null) {
            body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mJson);
        } else if (!mFiles.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (MultipartBody.Part file : mFiles) {
                multipart.addPart(file);
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(mUrl).post(body);
    }
}
