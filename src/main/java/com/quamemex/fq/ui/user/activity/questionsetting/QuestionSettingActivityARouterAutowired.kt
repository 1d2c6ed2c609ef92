/*
 * A generated ARouter injector copies the "type" int extra from the launching intent into
 * QuestionSettingActivity.type.
 */
package com.quamemex.fq.ui.user.activity.questionsetting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** 自动生成的代码， 不要修改！ */
class `QuestionSettingActivity$$ARouter$$Autowired`: ISyringe {
    
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		(target as QuestionSettingActivity).also {
			// If the extra is missing, the field keeps its own default, 0.
			it.type = it.intent.getIntExtra("type", it.type)
		}
	}

}
