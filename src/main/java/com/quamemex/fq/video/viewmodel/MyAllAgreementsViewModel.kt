/*
 * Loads the user's agreements into agreementLsit and separately reports whether any agreement
 * still needs signing. fetchNewData wraps one homeModel request in the loading, error and content
 * states from BaseViewModel. checkNeedSign posts its answer to checkNeedSignResult.
 */
package com.quamemex.fq.video.viewmodel

import androidx.lifecycle.MutableLiveData

import com.quamemex.fq.base.BaseRxObserver
import com.quamemex.fq.base.BaseViewModel
import com.quamemex.fq.bean.AgreementBean
import com.quamemex.fq.model.HomeModel
import com.quamemex.fq.model.LearnModel
import com.welvoria.ll.git.base_logic.utils.ToastUtils

class MyAllAgreementsViewModel:BaseViewModel() {

    val homeModel = HomeModel()
    val learnModel = LearnModel()
    val agreementLsit = MutableLiveData<List<AgreementBean.Agreement>>()
    var agreements:ArrayList<AgreementBean.Agreement> = arrayListOf()



    override fun fetchNewData() {
        super.fetchNewData()
        showLoadingStatus()
        homeModel.getAllMyAgreements(object :BaseRxObserver<List<AgreementBean.Agreement>?>(){
            override fun onLoadSuccess(data: List<AgreementBean.Agreement>?) {
                hideLoadingStatus()
                // A null list is posted as an empty one, so observers get a list after every
                // successful load.
                data?.let {
                    agreementLsit.value = it
                }?: let {
                    agreementLsit.value = arrayListOf()
                }
            }

            // A failed load shows the error state without a toast; onError adds the toast as well.
            override fun onLoadFailed(message: String?) {
                showErrorStatus()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ToastUtils.show(e.message)
                showErrorStatus()
            }
        })
    }

    var checkNeedSignResult = MutableLiveData<Boolean>()
    fun checkNeedSign(){
        homeModel.getAllMyNeedSignedAgreements(object : BaseRxObserver<List<AgreementBean.Agreement>?>(){
            override fun onLoadSuccess(data: List<AgreementBean.Agreement>?) {
                // True only for a non-empty list; null and empty both give false. On failure
                // nothing is posted, so observers keep the previous value.
                checkNeedSignResult.value = !(data == null || data.isEmpty())
            }

            override fun onLoadFailed(message: String?) {
                ToastUtils.show(message)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ToastUtils.show(e.message)
            }
        })
    }

}
