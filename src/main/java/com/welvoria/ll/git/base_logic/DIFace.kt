package com.welvoria.ll.git.base_logic

import android.app.Application
import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * Implemented by the Application: it adds its own bindings through [mdi], and its [di] is the
 * one application container that MApp builds (network, Retrofit interfaces, plus [mdi]).
 * Activities reach it through Kodein's closestDI().
 */
interface DIFace : DIAware {

    /** The app's own bindings, added to the base container. */
    val mdi: DI.MainBuilder.() -> Unit

    override val di: DI
        get() = MApp.obtain(this as Application).kodein
}
