/*
 * Drives the goods panel of a live course, loading goods lists for the courseId and coursewareId
 * set by initCourseId. initCourseId must be called before any fetch, because both fields are
 * lateinit. Buying and adding to the cart pass through a gate: chenckSkuStockCount runs first,
 * then a query of the skus already bought. Only goods that clear both reach buyNowData or
 * addCarNowData, and any failing step opens a detail page instead. Paging shares currentPage with
 * BaseViewModel and moves it on only when a page returns goods.
 */
package com.quamemex.fq.video.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.quamemex.fq.base.BaseListResponse
import com.quamemex.fq.base.BaseRxObserver
import com.quamemex.fq.base.BaseViewModel
import com.quamemex.fq.bean.BuyCarBean
import com.quamemex.fq.bean.HomeCourseBean
import com.quamemex.fq.model.BuyModel
import com.quamemex.fq.model.LiveModel
import com.quamemex.fq.ui.user.beans.SkuParam
import com.welvoria.ll.git.base_logic.utils.ToastUtils

class LiveCarViewModel: BaseViewModel() {



    lateinit var courseId:String
    lateinit var coursewareId:String

    var liveModel: LiveModel = LiveModel()
    val buyModel = BuyModel()

    fun initCourseId(courseId:String,coursewareId:String){
        this.courseId = courseId
        this.coursewareId = coursewareId
    }

    val liveGoodInfoBeanLiveData = MediatorLiveData<List<HomeCourseBean>>()
    var liveGoodInfoBean = arrayListOf<HomeCourseBean>()

    var goodsListLiveData = MutableLiveData<List<HomeCourseBean>>()
    var nextPageGoodsListLiveData = MutableLiveData<List<HomeCourseBean>?>()
    var myCarData =  MutableLiveData<List<BuyCarBean>>()
    val buyedGoodsId = MutableLiveData<List<String>>()

    var showDetail = MutableLiveData<String>()
    var showEntityDetail = MutableLiveData<String>()

    val buyNowData = MutableLiveData<HomeCourseBean>()
    val addCarNowData = MutableLiveData<HomeCourseBean>()

    /**
     * When checkIsType0OrType3OrType4 is true the goods id goes to showEntityDetail, otherwise to
     * showDetail; observers receive only the id.
     */
    fun showDetail(goodsId:String,currentData:HomeCourseBean){
        if (currentData.checkIsType0OrType3OrType4()){
            showEntityDetail.value = goodsId
        }else{
            showDetail.value = goodsId
        }
    }
    fun hideDetail(goodsId:String){
        showDetail.value = goodsId
    }

    fun showEntityDetail(goodsId:String){
        showEntityDetail.value = goodsId
    }
    fun hideEntityDetail(goodsId:String){
        showEntityDetail.value = goodsId
    }


    fun myShopCar(){
        val observer = object : BaseRxObserver<List<BuyCarBean>?>(){
            override fun onLoadSuccess(data: List<BuyCarBean>?) {
                // A null list leaves myCarData untouched, while an empty list is still posted so
                // the cart can show zero items; failures post nothing.
                if (data == null) return
                if (data.size==0){
                    myCarData.value = data
                    return
                }
                myCarData.value = data
            }

            override fun onLoadFailed(message: String?) {

            }
        }
        buyModel.myShopCar(observer)
        addDisposable(observer)
    }




    fun addShopCar(skuParams: List<SkuParam>){
       val observer = object : BaseRxObserver<Any>() {
           override fun onLoadFailed(message: String) {
               ToastUtils.show(message)
           }

           override fun onLoadSuccess(data: Any?) {
               ToastUtils.show("添加购物车成功!")
               // Reloads the cart so myCarData includes the items just added.
               myShopCar()
           }

           override fun onError(e: Throwable) {
               super.onError(e)
               ToastUtils.show(e.message)
           }
       }
        buyModel.addShopCar(skuParams,observer)
        addDisposable(observer)
    }

    fun buyNow(currentData: HomeCourseBean){
        // Out-of-stock goods stop here once the detail page is opened; goods passing
        // checkIsType0OrType3OrType4 then skip the bought-sku query and go straight to buyNowData.
        if (chenckSkuStockCount(currentData))return
        if (currentData.checkIsType0OrType3OrType4()){
            buyNowData.value = currentData
            return
        }
        val goodsId = currentData.goodsId
        getBuyedGoodsIds(goodsId,currentData,false)

    }

    /**
     * Unlike buyNow there is no type shortcut: every in-stock goods is checked against the bought
     * skus, with iscar true so a pass lands in addCarNowData.
     */
    fun addCar(currentData: HomeCourseBean){
        if (chenckSkuStockCount(currentData))return
        val goodsId = currentData.goodsId
        getBuyedGoodsIds(goodsId,currentData,true)
    }

    /**
     * Returns true, after opening the detail page, at the first sku whose stock is zero or less;
     * for stocks [3, 0] it stops at the second sku. Goods with no skus return false.
     */
    fun chenckSkuStockCount(currentData: HomeCourseBean):Boolean{
        currentData.skus.forEach {
            if (it.skuStockCount <= 0) {
                showDetail(currentData.goodsId,currentData)
                return true
            }
        }
        return false
    }


