/*
 * Copies the "type" int extra from the launching Intent into MessageLoginActivity.type; when the
 * extra is absent, the field keeps its current value, 0 by default.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageLoginActivity substitute = (MessageLoginActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
