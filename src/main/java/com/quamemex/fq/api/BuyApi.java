/*
 * Declares the cart, address, coupon, order, payment, group, course, recharge, visitor and invoice
 * server calls as Retrofit methods. Each returns an RxJava Observable of the shared BaseResponse
 * wrapper, so no request is sent until a caller subscribes, and each subscription sends its own
 * request. Requests come in three styles: form posts built from field maps, bodies passed as a
 * ready RequestBody or as a bean that the Retrofit converter serializes, and GET calls whose
 * parameters are appended to the URL.
 */
package com.quamemex.fq.api;

import com.quamemex.fq.base.BaseListResponse;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.bean.FoundGroupInfoBean;
import com.quamemex.fq.bean.GetCourseDetailBean;
import com.quamemex.fq.bean.GoldCoinRechargeOrderBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.bean.WXPayBean;
import com.quamemex.fq.ui.user.beans.CompanyBean;
import com.quamemex.fq.ui.user.beans.CreateOrderBean;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;
import com.quamemex.fq.ui.user.beans.MyInvoiceBean;
import com.quamemex.fq.ui.user.beans.MyOrderOuter;
import com.quamemex.fq.ui.user.beans.PayAgreementBean;
import com.quamemex.fq.ui.user.beans.PayCourseBean;
import com.quamemex.fq.ui.user.beans.PayInfoNew;
import com.quamemex.fq.ui.user.beans.PayWayBean;
import com.quamemex.fq.ui.user.beans.SkidsRequest;
import com.quamemex.fq.ui.user.beans.TaxNumberBean;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for the cart, addresses, coupons, orders, payment, group buying, gold coin
 * recharge, visit log and invoices. A created order is unpaid; only the payment side marks it
 * paid. Paths have no leading slash, so they resolve under the base URL's path.
 */
public interface BuyApi {

    //购物车
    @GET("front/mall/cart/list.php")
    Observable<BaseResponse<List<BuyCarBean>>> myShopCar();

    //JSON {skus: [SkuParam]}
    @POST("front/mall/cart/add.php")
    Observable<BaseResponse<Object>> addShopCar(@Body RequestBody body);

    //JSON {skuIds: [String]}
    @POST("front/mall/cart/delete.php")
    Observable<BaseResponse<Object>> delShopCar(@Body RequestBody body);

    /**
     * Takes a ready RequestBody, so the caller sets both the JSON and its content type; unlike the
     * two cart calls that follow, it is not form encoded.
     */
    @POST("front/mall/cart/select.php")
    Observable<BaseResponse<Object>> selOrNotShopCar(@Body RequestBody body);

    /**
     * Every map entry becomes one form field; Retrofit throws an IllegalArgumentException when the
     * request is made if the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("front/mall/cart/selectAll.php")
    Observable<BaseResponse<Object>> allSelOrNotSelShopCar(@FieldMap Map<String, String> params);

    /**
     * Uses the same form encoding as the select-all call; only the path and the map's contents
     * differ.
     */
    @FormUrlEncoded
    @POST("front/mall/cart/changeNum.php")
    Observable<BaseResponse<Object>> addOrCutShopCar(@FieldMap Map<String, String> params);

    //收货地址
    @GET("front/mall/address/list.php")
    Observable<BaseResponse<List<AddressBean>>> getLocation();

    /**
     * The reply data is declared as Object, so no saved address comes back typed from this call.
     */
    @FormUrlEncoded
    @POST("front/mall/address/save.php")
    Observable<BaseResponse<Object>> addLocation(@FieldMap Map<String, String> params);

    /**
     * An empty map still sends a form body, just one with no fields.
     */
    @FormUrlEncoded
    @POST("front/mall/address/delete.php")
    Observable<BaseResponse<Object>> delLocation(@FieldMap Map<String, String> params);

    /**
     * Unlike addLocation, this call parses its reply as an AddressBean, so the caller gets the
     * address object back.
     */
    @FormUrlEncoded
    @POST("front/mall/order/updateAddress.php")
    Observable<BaseResponse<AddressBean>> editOrderLocation(@FieldMap Map<String, String> params);

    //优惠券
    @GET("front/mall/coupon/userCoupons.php")
    Observable<BaseResponse<DiscountListBean>> getListUserCoupons(@QueryMap Map<String, String> params);

    /**
     * The SkidsRequest bean is written by the converter factory registered on the Retrofit
     * instance; if no registered converter can serialize it, Retrofit fails the first time this
     * method is called.
     */
    @POST("front/mall/coupon/available.php")
    Observable<BaseResponse<List<DiscountBean>>> userCouponAvailable(@Body SkidsRequest request);

