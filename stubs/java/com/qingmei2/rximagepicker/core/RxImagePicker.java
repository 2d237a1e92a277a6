// Stand-in for RxImagePicker 2.x (com.qingmei2.rximagepicker*), which no registry serves: makes a picker
// interface's methods work: @Camera takes a photo into the media store, @Gallery picks from the system gallery; the
// RxJava 3 Observable emits one Result per image and completes (without any when the user backs out).
package com.qingmei2.rximagepicker.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

import java.lang.reflect.Proxy;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class RxImagePicker {
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> pickerClass) {
        return (T) Proxy.newProxyInstance(pickerClass.getClassLoader(), new Class<?>[]{pickerClass},
                (proxy, method, args) -> {
                    FragmentActivity activity = (FragmentActivity) args[0];
                    boolean camera = method.isAnnotationPresent(Camera.class);
                    int max = args.length > 1 && args[1] instanceof ICustomPickerConfiguration
                            ? ((ICustomPickerConfiguration) args[1]).getMaxSelectable() : 1;
                    return Observable.<Result>create(emitter -> {
                        PickerFragment fragment = new PickerFragment();
                        fragment.mEmitter = emitter;
                        fragment.mCamera = camera;
                        fragment.mMaxSelectable = max;
                        activity.getSupportFragmentManager().beginTransaction()
                                .add(fragment, "RxImagePicker").commitNowAllowingStateLoss();
                    });
                });
    }

    /** 无界面的 Fragment：打开相机或相册，收结果 */
    public static class PickerFragment extends Fragment {
        ObservableEmitter<Result> mEmitter;
        boolean mCamera;
        int mMaxSelectable = 1;
        private Uri mCameraUri;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mEmitter == null) {
                // 界面重建后没有订阅者
                remove();
                return;
            }
            Intent intent;
            if (mCamera) {
                mCameraUri = requireContext().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
            }
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK) {
                if (mCameraUri != null) {
                    requireContext().getContentResolver().delete(mCameraUri, null, null);
                }
            } else if (mCamera) {
                mEmitter.onNext(new Result(mCameraUri));
            } else if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                // The system gallery lets the user pick any number of images, so the limit is
                // applied only here, when results are emitted; the library's own picker screen
                // enforces it while the user picks. For example, 5 images picked with
                // mMaxSelectable 3 emit the first 3.
                for (int i = 0; i < clip.getItemCount() && i < mMaxSelectable; i++) {
                    mEmitter.onNext(new Result(clip.getItemAt(i).getUri()));
                }
            } else if (data != null && data.getData() != null) {
                mEmitter.onNext(new Result(data.getData()));
            }
            mEmitter.onComplete();
            remove();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
