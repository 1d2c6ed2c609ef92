/*
 * Copies the "phone" and "smsCode" string extras into ModificationPassWordActivity, which become
 * null when absent. It also copies the "loginType" int extra, which keeps the field's current
 * value when absent.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModificationPassWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModificationPassWordActivity substitute = (ModificationPassWordActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.smsCode = substitute.getIntent().getStringExtra("smsCode");
    substitute.loginType = substitute.getIntent().getIntExtra("loginType", substitute.loginType);
  }
}
