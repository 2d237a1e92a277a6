// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), which no registry serves: asks Android for the
// permissions not yet granted (through a fragment without a view) and emits, on RxJava 3, whether all are granted.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissions {
    private final Context mContext;
    private final FragmentManager mFragmentManager;

    public RxPermissions(FragmentActivity activity) {
        mContext = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        mContext = fragment.requireContext();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            // A new fragment is added for each request that still lacks permissions and is removed
            // once the answer arrives (see remove below). The library instead keeps one retained
            // fragment in the manager and reuses it for every request.
            PermissionFragment fragment = new PermissionFragment();
            fragment.mEmitter = emitter;
            fragment.mPermissions = missing.toArray(new String[0]);
            mFragmentManager.beginTransaction().add(fragment, "RxPermissions").commitNowAllowingStateLoss();
        });
    }

    /** 无界面的 Fragment：申请权限，收结果 */
    public static class PermissionFragment extends Fragment {
        ObservableEmitter<Boolean> mEmitter;
        String[] mPermissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mEmitter == null) {
                // 界面重建后没有订阅者
                remove();
                return;
            }
            requestPermissions(mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length == mPermissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            mEmitter.onNext(granted);
            mEmitter.onComplete();
            remove();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
