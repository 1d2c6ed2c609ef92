/*
 * A bottom-anchored dialog, as wide as the screen, that shows one LiveCarFragment page in a pager,
 * plus links to orders and the cart. It shares LiveCarViewModel with the host activity, so its
 * observers react to values that other views of that activity post. onCreate sets the style,
 * onCreateView builds the view and the pager, and onStart sizes the window once it exists. On
 * dismiss it clears both detail values.
 */
package com.quamemex.fq.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quamemex.fq.R
import com.quamemex.fq.adapter.ViewPagerFragmentAdapter
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.calculator.widgets.NoScrollViewPager
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.video.fragment.live.LiveCarFragment
import com.quamemex.fq.video.viewmodel.LiveCarViewModel

class LiveCarDialog : DialogFragment() {

    private var activity: Context? = context
    /**
     * Pages handed to the pager adapter; initList adds a single LiveCarFragment to it.
     */
    val mfragmentList = ArrayList<Fragment>()
    lateinit var vpAdapter: ViewPagerFragmentAdapter
    lateinit var pager: NoScrollViewPager
    lateinit var viewmodel:LiveCarViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_live_car, container, false)
        initView(view)
        initList(view)
        return view
    }

    private fun initView(view: View) {
        setCancelable(true)

        // Scoped to the activity, not the dialog, so this instance and its data outlive each
        // dismiss. myShopCar runs each time the view is created, before the observers below are
        // attached.
        viewmodel = ViewModelProvider(requireActivity())[LiveCarViewModel::class.java]
        viewmodel.myShopCar()

        pager = view.findViewById(R.id.vp)
        view.findViewById<TextView>(R.id.back)?.setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.my_order)?.setOnClickListener {
            ARouterUtils.gotoMyOrderActivity(0)//订单
        }
        view.findViewById<ImageView>(R.id.orderimg)?.setOnClickListener {
            ARouterUtils.gotoMyOrderActivity(0)//订单
        }
        view.findViewById<ImageView>(R.id.carimg)?.setOnClickListener {
            ARouterUtils.gotoBuyCarActivity(1)//购物车
        }
        view.findViewById<TextView>(R.id.my_car)?.setOnClickListener {
            ARouterUtils.gotoBuyCarActivity(1)//购物车
        }
        // Observers follow the view's lifecycle and stop when it is destroyed; null or empty ids
        // open nothing.
        viewmodel.showDetail.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) ARouterUtils.gotoClassShopDetailActivity(it,true)
        })
        viewmodel.showEntityDetail.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) ARouterUtils.gotoEntityShopDetailActivity(it)
        })
        viewmodel.myCarData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // The label carries the item count, e.g. three entries give 购物车(3) and none gives the
            // plain 购物车.
            if (it.size == 0) {
                view.findViewById<TextView>(R.id.my_car).text="购物车"
            }else{
                view.findViewById<TextView>(R.id.my_car).text="购物车(${it.size})"
            }
        })
    }

    private fun initList(view: View) {
        mfragmentList.add(LiveCarFragment.newInstance())
        // Uses childFragmentManager because the page is nested inside this dialog fragment.
        vpAdapter = ViewPagerFragmentAdapter(childFragmentManager, mfragmentList)
        view.findViewById<NoScrollViewPager>(R.id.vp)?.adapter = vpAdapter!!
    }

    override fun onStart() {

        super.onStart()
        // The dialog window is created only by this point, so sizing cannot happen in
        // onCreateView.
        setDialogWindow()
        //6.设置点击外部是否消失
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //1.设置dialog的样式，有无标题；有两个参数，参数一是样式，参数二是真正使用的style主题
        setStyle(STYLE_NORMAL, R.style.dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes empty strings to the shared view model; the observers above treat empty values as
        // nothing to open.
        viewmodel.hideDetail("")
        viewmodel.hideEntityDetail("")
    }

    private fun setDialogWindow() {

        val window = dialog!!.window
        val lp = window!!.attributes
        // Only the width is set; the height keeps the window's current value.
        lp.width = AppUtils.getScreenWidth(context) //宽高可设置具体大小
        window.attributes = lp
        //3.去掉背景里面的黑边
        window.setBackgroundDrawableResource(android.R.color.transparent)
        //4.设置对齐方式
        window.setGravity(Gravity.BOTTOM)
    }
}
