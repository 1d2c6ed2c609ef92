/*
 * Lets ARouter fill InviteMessageTemplateActivity's fields from its intent: the int type, three
 * strings and a serializable ShareParamBean.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.ShareParamBean;

public class InviteMessageTemplateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteMessageTemplateActivity substitute = (InviteMessageTemplateActivity)target;
    // The field's current value serves as the default, so a missing type extra leaves it unchanged
    // (0 for a fresh activity); missing string or bean extras become null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phoneNumber");
    substitute.inviteName = substitute.getIntent().getStringExtra("inviteName");
    substitute.inviteNumber = substitute.getIntent().getStringExtra("inviteNumber");
    substitute.shareParamBean = (ShareParamBean) substitute.getIntent().getSerializableExtra("shareParamBean");
  }
}
