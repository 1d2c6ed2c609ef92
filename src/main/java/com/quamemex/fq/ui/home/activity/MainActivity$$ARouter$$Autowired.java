/*
 * Copies the serializable "geTuiBean" intent extra of a MainActivity into its package-visible
 * geTuiBean field when ARouter injects that activity.
 */
package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.GeTuiBean;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // A missing extra leaves geTuiBean null, which initView treats as no push to handle.
    substitute.geTuiBean = (GeTuiBean) substitute.getIntent().getSerializableExtra("geTuiBean");
  }
}
