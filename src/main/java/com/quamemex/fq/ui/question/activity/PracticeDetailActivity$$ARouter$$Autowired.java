/*
 * Copies the launch intent's extras into a PracticeDetailActivity's fields, one per field name.
 * Each int and boolean read defaults to the field's current value, so a missing key keeps whatever
 * the field already held. The string and bean reads give null when their key is absent.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;

public class PracticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeDetailActivity substitute = (PracticeDetailActivity)target;
    substitute.catalogueBean = (QuestionCatalogueBean) substitute.getIntent().getSerializableExtra("catalogueBean");
    substitute.testPaperBean = (QuestionTestPaperBean) substitute.getIntent().getSerializableExtra("testPaperBean");
    // With no "fromIndex" extra, the field keeps its prior value instead of resetting to zero.
    substitute.fromIndex = substitute.getIntent().getIntExtra("fromIndex", substitute.fromIndex);
    substitute.askHistoryVersion = substitute.getIntent().getStringExtra("askHistoryVersion");
    substitute.questionTotalCount = substitute.getIntent().getIntExtra("questionTotalCount", substitute.questionTotalCount);
    substitute.historyId = substitute.getIntent().getStringExtra("historyId");
    // Without an "isError" extra, the flag keeps its prior value.
    substitute.isError = substitute.getIntent().getBooleanExtra("isError", substitute.isError);
    substitute.errorTestVersion = substitute.getIntent().getStringExtra("errorTestVersion");
    substitute.clickedQuestionId = substitute.getIntent().getStringExtra("clickedQuestionId");
  }
}