    /**
     * Fetches the sku ids already bought for goodsId and hands them to checkBuyed; a failed or
     * erroring request opens the detail page rather than letting the purchase continue.
     */
    fun getBuyedGoodsIds(goodsId:String,currentData:HomeCourseBean,iscar:Boolean){
        val observer = object :BaseRxObserver<List<String>>(){
            override fun onLoadSuccess(data: List<String>?) {
                checkBuyed(data,currentData,iscar)
            }

            override fun onLoadFailed(failedMessage: String) {
                showDetail(goodsId,currentData)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showDetail(goodsId,currentData)
            }
        }
        liveModel.getBuyGoodsSkus(goodsId,observer)
        addDisposable(observer)
    }

    fun checkBuyed(skuids:List<String>?,currentData:HomeCourseBean,iscar:Boolean){
        // A null or empty list means nothing was bought, so the goods are forwarded at once, to
        // addCarNowData when iscar is true and to buyNowData otherwise.
        if (skuids.isNullOrEmpty()){
            if (!iscar){
                buyNowData.value = currentData
            }else{
                addCarNowData.value = currentData
            }
        }else{
            // an already bought sku opens the detail page instead
            var hasBuyed:String? = null
           // The labelled break ends both loops on the first match, so the detail page opens once
           // even if several skus were bought; bought ["a"] against skus ["b", "a"] matches on the
           // second sku.
           loop@ for (bought in skuids){
               for (sku in currentData.skus){
                   if (bought == sku.skuId){
                       hasBuyed = bought
                       showDetail(currentData.goodsId,currentData)
                       break@loop
                   }
               }
            }
            // No bought id matched a sku of these goods, so they are forwarded as in the empty
            // case.
            if (hasBuyed == null){
                if (!iscar){
                    buyNowData.value = currentData
                }else{
                    addCarNowData.value = currentData
                }
            }
        }
    }



    /**
     * Asks for page 1 with size 1, a single goods item; an empty or missing result leaves both
     * liveGoodInfoBeanLiveData and liveGoodInfoBean unchanged.
     */
    fun getGoodsInfo(){
        val map = HashMap<String,String>()
        map["page"] = 1.toString()
        map["size"] = 1.toString()
        map["courseId"] = courseId
        map["coursewareId"] = coursewareId
        val observer = object :BaseRxObserver<BaseListResponse<HomeCourseBean>>(){
            override fun onLoadSuccess(data: BaseListResponse<HomeCourseBean>?) {
                if (data?.results.isNullOrEmpty()) return
                liveGoodInfoBeanLiveData.value = data?.results
                liveGoodInfoBean = data?.results as ArrayList<HomeCourseBean>
            }

            override fun onLoadFailed(message: String?) {
                ToastUtils.show(message)

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ToastUtils.show(e.message)
            }
        }
        liveModel.getGoodsByLive(map,observer)
        addDisposable(observer)
    }
    /**
     * Loads the page held in currentPage, 10 items per page. A null response posts nothing, and
     * empty results post an empty list without moving currentPage. Non-empty results advance it,
     * so fetchNextPageData asks for the following page.
     */
    override fun fetchNewData() {
        super.fetchNewData()
        val map = HashMap<String,String>()
        map["page"] = currentPage.toString()
        map["size"] = "10"
        map["courseId"] = courseId
        map["coursewareId"] = coursewareId
        val observer = object :BaseRxObserver<BaseListResponse<HomeCourseBean>>(){
            override fun onLoadSuccess(data: BaseListResponse<HomeCourseBean>?) {
                if (data == null) return
                if (data.results.isNullOrEmpty()){
                    goodsListLiveData.value = arrayListOf()
                }else{
                    goodsListLiveData.value = data.results
                    currentPage++
                }

            }

            override fun onLoadFailed(message: String?) {
                ToastUtils.show(message)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ToastUtils.show(e.message)
            }
        }
        liveModel.getGoodsByLive(map,observer)
        addDisposable(observer)
    }

    override fun fetchNextPageData() {
        super.fetchNextPageData()
        val map = HashMap<String,String>()
        map["page"] = currentPage.toString()
        map["size"] = "10"
        map["courseId"] = courseId
        map["coursewareId"] = coursewareId
        val observer = object : BaseRxObserver<BaseListResponse<HomeCourseBean>>(){
            override fun onLoadFailed(message: String?) {
                // Null, unlike an empty list, tells observers that the next page failed to load;
                // onError posts null as well.
                nextPageGoodsListLiveData.value = null
                ToastUtils.show(message)
            }

            override fun onLoadSuccess(data: BaseListResponse<HomeCourseBean>) {
                data.run {
                    this.results?.let {
                        nextPageGoodsListLiveData.value = it
                        // Inside run, this is the response, so the counter moves on the response's
                        // size field rather than the number of results; a null results list posts
                        // an empty list without advancing.
                        if (this.size > 0 ) currentPage ++
                    } ?: let { nextPageGoodsListLiveData.value = arrayListOf() }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ToastUtils.show(e.message)
                nextPageGoodsListLiveData.value = null

            }
        }
        liveModel.getGoodsByLive(map,observer)
        addDisposable(observer)
    }


}