    /**
     * Query map entries are appended to the URL in the map's iteration order.
     */
    @GET("front/mall/coupon/receivable.php")
    Observable<BaseResponse<DiscountListBean>> getUserCouponsReceive(@QueryMap Map<String, String> params);

    /**
     * The reply is a single DiscountBean, not the list types returned by the coupon listing calls.
     */
    @FormUrlEncoded
    @POST("front/mall/coupon/receive.php")
    Observable<BaseResponse<DiscountBean>> userReceiveCoupons(@FieldMap Map<String, String> params);

    //JSON [skuId]
    @POST("front/mall/goods/getCourseIdsBySkus.php")
    Observable<BaseResponse<List<PayCourseBean>>> getCourseIdBySkuId(@Body RequestBody body);

    //JSON [courseId]
    @POST("front/edu/study/agreement/courseAgreements.php")
    Observable<BaseResponse<List<PayAgreementBean>>> getCourseAgreement(@Body RequestBody body);

    //订单
    @GET("front/mall/order/hasPatchOrder.php")
    Observable<BaseResponse<CommonBean>> haspatchOrder(@QueryMap Map<String, String> params);

    /**
     * The data of this form-encoded create call is a plain String, whereas createOrderNew,
     * createFreeOrder, createGroupOrder and patchOrder all return a CreateOrderBean.
     */
    @FormUrlEncoded
    @POST("front/mall/order/create.php")
    Observable<BaseResponse<String>> createOrder(@FieldMap Map<String, String> params);

    /**
     * Takes a prebuilt RequestBody, so the caller decides the JSON shape rather than handing over
     * a field map.
     */
    @POST("front/mall/order/createNew.php")
    Observable<BaseResponse<CreateOrderBean>> createOrderNew(@Body RequestBody body);

    @POST("front/mall/order/createFree.php")
    Observable<BaseResponse<CreateOrderBean>> createFreeOrder(@Body RequestBody body);

    /**
     * Same request and reply types as createOrderNew, on the createGroup path.
     */
    @POST("front/mall/order/createGroup.php")
    Observable<BaseResponse<CreateOrderBean>> createGroupOrder(@Body RequestBody body);

    /**
     * Also returns a CreateOrderBean, so a patched order has the same reply type as a newly
     * created one.
     */
    @POST("front/mall/order/patch.php")
    Observable<BaseResponse<CreateOrderBean>> patchOrder(@Body RequestBody body);

    /**
     * Object values are turned into strings, by toString unless a registered converter supplies
     * its own string conversion, so numbers can go in unconverted.
     */
    @GET("front/mall/order/detail.php")
    Observable<BaseResponse<MyOrderListBean>> orderDetail(@QueryMap Map<String, Object> params);

    /**
     * A null orderId leaves the field out of the form instead of failing, unlike a null value
     * inside a field map.
     */
    @FormUrlEncoded
    @POST("front/mall/order/cancel.php")
    Observable<BaseResponse<Object>> cancelOrder(@Field("orderId") String orderId);

    /**
     * Same single-field form post as cancelOrder, on the finish path.
     */
    @FormUrlEncoded
    @POST("front/mall/order/finish.php")
    Observable<BaseResponse<Object>> userFinishOrder(@Field("orderId") String orderId);

    //JSON {appId, state: [int], page, size}
    @POST("front/mall/order/list.php")
    Observable<BaseResponse<BaseListResponse<MyOrderOuter>>> myOrder(@Body RequestBody body);

    //支付
    @GET("front/mall/pay/channels.php")
    Observable<BaseResponse<List<PayWayBean>>> getPayWay();

    /**
     * Object-valued field map: each value is sent as a string, and a null value still fails, as it
     * does in any field map.
     */
    @FormUrlEncoded
    @POST("front/mall/pay/remoteOrder.php")
    Observable<BaseResponse<PayInfoNew>> remoteOrderNew(@FieldMap Map<String, Object> params);

    /**
     * Declared as HashMap; Retrofit accepts any Map type for a field map, so only the caller's
     * argument type is affected, not the encoding.
     */
    @FormUrlEncoded
    @POST("front/mall/pay/aliPay.php")
    Observable<BaseResponse<String>> getAliPay(@FieldMap HashMap<String, String> params);

    /**
     * Same form encoding as getAliPay, but the reply is parsed as a WXPayBean instead of a String.
     */
    @FormUrlEncoded
    @POST("front/mall/pay/wxPay.php")
    Observable<BaseResponse<WXPayBean>> getWeChatPay(@FieldMap HashMap<String, String> params);

