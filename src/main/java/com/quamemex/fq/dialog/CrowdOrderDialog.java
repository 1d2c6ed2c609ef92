/*
 * Shows a half-screen bottom dialog listing open group entries for one goods id. Each time show()
 * opens it, the list is fetched again through SingleHttp and replaces the adapter rows. A tap on a
 * row, if it passes the login check, gives the listener a new bean holding only that row's SKU and
 * group id. Every dismissal stops the countdown timers kept by CrowdTimeHelper and by the adapter.
 */
package com.quamemex.fq.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.helper.CrowdTimeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.home.adapter.CrowdOrderingAdapter;
import com.quamemex.fq.view.BottomView;

import java.util.List;

public class CrowdOrderDialog {

    private Fragment context;
    private Dialog dialog;
    private CrowdOrderingAdapter crowdOrderingAdapter;
    private OnItemClickListener onitemClickListener;
    private RecyclerView rvList;
    private String goodsId;

    public CrowdOrderDialog(Fragment context, String goodsId) {
        this.context = context;
        this.goodsId = goodsId;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context.getContext(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_crowd_order);
        ImageView ivClose =dialog.findViewById(R.id.iv_close);
        rvList = dialog.findViewById(R.id.rv_list);
        crowdOrderingAdapter = new CrowdOrderingAdapter(2);

        rvList.setLayoutManager(new LinearLayoutManager( context.getContext()));
        rvList.setAdapter(crowdOrderingAdapter);
        // Keeps up to 100 scrolled-off rows in the view cache rather than recycling and rebinding
        // them.
        rvList.setItemViewCacheSize(100);


        ivClose.setOnClickListener(v ->{
            dismiss();
        });


        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.BOTTOM;
        param.width = AppUtils.getScreenWidth(context.getContext());
        // Integer division of the screen height; for example, 1920 pixels gives a 960-pixel sheet.
        param.height = AppUtils.getScreenHeight(context.getContext())/2;
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(param);

        crowdOrderingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PinTFoundListBean> data = crowdOrderingAdapter.getData();
                // When checkLogin returns true, the tap is dropped before the listener is reached.
                if (AppUtils.checkLogin()) {
                    return;
                }
                AppUtils.getUserInfoBean();
                // The caller gets the tapped group with its SKU.
                if (onitemClickListener != null) {
                    // A new bean is built rather than passing the row, so only SKU and group id
                    // are set and other fields keep their defaults.
                    PinTFoundListBean.PinTFoundBean bean = new PinTFoundListBean.PinTFoundBean();
                    bean.setSkuId(data.get(position).getSkuId());
                    bean.setGroupId(data.get(position).getGroupId());
                    onitemClickListener.onClick(bean);
                }
            }
        });


        // Closing by the icon, an outside touch or back all end here, so the timers stop however
        // the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CrowdTimeHelper.getInstance().destroyTimeTwo();
                crowdOrderingAdapter.cancelAllTimers();
            }
        });

        // Load-more shows the BottomView footer, and the fetch marks it ended once data arrives,
        // so the empty request callback is not relied on.
        crowdOrderingAdapter.setEnableLoadMore(true);
        crowdOrderingAdapter.setLoadMoreView(new BottomView());
        crowdOrderingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        },rvList);




    }


    private void getRvList( ) {
        // Results arrive through the callback; setNewData swaps in the whole list, so reopening
        // never duplicates rows.
        SingleHttp.getInstance().getPingTFoundList(goodsId,new SingleHttp.OnLoadingListener<List<PinTFoundListBean>>() {
            @Override
            public void onFinish(List<PinTFoundListBean> data) {
                crowdOrderingAdapter.setNewData(data);
                // 一次返回全部拼团，没有下一页
                crowdOrderingAdapter.loadMoreEnd();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
    }



    public void show() {
        // Fetching starts before the dialog appears, and only when it is not already showing, so
        // each opening refreshes the list once.
        if (!dialog.isShowing()) {
            getRvList();
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnitemClickListener(OnItemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(PinTFoundListBean.PinTFoundBean bean);
    }





}
