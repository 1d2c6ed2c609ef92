/*
 * Lets ARouter fill InviteLinkActivity's shareParamBean field from the serializable extra of the
 * same name in the activity's intent; a missing extra leaves the field null.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.ShareParamBean;

public class InviteLinkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteLinkActivity substitute = (InviteLinkActivity)target;
    substitute.shareParamBean = (ShareParamBean) substitute.getIntent().getSerializableExtra("shareParamBean");
  }
}
