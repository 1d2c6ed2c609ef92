package com.welvoria.ll.git.base_logic.feature.ft_question

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * What the question-bank module offers the others (an ARouter provider), reached through
 * [api].
 */
interface QuestionApi : IProvider {

    /** The question bank's main page. */
    fun getQuestionLibFragment(): Fragment

    companion object {
        /**
         * The module's provider, looked up once through ARouter; it throws when no provider of
         * QuestionApi is registered.
         */
        val api: QuestionApi by lazy {
            ARouter.getInstance().navigation(QuestionApi::class.java)
                ?: throw IllegalStateException("no QuestionApi provider is registered")
        }
    }
}
