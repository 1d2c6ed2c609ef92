package com.quamemex.fq.ui.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Keeps the current type when the intent has no "type" int extra, so the field's default of 0
   * survives.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailActivity substitute = (MessageDetailActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
