/*
 * Shows the agreements the user must sign and waits out a ten-second countdown before the sign
 * button appears. The fragment-scoped view model supplies the list through agreementLsit. Each
 * emission fills the adapter and rewires the sign button. That button requires the ivPic toggle to
 * be selected. It then agrees in place, opens the signing screen or asks for real-name
 * verification. A String event of "success" on EventBus closes the activity, so the registration
 * in initView must be matched by the unregister in onDestroy.
 */
package com.quamemex.fq.video.fragment

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.quamemex.fq.R
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.base.BaseBindingViewModelFragment
import com.quamemex.fq.databinding.FragmentNeedSignAgreementBinding
import com.quamemex.fq.dialog.ConfirmDialog
import com.quamemex.fq.listener.OnPermissionListener
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.utils.PermissionUtils
import com.quamemex.fq.video.adapter.NeedSignAdapter
import com.quamemex.fq.video.viewmodel.NeedSignedAgreementsViewModel
import com.welvoria.ll.git.base_logic.utils.ActivityMangers
import com.welvoria.ll.git.base_logic.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NeedSignedAgreementsFragment : BaseBindingViewModelFragment<NeedSignedAgreementsViewModel, FragmentNeedSignAgreementBinding>() {
    val adapter=NeedSignAdapter()
    /**
     * Counter shown in the countdown text; onTick post-decrements it, so the first tick shows 10,
     * the next 9, and so on.
     */
    var totalTime=10
    companion object{
        @JvmStatic
        fun newInstance():NeedSignedAgreementsFragment{
            val args = Bundle()
            val fragment = NeedSignedAgreementsFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
    /**
     * Runs ten seconds with one-second ticks and uses binding in its callbacks, which is why
     * onDestroy cancels it. When it finishes, the countdown text is hidden and the sign button is
     * made visible.
     */
    val showTimer:CountDownTimer =object :CountDownTimer(10000,1000){
        override fun onTick(sin: Long) {
            binding.timer.text="请阅读并同意协议,倒计时${totalTime--}秒"
        }
        override fun onFinish() {
            binding.timer.visibility= View.GONE
            binding.signNameBtn.visibility=View.VISIBLE
        }
    }
    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        showTimer.start()
        binding.list.adapter = adapter
        binding.phone.text = phoneNumber
    }
    override fun initListener() {
        super.initListener()
        // ivPic acts as the agree checkbox, and its selected state is what the sign button click
        // checks.
        binding.ivPic.setOnClickListener {
            binding.ivPic.isSelected = !binding.ivPic.isSelected
        }
        binding.leftIconClick.setOnClickListener { onBackPressed() }
        binding.customerservicell.setOnClickListener {
            // Dialing happens only after the CALL_PHONE permission callback reports success; a
            // refusal only shows a toast.
            PermissionUtils.checkPermission(
                activity,
                object : OnPermissionListener {
                    override fun requestSuccess() {
                        PermissionUtils.callPhone(activity, phoneNumber)
                    }

                    override fun requestFailed() {
                        ToastUtils.show("权限请求失败")
                    }
                },
                Manifest.permission.CALL_PHONE
            )
        }
    }
    override fun obserData() {
        super.obserData()
        viewModel.agreementLsit.observe(viewLifecycleOwner){
            if (it!=null){
                adapter.setNewData(it)
            }
            if (viewModel.justAgree()){
                binding.signNameBtn.setText("确认同意协议")
            }
            // The listener is set again on every list emission, replacing the previous one, and
            // reads justAgree and agreements at click time.
            binding.signNameBtn.setOnClickListener {
                if(!binding.ivPic.isSelected){
                    ToastUtils.show("请阅读并同意协议！")
                }else{
                    // Verified users either accept in place when justAgree is true or go to the
                    // signing screen with the agreements; unverified users get the verification
                    // dialog.
                    if (AppUtils.isApprove()) {
                        if (viewModel.justAgree()){
                            viewModel.agreeAgreements()
                        }else{
                            ARouterUtils.gotoSignNameActivity(activity, viewModel.agreements)
                        }
                    } else {
                        showDialog()
                    }
                }

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_need_sign_agreement
    }

    /**
     * Pops activities with popStackByIndex(2) and then finishes this one; the dialog's cancel
     * button also leaves this way.
     */
    fun onBackPressed() {
        ActivityMangers.getAppManager().popStackByIndex(2)
        requireActivity().finish()
    }
    /**
     * Scoped to this fragment, so the view model lives only as long as it does.
     */
    override fun createViewModel(): NeedSignedAgreementsViewModel {
        return ViewModelProvider(this).get(NeedSignedAgreementsViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        showTimer.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus matches by parameter type, so every posted String reaches this method on the main
     * thread, and only "success" closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSignState(signState: String) {
        if ("success" == signState) {
            requireActivity().finish()
        }
    }

    private fun showDialog() {
        ConfirmDialog(activity).setTitle("实名认证").setBtLeft("暂不认证").setBtRight("去认证")
            .setContent("您还没有实名认证,是否现在进行认证?").setOnConfirmDialogClickListener(
                object : ConfirmDialog.OnTwoButtonClickListener {
                    override fun onConfirmClick() {
                        ARouterUtils.gotoCommonActivity(
                            this@NeedSignedAgreementsFragment.activity, 1008, 2, 2011
                        )
                    }

                    override fun onCancelClick() {
                        this@NeedSignedAgreementsFragment.onBackPressed()
                    }
                }).show()
    }

    /**
     * Read from app config on each access; when the entry or its value is null, the built-in
     * number is returned instead.
     */
    val phoneNumber:String
        get() {
            val appConfig = AppUtils.getAppConfig("servicePhoneNumber")
            return appConfig?.configValue ?: "400-086-1818"
        }
}
