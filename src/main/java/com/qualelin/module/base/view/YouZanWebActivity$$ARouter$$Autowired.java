/*
 * Copies the "title" and "url" extras from the launching intent into a YouZanWebActivity's mTitle
 * and mUrl when the router injects it. If the intent has no extras bundle, or a key is absent, the
 * field keeps its current value.
 */
package com.qualelin.module.base.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YouZanWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
   public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YouZanWebActivity substitute = (YouZanWebActivity)target;
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("title", substitute.mTitle);
    substitute.mUrl = substitute.getIntent().getExtras() == null ? substitute.mUrl : substitute.getIntent().getExtras().getString("url", substitute.mUrl);
  }
}
