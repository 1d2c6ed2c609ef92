/*
 * Loads the agreements the user still has to sign, starting in init, and offers a way to accept
 * them all at once. A successful load replaces agreements and publishes it to agreementLsit.
 * justAgree reads the same list so the page can choose between agreeing directly and signing by
 * hand. agreeAgreements turns each agreement into a SaveUsersReqBean, submits them in one request,
 * and on success posts the string "success" on the default EventBus.
 */
package com.quamemex.fq.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.base.BaseRxObserver
import com.quamemex.fq.base.BaseViewModel
import com.quamemex.fq.bean.AgreementBean
import com.quamemex.fq.bean.SaveUsersReqBean
import com.quamemex.fq.bean.UpSignBean
import com.quamemex.fq.model.HomeModel
import com.quamemex.fq.model.LearnModel
import com.welvoria.ll.git.base_logic.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 待签署的协议：创建时拉取列表。
 * 都不需要手写签名（autograph 为 0）时可直接同意（agreeAgreements 一次提交全部），
 * 否则由页面打开签名页。提交成功后发出 "success"，页面据此关闭。
 */
class NeedSignedAgreementsViewModel : BaseViewModel() {

    private val homeModel = HomeModel()
    private val learnModel = LearnModel()
    val agreementLsit = MutableLiveData<List<AgreementBean.Agreement>>()
    /**
     * This list is replaced on each successful load. justAgree and agreeAgreements read it, so
     * both see an empty list until the first load completes.
     */
    var agreements: ArrayList<AgreementBean.Agreement> = arrayListOf()

    init {
        fetchNewData()
    }

    override fun fetchNewData() {
        super.fetchNewData()
        homeModel.getAllMyNeedSignedAgreements(object : BaseRxObserver<List<AgreementBean.Agreement>>() {
            override fun onLoadSuccess(data: List<AgreementBean.Agreement>?) {
                // A null response is stored and published as an empty list.
                agreements = ArrayList(data ?: emptyList())
                agreementLsit.value = agreements
            }

            override fun onLoadFailed(msg: String?) {
                ToastUtils.show(msg)
                // The previous list is published again so observers still get a value after a
                // failed load. The onError path below publishes nothing.
                agreementLsit.value = agreements
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ToastUtils.show(e.message)
            }
        })
    }

    /**
     * True when no agreement in the list needs a handwritten signature.
     */
    fun justAgree(): Boolean = agreements.none { it.autograph != 0 }

    fun agreeAgreements() {
        // With an empty list, no request is sent and no message is shown.
        if (agreements.isEmpty()) return
        val body = agreements.map { SaveUsersReqBean(it) }
        learnModel.submitSignToServers(body, object : BaseRxObserver<List<UpSignBean>>() {
            override fun onLoadSuccess(data: List<UpSignBean>?) {
                ToastUtils.show("已同意协议")
                // Subscribers receive a plain String, so they must take String events and check
                // for this exact value.
                EventBus.getDefault().post("success")
            }

            override fun onLoadFailed(msg: String?) {
                ToastUtils.show(if (msg.isNullOrEmpty()) "提交失败" else msg)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ToastUtils.show("提交失败")
            }
        })
    }
}
