/*
 * Copies the "productId" string extra of a GroupDetailActivity's launch Intent into its productId
 * field whenever ARouter injects into that activity.
 */
package com.qualelin.client.kinclient.route;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupDetailActivity substitute = (GroupDetailActivity)target;
    // productId becomes null when the Intent carries no such extra.
    substitute.productId = substitute.getIntent().getStringExtra("productId");
  }
}
