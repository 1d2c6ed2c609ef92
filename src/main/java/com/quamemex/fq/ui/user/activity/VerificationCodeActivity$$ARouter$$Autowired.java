/*
 * Copies the phone and loginType extras into a VerificationCodeActivity. phone becomes null when
 * absent, and loginType keeps its current value, which is 0 unless already set.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerificationCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject gets any other kind of object.
    VerificationCodeActivity substitute = (VerificationCodeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.loginType = substitute.getIntent().getIntExtra("loginType", substitute.loginType);
  }
}
