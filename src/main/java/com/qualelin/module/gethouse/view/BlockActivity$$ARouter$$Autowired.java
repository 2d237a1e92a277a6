/*
 * Fills BlockActivity's isOnly field from the "isOnly" boolean intent extra, and keeps the field's
 * current value when the extra is absent. The object passed to inject must be a BlockActivity, or
 * the cast throws.
 */
package com.qualelin.module.gethouse.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlockActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlockActivity substitute = (BlockActivity)target;
    substitute.isOnly = substitute.getIntent().getBooleanExtra("isOnly", substitute.isOnly);
  }
}
