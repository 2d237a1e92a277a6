/*
 * Fills the fields of a RoomsActivity from the Intent that started it when ARouter's autowiring
 * calls inject with that activity as the target.
 */
package com.qualelin.module.myroom.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.MessageEntity;

public class RoomsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomsActivity substitute = (RoomsActivity)target;
    // The target must be a RoomsActivity. The "message" extra must hold a MessageEntity or
    // nothing, or the cast fails; when it is absent the field is left null.
    substitute.messageEntity = (MessageEntity) substitute.getIntent().getSerializableExtra("message");
  }
}
