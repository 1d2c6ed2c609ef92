/*
 * Shows an update screen for the version in an UpdateApkBean passed as an argument, letting the
 * user open a web download link or download and install the APK in the app. initListener reads the
 * bean that getBundle filled and calls checkIsHaveApk. That method looks in the save directory for
 * an APK of this version and wires the main button either to install it or to start a download. A
 * download runs through an unknown-sources check on Android O and up, then startUpdate's network
 * and storage checks, then downLoadApk, which streams the file, shows progress and installs it on
 * completion. The isDownding flag is shared with OnRestart so the screen is not reset during a
 * download or a trip to settings.
 */
package com.quamemex.fq.ui.home.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.quamemex.fq.R
import com.quamemex.fq.base.BaseBindingLoadingViewModelFragment
import com.quamemex.fq.bean.UpdateApkBean
import com.quamemex.fq.databinding.LayoutFragmentUpdateBinding
import com.quamemex.fq.dialog.ConfirmDialog
import com.quamemex.fq.helper.ApkDownLoadHelper
import com.quamemex.fq.listener.OnPermissionListener
import com.quamemex.fq.ui.home.viewModel.UpdateViewModle
import com.quamemex.fq.utils.FileDownUtils
import com.quamemex.fq.utils.NetUtils
import com.quamemex.fq.utils.PermissionUtils
import com.quamemex.fq.utils.TextViewUtils
import com.welvoria.ll.git.base_logic.utils.ToastUtils

import java.io.File

class UpdateFragment : BaseBindingLoadingViewModelFragment<UpdateViewModle, LayoutFragmentUpdateBinding>() {

    companion object {
        /**
         * Stores the bean under "updateApkBean", the same key getBundle reads back.
         */
        fun newInstance(updateApkBean: UpdateApkBean): UpdateFragment {
            val newFragment = UpdateFragment()
            val bundle = Bundle()
            bundle.putSerializable("updateApkBean", updateApkBean)
            newFragment.arguments = bundle
            return newFragment
        }
    }

    /**
     * True while a download runs or while the user has been sent to the unknown-sources settings
     * screen; OnRestart leaves the UI alone while it is set.
     */
    private var isDownding = false
    /**
     * Default instance until getBundle replaces it with the argument given to newInstance.
     */
    private var updateApkBean = UpdateApkBean()
    private var confirmDialog = ConfirmDialog(activity)
    /**
     * Directory that downloads are written to and that checkIsHaveApk searches, i.e. the external
     * storage root plus "/HJ".
     */
    private val saveDirPath = Environment.getExternalStorageDirectory().toString() + File.separator + "HJ"

    override fun createViewModel(): UpdateViewModle {
        return ViewModelProvider(this).get(UpdateViewModle::class.java)
    }

    override fun initListener() {
        super.initListener()
        // The click handler opens the web download url in a browser, or shows a toast when url is
        // null.
        TextViewUtils.setSpan(mbinding!!.tvBottom2, " 请 点击此处 下载安装", false, R.color.color_EA425A, 2, 7, 14 ) {
            if (updateApkBean.url == null) {
                ToastUtils.show("网页下载链接缺失！")
            } else {
                toViewUpdate()
            }

        }

        // Reads updateApkBean, which getBundle fills from the fragment arguments.
        if (updateApkBean.updateUrl == null) {
            ToastUtils.show("下载地址丢失！")
        } else {
            checkIsHaveApk(updateApkBean.updateUrl!!)
        }

        mbinding!!.tvVersion.text = "v" + updateApkBean.sysVersion

        mbinding!!.leftIconClick.setOnClickListener {
            requireActivity().finish()
        }
    }

