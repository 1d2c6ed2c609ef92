/*
 * Fills a PayActivity from its intent. The buyCarBean and buyCarListBean extras become null when
 * missing, and type keeps its current value when absent.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    // Each cast throws ClassCastException if a different Serializable type is stored under that
    // key.
    substitute.buyCarBean = (com.quamemex.fq.bean.BuyCarBean)substitute.getIntent().getSerializableExtra("buyCarBean");
    substitute.buyCarListBean = (com.quamemex.fq.bean.BuyCarListBean)substitute.getIntent().getSerializableExtra("buyCarListBean");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
