/*
 * Routes an incoming link: the URI in the launching intent is given to ARouter, which opens the
 * matching screen. This activity finishes only when ARouter reports arrival; if no route matches
 * the URI, onArrival is not called and the activity stays open.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class PdSchemeFilterActivity extends PdBaseActivity {

    private final String TAG = "SchemeFilterActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseScheme();
        Log.d(TAG, "---SchemeFilterActivity---");
    }

    private void parseScheme() {
        Log.d(TAG, "---parseScheme---");
        Intent intent = getIntent();
        Uri uri = intent.getData();
        ARouter.getInstance().build(uri).navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // Finishing on arrival takes this activity off the back stack, so pressing back
                // from the target screen does not return to it.
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
