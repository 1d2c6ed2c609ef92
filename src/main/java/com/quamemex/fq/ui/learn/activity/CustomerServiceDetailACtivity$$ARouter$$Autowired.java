/*
 * Copies the "id" string extra into CustomerServiceDetailACtivity when ARouter injects the
 * activity.
 */
package com.quamemex.fq.ui.learn.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerServiceDetailACtivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerServiceDetailACtivity substitute = (CustomerServiceDetailACtivity)target;
    // An absent extra gives null here, and the activity then passes "" to its fragment.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
