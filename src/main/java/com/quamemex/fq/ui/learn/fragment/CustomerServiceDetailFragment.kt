/*
 * Shows one customer service contact. The category id comes from the fragment arguments and is
 * handed to the view model, whose contact info is observed and bound to the layout. One button
 * copies the WeChat account and another saves a rendered image of the contact card. A copy, and a
 * save that succeeds, both end in the same confirm dialog offering to open WeChat. A help button
 * opens a web page whose address comes from the app config.
 */
package com.quamemex.fq.ui.learn.fragment

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.quamemex.fq.R
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.base.BaseBindingLoadingViewModelFragment
import com.quamemex.fq.bean.WebViewBean
import com.quamemex.fq.databinding.FragmentCustomerServiceDetailBinding
import com.quamemex.fq.dialog.ConfirmDialog
import com.quamemex.fq.listener.OnPermissionListener
import com.quamemex.fq.ui.learn.viewModel.CustomerServiceDetailViewModle
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.utils.BitmapUtils
import com.quamemex.fq.utils.PermissionUtils
import com.welvoria.ll.git.base_logic.utils.ToastUtils

import kotlinx.coroutines.launch

class CustomerServiceDetailFragment :
    BaseBindingLoadingViewModelFragment<CustomerServiceDetailViewModle, FragmentCustomerServiceDetailBinding>() {

    override fun createViewModel(): CustomerServiceDetailViewModle {
        return ViewModelProvider(this).get(CustomerServiceDetailViewModle::class.java)
    }

    override fun getBundle(bundle: Bundle) {
        super.getBundle(bundle)
        // A missing id becomes an empty string, so the view model always receives a non-null
        // category id.
        viewModel.setCategoryId(bundle.getString("id")?:"")
    }

    override fun initListener() {
        super.initListener()
        mbinding.leftIconClick.setOnClickListener {
            requireActivity().finish()
        }

        mbinding.copywx.setOnClickListener {
            AppUtils.copyText(
                requireActivity(),
                viewModel.concatinfoBean.value?.wechatAccount,
                false
            )
            // The dialog is shown whatever copyText does, and the account may still be null before
            // data arrives.
            gotoWx("微信号已复制")
        }

        mbinding.savewx.setOnClickListener {
            saveShot()
        }

        mbinding.help.setOnClickListener {
            // Nothing happens when the config entry or its value is absent.
            getHelpUrl()?.apply{
                val menuItem = WebViewBean()
                menuItem.url = this
                ARouterUtils.gotoWebViewActivity(menuItem)
            }
        }
    }

    override fun obserData() {
        super.obserData()
        viewModel.concatinfoBean.observe(this){
            mbinding.data = it
            // Applies the new binding values at once rather than waiting for the next frame.
            mbinding.executePendingBindings()
        }
    }

    private fun gotoWx(title:String){
        ConfirmDialog(requireActivity())
            .setTitle(title)
            .setContent("是否前往微信添加老师?")
            .setBtRight("立即前往")
            .setBtLeft("不了")
            .setOnConfirmDialogClickListener(object : ConfirmDialog.OnTwoButtonClickListener{
                override fun onConfirmClick() {
                    ARouterUtils.gotoWXActivity(context)
                }

                override fun onCancelClick() {
                }

            })
            .show()
    }

    /**
     * Captured from the card view on the first save and reused for every later save.
     */
    var screenshotbg: Bitmap?=null
    private fun saveShot(){
        if (screenshotbg==null){
            screenshotbg =
                BitmapUtils.getBitmap(mbinding.screenshotbg)
        }
        PermissionUtils.checkPermission(context as FragmentActivity,object : OnPermissionListener {
            override fun requestSuccess() {
                // Saving runs in a coroutine tied to the fragment's lifecycle, so it is cancelled
                // when the fragment is destroyed.
                lifecycleScope.launch {
                    // Only a result of 2 from saveBitmapPhoto counts as success, and any other
                    // value shows the failure toast.
                    if (BitmapUtils.saveBitmapPhoto(screenshotbg)==2){
                        gotoWx("微信名片已保存")
                    }else{
                        ToastUtils.show("微信名片保存失败,请稍后重试!")
                    }
                }
            }

            override fun requestFailed() {
                ToastUtils.show("存储权限被拒绝，请去设置页打开后重试")
            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    }


    override fun getContentLayoutId(): Int {
        return R.layout.fragment_customer_service_detail
    }

    private fun getHelpUrl():String?{
        return AppUtils.getAppConfig("customerServiceUserExplain")?.configValue
    }

    companion object {
        fun newInstance(id: String): CustomerServiceDetailFragment {

            val args = Bundle()
            val fragment = CustomerServiceDetailFragment()
            // Stores the id under the same key that getBundle reads back.
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }
}
