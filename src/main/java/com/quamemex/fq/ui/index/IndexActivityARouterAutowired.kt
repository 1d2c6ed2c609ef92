/*
 * Sets IndexActivity's geTuiBean from the intent's serializable "geTuiBean" extra when inject is
 * called. A target that is not an IndexActivity throws a ClassCastException.
 */
package com.quamemex.fq.ui.index

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quamemex.fq.bean.GeTuiBean

class `IndexActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as IndexActivity
        activity.geTuiBean = activity.intent.getSerializableExtra("geTuiBean") as GeTuiBean?
    }
}
