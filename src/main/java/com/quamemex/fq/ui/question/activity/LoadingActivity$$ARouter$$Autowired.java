/*
 * Copies the launch intent's extras into a LoadingActivity's fields: two serializable beans and
 * four strings, each read under a key equal to the field name. Any extra missing from the intent
 * leaves its field null, because these getters return null for an absent key.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;

public class LoadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be a LoadingActivity; any other object throws
    // ClassCastException before any field is set.
    LoadingActivity substitute = (LoadingActivity)target;
    substitute.catalogueBean = (QuestionCatalogueBean) substitute.getIntent().getSerializableExtra("catalogueBean");
    substitute.testPaperBean = (QuestionTestPaperBean) substitute.getIntent().getSerializableExtra("testPaperBean");
    substitute.version = substitute.getIntent().getStringExtra("version");
    substitute.historyId = substitute.getIntent().getStringExtra("historyId");
    substitute.testVersion = substitute.getIntent().getStringExtra("testVersion");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
  }
}
