/*
 * Issues the purchase-side network calls: payment requests, coupons, cart edits, shipping
 * addresses, orders, recharge, visitor accounts and course-open checks. Every public method gets
 * the BuyApi proxy from BaseModel's doRxRequest and calls one endpoint on it. Each subscription
 * runs on RxJava's io scheduler, and results reach the caller's BaseRxObserver on the Android main
 * thread, so observers may update views directly. Methods that need a request body first turn
 * their arguments into an okhttp3 RequestBody with RequestBodyUtil; the rest pass their arguments
 * straight through. Nothing is returned or stored, so results arrive only through the observer.
 */
package com.quamemex.fq.model;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.bean.GetCourseDetailBean;
import com.quamemex.fq.bean.GoldCoinRechargeOrderBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.bean.WXPayBean;
import com.quamemex.fq.ui.user.beans.CreateOrderBean;
import com.quamemex.fq.ui.user.beans.PayAgreementBean;
import com.quamemex.fq.ui.user.beans.PayCourseBean;
import com.quamemex.fq.ui.user.beans.PayInfoNew;
import com.quamemex.fq.ui.user.beans.SkidsRequest;
import com.quamemex.fq.ui.user.beans.SkuParam;
import com.quamemex.fq.utils.RequestBodyUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds no fields of its own. Each method builds its own request chain, so two calls made back to
 * back give two separate subscriptions whose results may reach their observers in either order.
 */
public class BuyModel extends BaseModel {

