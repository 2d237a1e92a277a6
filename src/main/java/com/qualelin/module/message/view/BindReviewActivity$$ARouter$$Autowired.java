/*
 * Copies the "sourceId" string extra from the target activity's intent into its sourceId field. It
 * has to run before BindReviewActivity.initData reads that field.
 */
package com.qualelin.module.message.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindReviewActivity substitute = (BindReviewActivity)target;
    // If there are no extras, or the key is missing, the field keeps its current value instead of
    // becoming null.
    substitute.sourceId = substitute.getIntent().getExtras() == null ? substitute.sourceId : substitute.getIntent().getExtras().getString("sourceId", substitute.sourceId);
  }
}
