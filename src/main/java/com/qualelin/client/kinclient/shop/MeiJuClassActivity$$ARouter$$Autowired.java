/*
 * When ARouter calls inject with a MeiJuClassActivity, looks up the SerializationService and
 * copies the intent's "busId" string extra into the activity's busId field.
 */
package com.qualelin.client.kinclient.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeiJuClassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other kind of object.
    MeiJuClassActivity substitute = (MeiJuClassActivity)target;
    substitute.busId = substitute.getIntent().getStringExtra("busId");
  }
}
