/*
 * Collects a question's text and image paths, then submits them in two steps. postAsk checks that
 * there is text and that no submission is already running, sets posting, and shows loading.
 * uploadImages then uploads the images one at a time by recursing on a shrinking copy of the list.
 * When no paths remain, save builds the form map and calls saveQuestion. Every failure path goes
 * through fail, which clears posting and hides the loading so postAsk can run again. On success,
 * postResult receives the same AskBean instance, updated in place.
 */
package com.quamemex.fq.video.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.base.BaseRxObserver
import com.quamemex.fq.base.BaseViewModel
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.bean.UploadBean
import com.quamemex.fq.model.LiveModel
import com.quamemex.fq.model.MyModel
import com.welvoria.ll.git.base_logic.utils.ToastUtils
import java.io.File

/**
 * 课程提问：输入的问题（content，与输入框双向绑定）和最多 3 张图片。
 * postAsk 先逐张上传图片，全部成功后提交问题；提交成功时 postResult 发出带 questionSheet 的 AskBean，
 * 供问答详情页按 questionSheet 拉取。
 * 课程问答与直播问答同一套接口：type=2，liveRoomId 为课程 id。
 */
class CourseAskPostViewModel : BaseViewModel() {

    val content = ObservableField<String>("")
    val postResult = MutableLiveData<AskBean>()

    private val liveModel = LiveModel()
    private val myModel = MyModel()
    /**
     * initAskBean must set this before postAsk is called. While it is null, postAsk returns
     * without any message.
     */
    private var askBean: AskBean? = null
    private val imagePaths = ArrayList<String>()
    /**
     * This is true from the start of a submission until save succeeds or fail runs. It makes a
     * second postAsk call return instead of uploading and posting twice.
     */
    private var posting = false

    fun initAskBean(askBean: AskBean) {
        this.askBean = askBean
    }

    /**
     * The list may hold "" for the add slot; only real paths are kept.
     */
    fun changeImagePaths(paths: List<String>) {
        imagePaths.clear()
        // For example, the list ["a.jpg", ""] leaves imagePaths as [a.jpg].
        paths.filterTo(imagePaths) { it.isNotEmpty() }
    }

    fun postAsk() {
        val bean = askBean ?: return
        // A null field counts as empty, and text that is only whitespace is rejected.
        val text = content.get()?.trim() ?: ""
        if (text.isEmpty()) {
            ToastUtils.show("请输入您的问题")
            return
        }
        if (posting) return
        posting = true
        showLoadingStatus()
        // Copies are passed so that the recursion can consume its own list while imagePaths stays
        // whole for a retry after a failure.
        uploadImages(ArrayList(imagePaths), ArrayList()) { urls ->
            save(bean, text, urls)
        }
    }

    /**
     * Uploads the paths one after another; the first failure stops the submission.
     */
    private fun uploadImages(paths: MutableList<String>, urls: MutableList<String>, done: (List<String>) -> Unit) {
        if (paths.isEmpty()) {
            done(urls)
            return
        }
        // Paths are taken from the front, so the URLs keep the order the images were chosen. With
        // three paths there are three uploads, and the fourth call finds the list empty and calls
        // done.
        val path = paths.removeAt(0)
        myModel.upLoadFile(File(path), object : BaseRxObserver<UploadBean>() {
            override fun onLoadSuccess(data: UploadBean?) {
                val url = data?.url
                // A successful response that carries no URL is handled as a failed upload.
                if (url.isNullOrEmpty()) {
                    fail("图片上传失败")
                    return
                }
                urls.add(url)
                uploadImages(paths, urls, done)
            }

            override fun onLoadFailed(msg: String?) {
                fail(if (msg.isNullOrEmpty()) "图片上传失败" else msg)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                fail("图片上传失败")
            }
        })
    }

    private fun save(bean: AskBean, text: String, urls: List<String>) {
        val map = HashMap<String, String>()
        map["type"] = "2"
        map["questionContent"] = text
        bean.liveRoomId?.let { map["liveRoomId"] = it }
        bean.coursewareId?.let { map["coursewareId"] = it }
        map["version"] = bean.version.toString()
        map["progress"] = bean.progress.toString()
        // A follow-up carries the thread's sheet and the question it answers.
        bean.questionSheet?.let { if (it.isNotEmpty()) map["questionSheet"] = it }
        bean.questionId?.let { if (it.isNotEmpty()) map["parentId"] = it }
        if (urls.isNotEmpty()) {
            // For example, two uploads produce "u1,u2". The key is left out entirely when no
            // images were uploaded.
            map["enclosure"] = urls.joinToString(",")
        }
        liveModel.saveQuestion(map, object : BaseRxObserver<Any>() {
            override fun onLoadSuccess(data: Any?) {
                posting = false
                hideLoadingStatus()
                // The server's data may be a map that holds questionSheet, or the sheet string
                // itself. Any other shape, or an empty sheet, leaves the bean's current
                // questionSheet unchanged.
                val sheet = when (data) {
                    is Map<*, *> -> data["questionSheet"]?.toString()
                    is String -> data
                    else -> null
                }
                if (!sheet.isNullOrEmpty()) {
                    bean.questionSheet = sheet
                }
                ToastUtils.show("提问成功")
                // LiveData.setValue must be called on the main thread, so this relies on the
                // observer delivering its callbacks there.
                postResult.value = bean
            }

            override fun onLoadFailed(msg: String?) {
                fail(if (msg.isNullOrEmpty()) "提问失败" else msg)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                fail("提问失败")
            }
        })
    }

    /**
     * This is the single exit for every upload or submit failure. It resets posting, hides the
     * loading that postAsk showed, and displays the message.
     */
    private fun fail(msg: String) {
        posting = false
        hideLoadingStatus()
        ToastUtils.show(msg)
    }
}
