// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: saves the response body into a file,
// reporting the progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(mDestFileDir);
        dir.mkdirs();
        // OkGo names the file from the response when destFileName is null or empty; this stub
        // always uses destFileName as given.
        File file = new File(dir, mDestFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                Progress progress = new Progress();
                progress.fraction = total > 0 ? (float) done / total : 0;
                main.post(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
