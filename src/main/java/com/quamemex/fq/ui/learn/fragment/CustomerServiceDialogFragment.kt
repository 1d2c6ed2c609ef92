/*
 * Bottom-anchored dialog that hosts the customer service list fragment in its layout. Once
 * started, it spans the full screen width on a transparent background. It closes when the close
 * image is tapped, on a touch outside, or through normal cancellation. When registered as a
 * lifecycle observer, it also dismisses itself on that owner's pause event.
 */
package com.quamemex.fq.ui.learn.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.quamemex.fq.R
import com.quamemex.fq.app.AppUtils

import java.util.Objects

class CustomerServiceDialogFragment : DialogFragment(), LifecycleEventObserver {

    companion object {

        fun newInstance(): CustomerServiceDialogFragment {

            val args = Bundle()
            val fragment = CustomerServiceDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_customer_service, container,false)
        initView(view)
        return view
    }

    private fun initView(view:View) {
        // The list fragment is added into the dialog's container unless one is already there.
        if (childFragmentManager.findFragmentById(R.id.framelayout) == null) {
            childFragmentManager.beginTransaction().add(R.id.framelayout, CustomerServiceListFragment.newInstance()).commit()
        }
        view.findViewById<ImageView>(R.id.orderimg).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.dialog)
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, after the dialog and its window exist.
        setDialogWindow()
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
    }

    // Full-width, transparent window anchored to the bottom of the screen
    private fun setDialogWindow() {
        // Throws if the dialog or its window does not exist yet.
        val window = Objects.requireNonNull(dialog)!!.window!!
        val params = window.attributes
        val dm = AppUtils.getScreenWidth(context)
        params.width = dm
        window.setWindowAnimations(R.style.dialogWindowAnim)
        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.BOTTOM)
    }

    /**
     * Receives events from whatever owner this is registered with, and only ON_PAUSE has an
     * effect.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                dismiss()
            }
            else -> {}
        }
    }
}
