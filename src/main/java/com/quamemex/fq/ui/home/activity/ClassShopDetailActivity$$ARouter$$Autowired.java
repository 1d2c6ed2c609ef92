/*
 * Fills goodId and openDialogNow on ClassShopDetailActivity from the Intent extras of the same
 * names.
 */
package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target has to be a ClassShopDetailActivity, or the cast throws ClassCastException.
    ClassShopDetailActivity substitute = (ClassShopDetailActivity)target;
    // The current field value is the default, so openDialogNow stays false without the extra.
    substitute.openDialogNow = substitute.getIntent().getBooleanExtra("openDialogNow", substitute.openDialogNow);
    // goodId has no default, so it is null without the extra. The activity's getIntentData fills
    // goodId from the parameters bundle only when it is empty.
    substitute.goodId = substitute.getIntent().getStringExtra("goodId");
  }
}
