package com.qualelin.module.repairs.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.MessageEntity;

/**
 * Fills a DetailActivity's fields from the Intent that started it, as an ARouter ISyringe; inject
 * must be given a DetailActivity, or the cast throws ClassCastException.
 */
public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity) target;
    // Read from the "message" extra; null when that extra is absent.
    substitute.messageEntity = (MessageEntity) substitute.getIntent().getSerializableExtra("message");
    // sourceId keeps its current value when the Intent has no extras or no "sourceId" key.
    substitute.sourceId = substitute.getIntent().getExtras() == null ? substitute.sourceId : substitute.getIntent().getExtras().getString("sourceId", substitute.sourceId);
  }
}
