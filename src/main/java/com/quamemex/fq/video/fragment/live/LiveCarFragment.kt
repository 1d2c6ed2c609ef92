/*
 * Shows a paged, pull-to-refresh list of courses and lets the user add a course's SKUs to the cart
 * or buy them. The view model comes from the activity, so its LiveData is shared with other
 * fragments of that activity. Taps go to the view model. The buyNowData and addCarNowData
 * observers then run the private builders, which call addShopCar or open a payment screen. Paging
 * runs through the adapter's load-more callback, while pull-to-refresh reloads the first page.
 */
package com.quamemex.fq.video.fragment.live

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.quamemex.fq.R
import com.quamemex.fq.base.BaseBindingViewModelFragment
import com.quamemex.fq.bean.BuyCarBean
import com.quamemex.fq.bean.BuyCarListBean
import com.quamemex.fq.bean.HomeCourseBean
import com.quamemex.fq.bean.SkuCoupon
import com.quamemex.fq.databinding.FragmentLiveCarListBinding
import com.quamemex.fq.dialog.adapter.LiveCarAdapter
import com.quamemex.fq.ui.user.beans.SkuParam
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.video.viewmodel.LiveCarViewModel
import com.quamemex.fq.view.BottomView
import com.quamemex.fq.view.EmptyView

class LiveCarFragment : BaseBindingViewModelFragment<LiveCarViewModel, FragmentLiveCarListBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        fun newInstance(): LiveCarFragment {
            val args = Bundle()
            val fragment = LiveCarFragment()
            fragment.arguments = args
            return fragment
        }
    }
    val liveCarAdapter = LiveCarAdapter()
    /**
     * Activity scope means a recreated fragment gets the same instance along with its current
     * LiveData values.
     */
    override fun createViewModel(): LiveCarViewModel =
        ViewModelProvider(requireActivity()).get(LiveCarViewModel::class.java)
    override fun initView() {
        super.initView()
        viewModel.fetchNewData()
        binding.list.adapter = liveCarAdapter
        // Load-more is off on the refresh layout because the adapter's own load-more, wired below,
        // drives paging.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener{viewModel.fetchNewData()}
        liveCarAdapter.setEnableLoadMore(true)
        liveCarAdapter.setLoadMoreView(BottomView())
        liveCarAdapter.setOnLoadMoreListener(this, binding.list)
        liveCarAdapter.setOnItemClickListener { adapter, view, position ->
            val courseBean = adapter.data[position] as HomeCourseBean
            viewModel.showDetail(courseBean.goodsId, courseBean)
        }
        liveCarAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Courses that fail canPackBuy open the detail view instead of the cart or
                // purchase.
                R.id.buy_car -> {
                    val courseBean = adapter.data[position] as HomeCourseBean
                    if (courseBean.canPackBuy()) {
                        viewModel.addCar(courseBean)
                    } else {
                        viewModel.showDetail(courseBean.goodsId, courseBean)
                    }
                }
                R.id.buy_now -> {
                    val courseBean = adapter.data[position] as HomeCourseBean
                    if (courseBean.canPackBuy()) {
                        viewModel.buyNow(courseBean)
                    } else {
                        viewModel.showDetail(courseBean.goodsId, courseBean)
                    }
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        viewModel.myShopCar()
    }

    /**
     * Sends one SkuParam per SKU, each with 0 as its second argument, in a single addShopCar call;
     * a course without SKUs sends an empty list.
     */
    private fun addCar(currentData: HomeCourseBean) {
        val shopCars = arrayListOf<SkuParam>()
        currentData.skus.forEach {
            shopCars.add(SkuParam(it.skuId, 0))
        }
        viewModel.addShopCar(shopCars)
    }

    /**
     * Builds one BuyCarBean per SKU with quantity 1 and selected. An SKU of type 3, 4 or 0 opens a
     * single-item payment at once and returns, dropping the beans built so far and the SKUs after
     * it. Only when no SKU has one of those types are all beans sent together with mode 1. For SKU
     * types [1, 1] that means two beans; for [1, 3] only the type 3 SKU is paid.
     */
    private fun buyNow(currentData: HomeCourseBean) {
        val cars = arrayListOf<BuyCarBean?>()

        for (skusDTO in currentData.skus) {
            val car = BuyCarBean()
            car.skuNum = 1
            car.goodsId = skusDTO.goodsId
            car.createTime = skusDTO.createTime
            car.goodsImg = skusDTO.skuBackImg
                car.skuId = skusDTO.skuId
            car.skuImg = skusDTO.skuBackImg
            car.skuPrice = skusDTO.skuNowPrice
            car.skuName = skusDTO.skuName
            car.setState(skusDTO.state)
            car.id = skusDTO.id
            car.skuStockCount = skusDTO.skuStockCount
            car.goodsName= skusDTO.skuName

            car.activityId = skusDTO.activityId
            car.setSel(1)

            car.type = skusDTO.type
            car.balance = if (skusDTO.balance == null) 0.0 else skusDTO.balance
            car.setPurchaseStatus(skusDTO.isPurchaseStatus())
            car.orderId = skusDTO.orderId

            car.skuPrice = skusDTO.skuNowPrice
            // Type 3 is sent as type 1 with its agreementId wrapped in a SkuCoupon, while types 4
            // and 0 are sent as type 0.
            if (skusDTO.type == 3){
                car.type = 1
                val skuCoupon = SkuCoupon()
                skuCoupon.agreementId = skusDTO.agreementId
                car.skuCoupon = skuCoupon
                ARouterUtils.gotoPayActivity(activity, car, 3)
                return
            }else if (skusDTO.type == 4){
                car.type = 0
                car.agreementId = skusDTO.agreementId
                ARouterUtils.gotoPayActivity(activity, car, 4)
                return
            }else if (skusDTO.type == 0){
                car.type = 0
                ARouterUtils.gotoPayActivity(activity, car, 0)
                return
            }

            cars.add(car)
        }
        // With no SKUs this still opens the multiple payment screen, with an empty list.
        val buyCarListBean = BuyCarListBean()
        buyCarListBean.buyCarBeanList = cars
        ARouterUtils.gotoPayActivityMultiple(activity, buyCarListBean, 1)
    }

    override fun obserData() {
        super.obserData()
        viewModel.goodsListLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            // An empty first page sets the empty view before the adapter data is replaced.
            if (it.size == 0){
                liveCarAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(12,50))
                liveCarAdapter.setNewData(it)
            }else{
                liveCarAdapter.setNewData(it)
            }
        }
        // loadMoreComplete runs for every emission. A null page does nothing more, and an empty
        // one calls loadMoreEnd so the adapter stops requesting pages.
        viewModel.nextPageGoodsListLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            liveCarAdapter.loadMoreComplete()
            it?.apply {
                if (it.size > 0){
                    liveCarAdapter.addData(it)
                }else{
                    liveCarAdapter.loadMoreEnd()
                }

            }
        }
        viewModel.buyNowData.observe(viewLifecycleOwner) {
            it?.let { it1 -> buyNow(it1) }
        }
        viewModel.addCarNowData.observe(viewLifecycleOwner) {
            it?.let { it1 -> addCar(it1) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared values so that a new fragment observing the same activity-scoped view
        // model does not receive the last stored value and repeat that purchase or cart add.
        viewModel.buyNowData.value = null
        viewModel.addCarNowData.value = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_car_list
    }

    override fun onLoadMoreRequested() {
        viewModel.fetchNextPageData()
    }
}
