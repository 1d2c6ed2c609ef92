/*
 * Lets ARouter copy the templateStr and templateCode string extras and the serializable
 * shareParamBean extra from the intent into InvitePhoneNumberActivity's fields.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.ShareParamBean;

public class InvitePhoneNumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Each missing extra leaves its field null, and passing any object other than that activity
    // fails the cast.
    InvitePhoneNumberActivity substitute = (InvitePhoneNumberActivity)target;
    substitute.templateStr = substitute.getIntent().getStringExtra("templateStr");
    substitute.templateCode = substitute.getIntent().getStringExtra("templateCode");
    substitute.shareParamBean = (ShareParamBean) substitute.getIntent().getSerializableExtra("shareParamBean");
  }
}
