/*
 * Copies the string extras "textFailedTitle" and "tvExplain" from a FailedActivity's launching
 * intent into its same-named fields. When the bundle is absent or a key is missing, the field
 * keeps its current value, which is also passed as the getString default.
 */
package com.qualelin.module.base.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FailedActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Looked up again on each inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FailedActivity substitute = (FailedActivity)target;
        substitute.textFailedTitle = substitute.getIntent().getExtras() == null ? substitute.textFailedTitle : substitute.getIntent().getExtras().getString("textFailedTitle", substitute.textFailedTitle);
        substitute.tvExplain = substitute.getIntent().getExtras() == null ? substitute.tvExplain : substitute.getIntent().getExtras().getString("tvExplain", substitute.tvExplain);
    }
}
