/*
 * Copies the "sourceId" string extra from a MyBillsActivity's launch intent into its roomCode
 * field, keeping the current value when the intent has no extras or lacks that key; it first looks
 * up a SerializationService through ARouter.
 */
package com.qualelin.module.paycost.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyBillsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyBillsActivity substitute = (MyBillsActivity)target;
    substitute.roomCode = substitute.getIntent().getExtras() == null ? substitute.roomCode : substitute.getIntent().getExtras().getString("sourceId", substitute.roomCode);
  }
}
