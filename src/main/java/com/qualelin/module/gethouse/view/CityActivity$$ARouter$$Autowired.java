/*
 * Copies launch extras from a CityActivity's intent into its fields when ARouter injects it:
 * "fromeClass" as a string, and "isOnly" and "isFirst" as booleans. Any absent extra leaves the
 * field's existing value unchanged.
 */
package com.qualelin.module.gethouse.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CityActivity substitute = (CityActivity)target;
    // The bundle is checked for null first because getExtras can return null; getBooleanExtra
    // below needs no such check.
    substitute.mFromeClass = substitute.getIntent().getExtras() == null ? substitute.mFromeClass : substitute.getIntent().getExtras().getString("fromeClass", substitute.mFromeClass);
    substitute.isOnly = substitute.getIntent().getBooleanExtra("isOnly", substitute.isOnly);

    substitute.isFirst = substitute.getIntent().getBooleanExtra("isFirst", substitute.isFirst);
  }
}
