// Stand-in for Luban (top.zibin.luban), the image compressor, in the 1.x API the app calls: a picture larger than
// ignoreBy KB is scaled down by powers of two to at most 1280 px and saved as JPEG in the cache folder, off the main
// thread; the listener is called on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Luban {

    private final Context mContext;
    private File mFile;
    private int mIgnoreBy = 100;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        mIgnoreBy = sizeKb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        mListener.onStart();
        new Thread(() -> {
            try {
                File result = compress();
                main.post(() -> mListener.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> mListener.onError(e));
            }
        }).start();
    }

    private File compress() throws Exception {
        if (mFile.length() <= mIgnoreBy * 1024L) {
            return mFile;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getPath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + mFile);
        }
        File out = new File(mContext.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        return out;
    }
}
