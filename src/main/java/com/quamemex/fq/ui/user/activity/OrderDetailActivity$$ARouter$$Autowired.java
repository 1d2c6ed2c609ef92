/*
 * Copies the orderNo and orderType intent extras into an OrderDetailActivity; orderType keeps its
 * current field value when that extra is absent.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // getStringExtra returns null when there is no orderNo extra, so that null overwrites any
    // earlier value.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
  }
}
