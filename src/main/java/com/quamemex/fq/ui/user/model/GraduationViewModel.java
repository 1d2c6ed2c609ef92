/*
 * Sends an edited Graduation to the user API and publishes the Graduation the server returns
 * through graduationLiveData. The loading view is shown when the request starts and hidden in
 * onComplete. A failure shows the server's message as a toast after the base observer's own
 * handling.
 */
package com.quamemex.fq.ui.user.model;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.api.UserApi;
import com.quamemex.fq.base.model.BaseCommViewModel;
import com.quamemex.fq.base.tools.CommObserver;
import com.quamemex.fq.ui.user.beans.Graduation;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class GraduationViewModel extends BaseCommViewModel {

    /**
     * Receives a value only in onLoadSuccess, and that value is the response object rather than
     * the argument that was passed in.
     */
    public MutableLiveData<Graduation> graduationLiveData = new MutableLiveData<>();

    public GraduationViewModel(Application application) {
        super(application);
    }

    public void modifyGradationData(Graduation graduation) {
        getApiService(UserApi.class).modifyGraduation(graduation)
                .compose(schedulersTransformer())
                .subscribe(new CommObserver<Graduation>(mViewModel) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        GraduationViewModel.this.showLoadingView();
                    }

                    @Override
                    protected void onLoadSuccess(Graduation graduation) {
                        // The success toast is shown before observers of graduationLiveData get
                        // the new value.
                        ToastUtils.show("修改成功");
                        graduationLiveData.setValue(graduation);
                    }

                    @Override
                    protected void onLoadFailed(String errMsg) {
                        super.onLoadFailed(errMsg);
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        GraduationViewModel.this.hideLoadingView();
                    }
                });
    }
}
