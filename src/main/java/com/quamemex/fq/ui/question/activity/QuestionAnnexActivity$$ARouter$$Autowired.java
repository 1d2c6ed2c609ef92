/*
 * Copies the "questionAnnexList" and "courseId" extras of the launching intent into a
 * QuestionAnnexActivity after looking up ARouter's SerializationService; absent extras leave the
 * fields null.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;

import java.util.ArrayList;

public class QuestionAnnexActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionAnnexActivity substitute = (QuestionAnnexActivity)target;
    // The list extra must be a Serializable ArrayList; this cast does not check its element type.
    substitute.questionAnnexList = (java.util.ArrayList<QuestionAnnex>) substitute.getIntent().getSerializableExtra("questionAnnexList");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
  }
}
