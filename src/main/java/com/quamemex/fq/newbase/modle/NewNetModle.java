/*
 * Runs one API request through RxJava and reports the outcome to a single callback. loadData gets
 * the shared Retrofit from the service manager on first use and asks the subclass for the
 * Observable. It subscribes on the io scheduler and delivers results on the Android main thread. A
 * reply with code 1 goes to onSuccess, or to onEmpty when its data is null. Any other code goes to
 * onError with the server's message. Subclasses build query parameters through getMap, which fills
 * a reused map through the beforeGetParamerMap hook.
 */
package com.quamemex.fq.newbase.modle;

import com.quamemex.fq.http.RetrofitServiceManager;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public abstract class NewNetModle<T> {
    private OnServerRequestResult requestResult;
    private Retrofit mRetrofit;

    private final int DEFAULT_TIME_OUT=10;
    private final int DEFAULT_READ_TIME_OUT=10;

    /**
     * Created on the first getMap call and kept afterwards, so entries from earlier calls stay
     * unless they are overwritten.
     */
    protected Map<String, String> paramerMap;

    public NewNetModle(){}


    public void loadData()
    {
        if(mRetrofit == null) {
            mRetrofit = RetrofitServiceManager.getInstance().getRetrofit();
        }
        crateApiInterface(mRetrofit).subscribeOn(Schedulers.io())
                .map(new Function<BaseResponse<T>, BaseResponse<T>>(){
                    @Override
                    public BaseResponse<T> apply(@io.reactivex.annotations.NonNull BaseResponse<T> tBaseResponse) throws Exception {
                        return tBaseResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<T> tBaseResponse) {
                        int code = tBaseResponse.getCode();
                        if (code == 1) {
                            // Without a registered callback, the reply is dropped silently.
                            if(requestResult != null){
                                if (tBaseResponse.getData() != null){
                                    requestResult.onSuccess(tBaseResponse.getData());
                                }else {
                                    requestResult.onEmpty();
                                }
                            }
                        } else {
                            if(requestResult != null){
                                requestResult.onError(code, tBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestResult != null){
                            // Any failure in the stream is reported as code 404 with a fixed
                            // message, whatever the real cause was.
                            requestResult.onError(404,"请求网络失败");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 封装回调
     */
    public interface OnServerRequestResult<T>{
        void onSuccess(T data);
        void onError(int code, String message);
        void onEmpty();
    }

    public void setRequestResult(OnServerRequestResult requestResult) {
        this.requestResult = requestResult;
    }


    public abstract Observable<BaseResponse<T>> crateApiInterface(Retrofit retrofit);

    /**
     * 封装参数
     */
    protected Map<String, String> getMap(){
        if(paramerMap == null){
            paramerMap = new HashMap<>();
        }
        // The hook runs on every call after the map exists, so subclass overrides can put entries
        // into paramerMap directly.
        beforeGetParamerMap();
        return paramerMap;
    }

    /**
     * The default adds nothing. Overrides should call super so that parameters added higher up the
     * hierarchy are kept.
     */
    protected void beforeGetParamerMap(){

    }

}