    //订单是否已支付
    @GET("front/mall/pay/syncOrder.php")
    Observable<BaseResponse<Boolean>> sycnOrder(@Query("orderId") String orderId);

    //拼团
    @GET("front/mall/group/foundList.php")
    Observable<BaseResponse<List<PinTFoundListBean>>> getPingTFoundList(@Query("goodsId") String goodsId);

    /**
     * GET with a query map; the reply has the same CommonBean type that haspatchOrder returns.
     */
    @GET("front/mall/group/isBuy.php")
    Observable<BaseResponse<CommonBean>> getPingTIsBuy(@QueryMap Map<String, String> params);

    @GET("front/mall/group/foundInfo.php")
    Observable<BaseResponse<FoundGroupInfoBean>> foundGroupInfo(@QueryMap HashMap<String, String> params);

    //课程
    @GET("front/edu/study/course/getCourseDetail.php")
    Observable<BaseResponse<GetCourseDetailBean>> getCourseDetail(@Query("id") String id);

    /**
     * The caller builds the body, and the reply is a String carried inside the wrapper.
     */
    @POST("front/edu/test/au/isOpen.php")
    Observable<BaseResponse<String>> getTestIsOpen(@Body RequestBody body);

    /**
     * Same request and reply types as getTestIsOpen, on the study course path.
     */
    @POST("front/edu/study/course/isOpen.php")
    Observable<BaseResponse<String>> getStudyIsOpen(@Body RequestBody body);

    /**
     * An empty list is a valid reply here; this declaration does not turn it into an error.
     */
    @POST("front/edu/test/au/teacherIds.php")
    Observable<BaseResponse<List<String>>> getTestTeacherIds(@Body RequestBody body);

    @POST("front/edu/study/course/teacherIds.php")
    Observable<BaseResponse<List<String>>> getStudyTeacherIds(@Body RequestBody body);

    /**
     * GET with no parameters; the add, edit and delete calls for bank cards are declared in
     * UserApi.
     */
    @GET("front/ucenter/bank/list.php")
    Observable<BaseResponse<List<BankCardListBean>>> getBankCardList();

    //金币充值
    @FormUrlEncoded
    @POST("front/mall/recharge/recharge.php")
    Observable<BaseResponse<GoldCoinRechargeOrderBean>> toGoldCoinRecharge(@FieldMap HashMap<String, String> params);

    /**
     * Takes the same Object-valued field map and returns the same PayInfoNew type as
     * remoteOrderNew, so both replies can be handled by the same code.
     */
    @FormUrlEncoded
    @POST("front/mall/recharge/createOrder.php")
    Observable<BaseResponse<PayInfoNew>> createRechargeOrder(@FieldMap Map<String, Object> params);

    /**
     * A null orderId drops the parameter from the URL rather than failing.
     */
    @GET("front/mall/recharge/syncStatus.php")
    Observable<BaseResponse<Boolean>> syncRechargeStatus(@Query("orderId") String orderId);

    //访客记录
    @FormUrlEncoded
    @POST("front/resource/visitor/save.php")
    Observable<BaseResponse<VisitorBean>> saveVisitor(@FieldMap Map<String, Object> params);

    //发票
    @GET("front/mall/invoice/searchCompany.php")
    Observable<BaseResponse<List<CompanyBean>>> searchCompanyByName(@Query("name") String name);

    /**
     * The long id is written into the query as its decimal string.
     */
    @GET("front/mall/invoice/taxNumber.php")
    Observable<BaseResponse<TaxNumberBean>> getTaxNumberByCompany(@Query("secCompId") long secCompId);

    /**
     * The reply is the same InvoiceDetailBean type that getInvoiceDetail returns.
     */
    @FormUrlEncoded
    @POST("front/mall/invoice/save.php")
    Observable<BaseResponse<InvoiceDetailBean>> saveInvoiceInfo(@FieldMap Map<String, Object> params);

    /**
     * Only the page number is sent; this call declares no page size parameter.
     */
    @GET("front/mall/invoice/list.php")
    Observable<BaseResponse<MyInvoiceBean>> getMyInvoiceData(@Query("page") int page);

    @GET("front/mall/invoice/detail.php")
    Observable<BaseResponse<InvoiceDetailBean>> getInvoiceDetail(@Query("invoiceId") String invoiceId);

    /**
     * A form post like the order updateAddress call, but its reply is a String rather than an
     * AddressBean.
     */
    @FormUrlEncoded
    @POST("front/mall/invoice/updateAddress.php")
    Observable<BaseResponse<String>> updateInvoiceAddress(@FieldMap Map<String, Object> params);
}
