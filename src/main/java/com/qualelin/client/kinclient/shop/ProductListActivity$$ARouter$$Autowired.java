/*
 * Fills a ProductListActivity's mBusId and titleId from Intent extras of the same names, and keeps
 * the current titleId when no such extra exists. It also looks up a SerializationService through
 * ARouter first.
 */
package com.qualelin.client.kinclient.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductListActivity substitute = (ProductListActivity)target;
    substitute.mBusId = substitute.getIntent().getStringExtra("mBusId");
    substitute.titleId = substitute.getIntent().getIntExtra("titleId", substitute.titleId);
  }
}
