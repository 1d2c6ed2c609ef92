package com.quamemex.fq.ui.verificationcode.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.quamemex.fq.R
import com.quamemex.fq.base.BaseRxObserver
import com.quamemex.fq.http.RetrofitServiceManager
import com.quamemex.fq.ui.verificationcode.model.CaptchaCheckIt
import com.quamemex.fq.ui.verificationcode.model.CaptchaCheckOt
import com.quamemex.fq.ui.verificationcode.model.CaptchaGetOt
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 滑块拼图验证：the server asks for it before sending an SMS code (status -1). The user drags the
 * piece into the gap; a passed check hands captchaVerification to the listener, which resends the
 * SMS request with it. Registered as a lifecycle observer by its screen, so it closes with it.
 */
class BlockPuzzleDialog(context: Context) : Dialog(context), LifecycleEventObserver {

    interface OnResultsListener {
        fun onResultsClick(captchaVerification: String)
    }

    /** Captcha of the slider kind, as the server sends it. */
    class CaptchaImage {
        var originalImageBase64: String? = null
        var jigsawImageBase64: String? = null
        var token: String? = null
        /** When present, the point and the verification string are sent AES-encrypted with it. */
        var secretKey: String? = null
    }

    interface CaptchaApi {
        @POST("front/captcha/get.php")
        fun getCaptcha(@Body body: CaptchaGetOt): Observable<BaseResponse<CaptchaImage>>

        @POST("front/captcha/check.php")
        fun checkCaptcha(@Body body: CaptchaCheckOt): Observable<BaseResponse<CaptchaCheckIt>>
    }

    private var onResultsListener: OnResultsListener? = null
    private val disposables = CompositeDisposable()
    private var captcha: CaptchaImage? = null
    /** Width of the captcha picture in its own pixels; the point is sent in these units. */
    private var originalWidth = 0

    private lateinit var ivBg: ImageView
    private lateinit var ivBlock: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var tvTip: TextView

    fun setOnResultsListener(listener: OnResultsListener) {
        onResultsListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_block_puzzle)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ivBg = findViewById(R.id.iv_bg)
        ivBlock = findViewById(R.id.iv_block)
        seekBar = findViewById(R.id.seek_bar)
        tvTip = findViewById(R.id.tv_tip)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.iv_refresh).setOnClickListener { loadCaptcha() }
        seekBar.max = SLIDER_MAX
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                ivBlock.translationX = blockOffset(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                checkCaptcha(blockOffset(bar.progress))
            }
        })
    }

    override fun show() {
        super.show()
        loadCaptcha()
    }

    /** Where the piece sits for a slider position, in view pixels. */
    private fun blockOffset(progress: Int): Float {
        val range = (ivBg.width - ivBlock.width).coerceAtLeast(0)
        return range * progress / SLIDER_MAX.toFloat()
    }

    private fun loadCaptcha() {
        captcha = null
        seekBar.progress = 0
        seekBar.isEnabled = false
        tvTip.text = "向右拖动滑块填充拼图"
        val request = CaptchaGetOt(AppBaseUtils.getDeviceId() ?: "")
        disposables.add(
            api().getCaptcha(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseRxObserver<CaptchaImage>() {
                    override fun onLoadSuccess(data: CaptchaImage?) {
                        val bg = decode(data?.originalImageBase64)
                        val block = decode(data?.jigsawImageBase64)
                        if (data == null || bg == null || block == null) {
                            tvTip.text = "加载失败，点击刷新重试"
                            return
                        }
                        captcha = data
                        originalWidth = bg.width
                        ivBg.setImageBitmap(bg)
                        ivBlock.setImageBitmap(block)
                        ivBlock.translationX = 0f
                        seekBar.isEnabled = true
                    }

                    override fun onLoadFailed(msg: String?) {
                        tvTip.text = msg ?: "加载失败，点击刷新重试"
                    }

                    override fun onError(e: Throwable) {
                        tvTip.text = "加载失败，点击刷新重试"
                    }
                })
        )
    }

    private fun checkCaptcha(offsetPx: Float) {
        val current = captcha ?: return
        val token = current.token ?: return
        seekBar.isEnabled = false
        // The picture is scaled to the view's width; the server measures in picture pixels.
        val scale = if (ivBg.width > 0 && originalWidth > 0) originalWidth / ivBg.width.toFloat() else 1f
        val x = offsetPx * scale
        val pointJson = String.format(Locale.US, "{\"x\":%.1f,\"y\":5.0}", x)
        val key = current.secretKey
        val sentPoint = if (key.isNullOrEmpty()) pointJson else aesEncrypt(pointJson, key)
        disposables.add(
            api().checkCaptcha(CaptchaCheckOt(CAPTCHA_TYPE, sentPoint, token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseRxObserver<CaptchaCheckIt>() {
                    override fun onLoadSuccess(data: CaptchaCheckIt?) {
                        if (data == null || !data.result) {
                            failed()
                            return
                        }
                        val plain = "$token---$pointJson"
                        val verification = if (key.isNullOrEmpty()) plain else aesEncrypt(plain, key)
                        tvTip.text = "验证成功"
                        dismiss()
                        onResultsListener?.onResultsClick(verification)
                    }

                    override fun onLoadFailed(msg: String?) {
                        failed()
                    }

                    override fun onError(e: Throwable) {
                        failed()
                    }
                })
        )
    }

    /** A wrong position costs the captcha: a new one is fetched. */
    private fun failed() {
        tvTip.text = "验证失败，请重试"
        loadCaptcha()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposables.clear()
            if (isShowing) {
                dismiss()
            }
            source.lifecycle.removeObserver(this)
        }
    }

    override fun dismiss() {
        disposables.clear()
        super.dismiss()
    }

    private fun api(): CaptchaApi = RetrofitServiceManager.instance.create(CaptchaApi::class.java)

    private fun decode(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun aesEncrypt(text: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    companion object {
        private const val CAPTCHA_TYPE = "blockPuzzle"
        private const val SLIDER_MAX = 1000
    }
}
