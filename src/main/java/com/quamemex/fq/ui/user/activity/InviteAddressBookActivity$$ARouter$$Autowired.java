/*
 * Copies three intent extras into InviteAddressBookActivity's package-visible fields when ARouter
 * injects it: two strings and a serializable ShareParamBean.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.ShareParamBean;

public class InviteAddressBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException if inject is given any other object; missing extras
    // leave the fields null.
    InviteAddressBookActivity substitute = (InviteAddressBookActivity)target;
    substitute.templateStr = substitute.getIntent().getStringExtra("templateStr");
    substitute.templateCode = substitute.getIntent().getStringExtra("templateCode");
    substitute.shareParamBean = (ShareParamBean) substitute.getIntent().getSerializableExtra("shareParamBean");
  }
}
