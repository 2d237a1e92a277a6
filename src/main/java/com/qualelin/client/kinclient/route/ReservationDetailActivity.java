/*
 * Works as a pass-through route target: it reads productId from its Intent, opens
 * ProductDetailNewActivity for that product and then closes itself.
 */
package com.qualelin.client.kinclient.route;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.shop.ProductDetailNewActivity;

public class ReservationDetailActivity extends AppCompatActivity {
    @Autowired(name = "productId")
    String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        // Injection must come before the next call, or productId is still null when it is passed
        // on.
        ARouter.getInstance().inject(this);
        ProductDetailNewActivity.startAc(this, this.productId, 2);
        this.finish();
    }
}
