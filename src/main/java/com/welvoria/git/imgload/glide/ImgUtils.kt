package com.welvoria.git.imgload.glide

/**
 * Holds the app's image loader and its default placeholder (shown while loading, on error and
 * for a null model).
 */
class ImgUtils private constructor() {

    private var loader: ILoader? = null
    private var placeHolder = 0
    private var errorHolder = 0
    private var fallbackHolder = 0

    /** Sets the loader and [holder] as the placeholder, error and fallback image. */
    fun initLoader(loader: ILoader, holder: Int): ImgUtils {
        this.loader = loader
        placeHolder = holder
        errorHolder = holder
        fallbackHolder = holder
        return this
    }

    /** The loader set by initLoader. */
    fun getLoader(): ILoader = loader ?: throw IllegalStateException("ImgUtils.initLoader was not called")

    fun getPlaceHolder(): Int = placeHolder

    fun getErrorHolder(): Int = errorHolder

    fun getFallbackHolder(): Int = fallbackHolder

    companion object {
        private val INSTANCE = ImgUtils()

        @JvmStatic
        fun getInstance(): ImgUtils = INSTANCE
    }
}