    fun checkIsHaveApk(url: String) {
        // Only urls containing "apk" get the main button wired; for other urls tvNext is left as
        // it is and the browser link is the remaining path.
        if (url.contains("apk")) {
            // getFileName matches "hjV" + sysVersion + "_release.apk", the name downLoadApk
            // writes. For example, with sysVersion 2.1 an existing hjV2.1_release.apk makes the
            // button install instead of download.
            val fileName = getFileName(saveDirPath, "hj" + updateApkBean.sysVersion + "_release.apk")
            if (fileName != null) {//本地已经更新apk
                mbinding?.tvNext?.text = "立即安装"
                mbinding?.tvNext?.setEnabled(true)
                mbinding?.tvNext?.background = resources.getDrawable(R.drawable.update_click_bg)
                mbinding?.tvNext?.setOnClickListener {
                    ApkDownLoadHelper.getmInstance().installAPK(activity, saveDirPath + File.separator + fileName)
                    // Disabling the button after launching the installer keeps a second tap from
                    // starting it again.
                    mbinding?.tvNext?.background = resources.getDrawable(R.drawable.update_clickable_bg)
                    mbinding?.tvNext?.setEnabled(false)
                }

            } else {
                mbinding?.tvNext?.text = "立即下载"
                mbinding?.tvNext?.setEnabled(true)
                mbinding?.tvNext?.background = resources.getDrawable(R.drawable.update_click_bg)
                mbinding?.tvNext?.setOnClickListener {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // canRequestPackageInstalls exists only from API 26, hence the version
                        // guard; below it the download starts without this check.
                        val hasInstallPermission = requireContext().packageManager.canRequestPackageInstalls()
                        if (!hasInstallPermission) {//如果没有安装未知应用来源的权限
                            // Set before leaving for settings so OnRestart does not reset the
                            // screen while the user is away.
                            isDownding = true
                            val packageURI = Uri.parse("package:" + requireContext().packageName)
                            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                            (context as Activity).startActivityForResult(intent, 10086)

                        } else {//apk没下载 有权限 执行下载apk逻辑
                            startUpdate()
                        }
                    } else {//apk没下载 低版本没权限 执行下载apk逻辑
                        startUpdate()
                    }
                }
            }
        }
    }

    /**
     * When no download is in progress, this hides the progress views and re-runs checkIsHaveApk,
     * so a file that now exists switches the button to install.
     */
    fun OnRestart() {
        if (!isDownding) {
            mbinding?.tvProgress?.visibility = View.GONE
            mbinding?.progress?.visibility = View.GONE
            updateApkBean.updateUrl?.let { checkIsHaveApk(it) }
        }
    }

    fun startUpdate() {
        if (NetUtils.isNetworkAvailable()) {
            // Asks for both storage permissions; the download starts only from requestSuccess.
            PermissionUtils.checkPermissionInFragment(this, object : OnPermissionListener {
                override fun requestSuccess() {
                    downLoadApk()
                }

                override fun requestFailed() {
                    ToastUtils.show("应用缺乏存储卡读写权限，无法下载安装！")
                    // Denied with no rationale to show means the user chose not to be asked again,
                    // so only the system settings can grant it.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ToastUtils.show("存储读写权限已被选择了不再询问，请用户前往手机设置菜单开启！")
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            ToastUtils.show("网络断开,请重试!")
            // Re-enables the button so the user can retry once the network is back.
            mbinding?.tvNext?.setEnabled(true)
            mbinding?.tvNext?.background = resources.getDrawable(R.drawable.update_click_bg)
        }
    }


    private fun downLoadApk() {
        // The button stays disabled for the whole download; onError and the failure branch below
        // re-enable it.
        mbinding?.tvNext?.background = resources.getDrawable(R.drawable.update_clickable_bg)
        mbinding?.tvNext?.setEnabled(false)
        if (!TextUtils.isEmpty(updateApkBean.updateUrl)) {
            // Same file name that getFileName searches for, so a finished download is found on the
            // next check.
            val apkPath = saveDirPath + "/" + "hjV" + updateApkBean.sysVersion + "_release.apk"

            val apkFile = File(apkPath)
            isDownding = true
            mbinding?.tvProgress?.text = "" + 0 + "%"
            mbinding?.tvProgress?.visibility = View.VISIBLE
            mbinding?.progress?.visibility = View.VISIBLE
            mbinding?.progress?.setProgress(0)
            // Progress callbacks drive the bar and percentage text; onComplete hands the
            // downloaded file straight to the installer.
            FileDownUtils.getInstance().starSingleDown(context, updateApkBean.updateUrl!!, apkFile.absolutePath, object : FileDownUtils.OnCompleteListener {
                override fun onStart() {
                }

                override fun onComplete(file: File) {
                    mbinding?.progress?.setProgress(100)
                    mbinding?.tvProgress?.text = "100%"
                    isDownding = false
                    ApkDownLoadHelper.getmInstance().installAPK(activity, file)
                }

                override fun onProgress(progress: Int) {
                    // Set again on every tick so the flag stays true for the whole transfer.
                    isDownding = true
                    mbinding?.progress?.setProgress(progress)
                    mbinding?.tvProgress?.text = "$progress%"
                    Log.e("progress=", progress.toString())
                }

                override fun onError() {
                    // Clears the flag so OnRestart can refresh again, and relabels the button as a
                    // retry.
                    isDownding = false
                    ToastUtils.show(true, "下载apk出错,请稍后重试!")
                    mbinding?.tvNext?.setText("点击重新下载")
                    mbinding?.tvNext?.setEnabled(true)
                    mbinding?.tvNext?.background = resources.getDrawable(R.drawable.update_click_bg)
                }
            })
        } else {
            ToastUtils.show("下载链接不正确!")
            mbinding?.tvNext?.setEnabled(true)
            mbinding?.tvNext?.background = resources.getDrawable(R.drawable.update_click_bg)
        }
    }

    override fun getBundle(bundle: Bundle?) {
        super.getBundle(bundle)
        // A missing bundle or entry makes this cast throw, so the fragment has to be created
        // through newInstance.
        updateApkBean = bundle?.getSerializable("updateApkBean") as UpdateApkBean
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_fragment_update
    }

    /**
     * Returns the name of the first plain file in the directory whose name contains "hjV" +
     * sysVersion + "_release.apk". It returns null if there is no match or the directory cannot be
     * listed; the match does not read the type argument.
     */
    fun getFileName(fileAbsolutePaht: String?, type: String?): String? {

        var fileName: String? = null
        val file = File(fileAbsolutePaht)
        val subFile = file.listFiles()

        if (subFile != null) {

            var i = 0
            // size is the last index, so the loop covers 0 through size inclusive.
            val size = subFile.size - 1
            while (i <= size) {

                if (!subFile[i].isDirectory) {
                    fileName = subFile[i].name
                    if (fileName.contains("hjV" + updateApkBean.sysVersion + "_release.apk")) {
                        break
                    } else {
                        fileName = null
                    }
                }
                i++
            }
        }
        return fileName

    }

    // 下载跳转到浏览器
    private fun toViewUpdate() {
        // ACTION_VIEW on the url lets the system pick a handler such as a browser; this is only
        // reached when url is non-null.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(updateApkBean.url)
        activity?.startActivity(intent)
    }
}
