/*
 * Copies the two agreement extras of the launching Intent into SignNameActivity's fields when
 * ARouter injects it; the activity reads both through getAgreements.
 */
package com.quamemex.fq.ui.learn.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.AgreementListBean;

public class SignNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignNameActivity substitute = (SignNameActivity)target;
    // Each caller sends one of the two; the other stays null.
    substitute.agreement = (AgreementBean.Agreement) substitute.getIntent().getSerializableExtra("agreement");
    // Either extra may be missing: getAgreements skips a null field, and with both null submit
    // stops before anything is written or uploaded.
    substitute.agreementList = (AgreementListBean) substitute.getIntent().getSerializableExtra("agreementList");
  }
}
