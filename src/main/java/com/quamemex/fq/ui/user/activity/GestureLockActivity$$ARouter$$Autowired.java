/*
 * Sets GestureLockActivity's type field from the intent's "type" int extra. When the extra is
 * missing, the field keeps its current value, which is 0 by default.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GestureLockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GestureLockActivity substitute = (GestureLockActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