    //-----------------支付宝支付------------
    public void getAliPay(HashMap<String, String> data, BaseRxObserver<String> observer) {
        // The parameter map is forwarded unchanged and the reply is a raw String.
        // subscribeOn(Schedulers.io()) keeps the request work off the main thread.
        // observeOn(mainThread) moves the observer's callbacks back to the UI thread. Subscribing
        // here starts the request at once.
        doRxRequest(BuyApi.class).getAliPay(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //-----------------微信支付------------
    public void getWeChatPay(HashMap<String, String> data, BaseRxObserver<WXPayBean> observer) {
        // Scheduled the same way as getAliPay, but the reply is typed as a WXPayBean instead of a
        // raw String.
        doRxRequest(BuyApi.class).getWeChatPay(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    //-----------------获取优惠券列表---------
    public void getListUserCoupons(Map<String, String> data, BaseRxObserver<DiscountListBean> observer) {
        // The map is passed through unchanged, so key names and any paging values are set by the
        // caller. The result arrives as a single DiscountListBean.
        doRxRequest(BuyApi.class).getListUserCoupons(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //---------------添加购物车----------------
    public void addShopCar(List<SkuParam> skuIds, BaseRxObserver<Object> observer) {

        // Wraps the list under one top-level key. For two SkuParam items a and b the map becomes
        // {"skus": [a, b]}.
        Map<String, Object> data = new HashMap<>();

        // The key is "skus" here but "skuIds" in delShopCar, so swapping them changes the body
        // field name that is sent.
        data.put("skus",skuIds);

        // RequestBodyUtil turns the map into the okhttp3 RequestBody that BuyApi.addShopCar takes.
        // Nothing here checks for a null or empty list before encoding.
        RequestBody requestBody = RequestBodyUtil
                .getInstance()
                .createRequestBody(data);


        // The result type is Object, so observers can rely only on success or error, not on a
        // payload.
        doRxRequest(BuyApi.class).addShopCar(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //---------------删除购物车----------------
    public void delShopCar(List<String> skuIds,BaseRxObserver<Object> observer){

        // Deletion takes plain String ids rather than SkuParam objects. Ids ["1", "2"] become
        // {"skuIds": ["1", "2"]} before encoding.
        Map<String, Object> data = new HashMap<>();

        data.put("skuIds",skuIds);

        RequestBody requestBody = RequestBodyUtil
                .getInstance()
                .createRequestBody(data);

        doRxRequest(BuyApi.class).delShopCar(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    //---------------购物车列表----------------
    public void myShopCar(BaseRxObserver<List<BuyCarBean>> observer){

        // Takes no arguments, so nothing the caller passes selects the cart. Items arrive as a
        // List<BuyCarBean>.
        doRxRequest(BuyApi.class).myShopCar()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    //---------------购物车条目勾选/取消----------------
    public void selOrNotShopCar(Map<String,Object> data,BaseRxObserver<Object> observer){

        // Unlike addShopCar, the caller builds the whole map. Key names and value types (Object
        // allows numbers, booleans or lists) are fixed at the call site and encoded as given.
        RequestBody requestBody = RequestBodyUtil
                .getInstance()
                .createRequestBody(data);


        doRxRequest(BuyApi.class).selOrNotShopCar(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    //---------------购物车全选/取消全选----------------
    public void allSelOrNotSelShopCar(Map<String,String> data,BaseRxObserver<Object> observer){

        // This toggle takes a String map handed straight to BuyApi, with no RequestBodyUtil step.
        // How its values travel depends on how BuyApi declares the method.
        doRxRequest(BuyApi.class).allSelOrNotSelShopCar(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    //---------------新建收货地址---------------
    public void addLocation(Map<String,String> data,BaseRxObserver<Object> observer){

        // Address fields are forwarded unchanged and success carries only an Object result. The
        // saved addresses themselves are read through getLocation.
        doRxRequest(BuyApi.class).addLocation(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    //---------------获取所有收货地址------------
    public void getLocation(BaseRxObserver<List<AddressBean>> observer){

        // No parameters, so no paging happens at this layer. Every address the endpoint returns
        // comes back in one List<AddressBean>.
        doRxRequest(BuyApi.class).getLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    //----------------删除收货地址---------------
    public void delLocation(Map<String,String> data,BaseRxObserver<Object> observer){

        // Which address is removed depends entirely on the caller's map; nothing here validates
        // the id.
        doRxRequest(BuyApi.class).delLocation(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    //------------------订单详情-----------------
    public void orderDetail(Map<String,Object> data,BaseRxObserver<MyOrderListBean> observer){

        // Takes a Map<String, Object> but, unlike selOrNotShopCar, hands it to BuyApi without
        // RequestBodyUtil, so the map itself is the argument.
        doRxRequest(BuyApi.class).orderDetail(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    //-------------------编辑订单页收货地址--------------------
    public void editOrderLocation(Map<String,String> data,BaseRxObserver<AddressBean> observer){

        // The caller receives an AddressBean in the same response as the edit.
        doRxRequest(BuyApi.class).editOrderLocation(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    //------------------取消订单-----------------
    public void cancelOrder(String orderId,BaseRxObserver<Object> baseRxObserver){

        // Takes the order id as a bare String rather than a map. userFinishOrder, getOrderStatus
        // and getCoinRechargeStatus use the same shape.
        doRxRequest(BuyApi.class).cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);

    }


    //------------------创建订单---------------------

    public void createOrder(Map<String,String> data,BaseRxObserver<String> obbserver){

        // On success the observer gets a String, not a bean. createFreeOrder instead takes a
        // prebuilt RequestBody and returns a CreateOrderBean.
        doRxRequest(BuyApi.class).createOrder(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obbserver);

    }

    //------------------补单查询---------------
    public void haspatchOrder(Map<String,String> data,BaseRxObserver<CommonBean> obbserver){

        // The outcome comes back as a CommonBean, the same type getPingTIsBuy uses.
        doRxRequest(BuyApi.class).haspatchOrder(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obbserver);

    }

    //------------------创建0元订单------------------
    public void createFreeOrder(RequestBody data, BaseRxObserver<CreateOrderBean> obbserver){

        // The caller has already built the RequestBody, so RequestBodyUtil is not called and the
        // encoding is fixed before this method runs.
        doRxRequest(BuyApi.class).createFreeOrder(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obbserver);

    }

    /**
     * Sends the SkidsRequest object directly, with no map or RequestBody step, and gets a
     * List<DiscountBean>.
     */
    public void userCouponAvailable(SkidsRequest request, BaseRxObserver<List<DiscountBean>> baseRxObserver) {
        doRxRequest(BuyApi.class)
                .userCouponAvailable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    /**
     * RequestBodyUtil receives the list itself, with no wrapping key. addShopCar and delShopCar,
     * by contrast, nest their lists under a map key.
     */
    public void getCourseIds(List<String> skuIds, BaseRxObserver<List<PayCourseBean>> baseRxObserver) {
        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(skuIds);
        doRxRequest(BuyApi.class).getCourseIdBySkuId(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    /**
     * Uses the same unwrapped list encoding as getCourseIds but calls a different endpoint, which
     * returns PayAgreementBean entries.
     */
    public void getCourseAgreement(List<String> skuIds, BaseRxObserver<List<PayAgreementBean>> baseRxObserver) {
        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(skuIds);
        doRxRequest(BuyApi.class).getCourseAgreement(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    /**
     * Unlike addShopCar, no RequestBody is built; the String map goes to BuyApi as is.
     */
    public void addOrCutShopCar(Map<String, String> data, BaseRxObserver<Object> baseRxObserver) {
        doRxRequest(BuyApi.class).addOrCutShopCar(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    /**
     * The wrapped BuyApi method is sycnOrder. The Boolean reaches the observer on the main thread,
     * and nothing here retries or polls, so any repeat checking is up to the caller.
     */
    public void getOrderStatus(String orderId, BaseRxObserver<Boolean> baseRxObserver) {
        doRxRequest(BuyApi.class).sycnOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }


    /**
     * The recharge counterpart of getOrderStatus, going through syncRechargeStatus, with the same
     * Boolean result and no retry at this layer.
     */
    public void getCoinRechargeStatus(String orderId, BaseRxObserver<Boolean> baseRxObserver) {
        doRxRequest(BuyApi.class).syncRechargeStatus(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }


    /**
     * Shares the DiscountListBean result type with getListUserCoupons but calls a different
     * endpoint.
     */
    public void getUserCouponsReceive(Map<String, String> data, BaseRxObserver<DiscountListBean> observer) {
        doRxRequest(BuyApi.class).getUserCouponsReceive(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Emits a single DiscountBean parsed from the response.
     */
    public void userReceiveCoupons(Map<String, String> data, BaseRxObserver<DiscountBean> observer) {
        doRxRequest(BuyApi.class).userReceiveCoupons(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The result is Object, so only success or error carries meaning for the observer.
     */
    public void userFinishOrder(String orderId, BaseRxObserver<Object> observer) {
        doRxRequest(BuyApi.class).userFinishOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * No arguments; cards come back as a List<BankCardListBean>.
     */
    public void getBankCardList(BaseRxObserver<List<BankCardListBean>> observer) {
        doRxRequest(BuyApi.class).getBankCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * The order id is the only input; the result is a List<PinTFoundListBean>.
     */
    public void getPingTFoundList(String orderId,BaseRxObserver<List<PinTFoundListBean>> observer) {
        doRxRequest(BuyApi.class).getPingTFoundList(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getPingTIsBuy(Map<String, String> params,BaseRxObserver<CommonBean> observer) {
        doRxRequest(BuyApi.class).getPingTIsBuy(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requires a HashMap rather than any Map, so a caller holding another Map type must copy it
     * first.
     */
    public void toGoldCoinRecharge(HashMap<String, String> data, BaseRxObserver<GoldCoinRechargeOrderBean> observer) {
        doRxRequest(BuyApi.class).toGoldCoinRecharge(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Values may be non-strings because the map is Map<String, Object>. They pass to BuyApi
     * unchanged, and the result is a PayInfoNew.
     */
    public void createRechargeOrder(Map<String, Object> data, BaseRxObserver<PayInfoNew> observer) {
        doRxRequest(BuyApi.class).createRechargeOrder(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * HomeModel.saveVisitor calls this same BuyApi method with the same argument and result types.
     */
    public void saveVisitor(Map<String, Object> data, BaseRxObserver<VisitorBean> observer) {
        doRxRequest(BuyApi.class).saveVisitor(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The course id is passed as a bare String and the reply is a GetCourseDetailBean.
     */
    public void getCourseDetail(String id,BaseRxObserver<GetCourseDetailBean> observer){
        doRxRequest(BuyApi.class).getCourseDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 测试课是否开启
     * @param params
     * @param observer
     */
    public void getTestIsOpen(Map<String, Object> params, BaseRxObserver<String> observer) {
        // Encodes the params map into a RequestBody before the call. The three methods after this
        // one follow the same pattern.
        RequestBody requestBody = RequestBodyUtil
                .getInstance()
                .createRequestBody(params);
        // The answer arrives as a String, not a Boolean, so the caller must read its text to
        // decide.
        doRxRequest(BuyApi.class).getTestIsOpen(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 正式课是否开启
     * @param params
     * @param observer
     */
    public void getStudyIsOpen(Map<String, Object> params, BaseRxObserver<String> observer) {
        RequestBody requestBody = RequestBodyUtil
                .getInstance()
                .createRequestBody(params);
        // Same encoding and String result as getTestIsOpen, sent to a different endpoint.
        doRxRequest(BuyApi.class).getStudyIsOpen(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取测试课老师接口
     * @param params
     * @param observer
     */
    public void getTestTeacherIds(Map<String, Object> params, BaseRxObserver<List<String>> observer) {
        RequestBody requestBody = RequestBodyUtil
                .getInstance()
                .createRequestBody(params);
        // Teacher ids come back as a List<String>.
        doRxRequest(BuyApi.class).getTestTeacherIds(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取正式课老师接口
     * @param params
     * @param observer
     */
    public void getStudyTeacherIds(Map<String, Object> params, BaseRxObserver<List<String>> observer) {
        RequestBody requestBody = RequestBodyUtil
                .getInstance()
                .createRequestBody(params);
        // Mirrors getTestTeacherIds with the same encoding and List<String> result, but calls
        // getStudyTeacherIds.
        doRxRequest(BuyApi.class).getStudyTeacherIds(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
