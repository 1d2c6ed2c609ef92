/*
 * Reads the serializable extra named webViewBean from the launching Intent and casts it into
 * WebViewActivity's webViewBean field. A missing extra yields null, and an extra of another class
 * makes the cast throw.
 */
package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.WebViewBean;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.webViewBean = (WebViewBean) substitute.getIntent().getSerializableExtra("webViewBean");
  }
}
