/*
 * On injection, reads the "repairCode" string extra from the target EvaluationActvity's intent
 * into its repairCode field, keeping the field's current value when there is no extras bundle or
 * no such key.
 */
package com.qualelin.module.repairs.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluationActvity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationActvity substitute = (EvaluationActvity)target;
    substitute.repairCode = substitute.getIntent().getExtras() == null ? substitute.repairCode : substitute.getIntent().getExtras().getString("repairCode", substitute.repairCode);
  }
}
