/*
 * When the router calls inject, this copies the launch intent's productId and type extras into the
 * fields of a ProductDetailNewActivity.
 */
package com.qualelin.client.kinclient.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailNewActivity substitute = (ProductDetailNewActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("productId");
    // If the type extra is absent, the field keeps the value it already had, whereas productId
    // becomes null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
