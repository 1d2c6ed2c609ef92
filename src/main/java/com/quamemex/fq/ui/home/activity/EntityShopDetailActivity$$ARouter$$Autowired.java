/*
 * Sets EntityShopDetailActivity.goodId from the goodId string extra of the launching Intent.
 */
package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EntityShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EntityShopDetailActivity substitute = (EntityShopDetailActivity)target;
    // The field is null when the extra is absent; getIntentData fills goodId from the parameters
    // bundle only when it is empty.
    substitute.goodId = substitute.getIntent().getStringExtra("goodId");
  }
}
