/*
 * Fills a CrazyDetailActivity's productId from the "productId" string extra of its launch Intent
 * whenever ARouter runs injection on it.
 */
package com.qualelin.client.kinclient.route;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CrazyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything but a CrazyDetailActivity.
    CrazyDetailActivity substitute = (CrazyDetailActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("productId");
  }
}
