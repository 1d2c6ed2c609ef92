/*
 * Copies the "position" int extra and the "fromIM" boolean extra into MyOrderActivity; each keeps
 * the field's current value when its extra is absent.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderActivity substitute = (MyOrderActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.fromIM = substitute.getIntent().getBooleanExtra("fromIM", substitute.fromIM);
  }
}
