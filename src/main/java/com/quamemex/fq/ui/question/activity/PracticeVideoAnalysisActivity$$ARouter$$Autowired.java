/*
 * Copies the launching intent's "questionVideoBean" extra into the activity's questionVideoBean
 * field after looking up ARouter's SerializationService; a missing extra leaves the field null.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.QuestionVideoBean;

public class PracticeVideoAnalysisActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a PracticeVideoAnalysisActivity fails this cast.
    PracticeVideoAnalysisActivity substitute = (PracticeVideoAnalysisActivity)target;
    substitute.questionVideoBean = (com.quamemex.fq.bean.QuestionVideoBean) substitute.getIntent().getSerializableExtra("questionVideoBean");
  }
}
