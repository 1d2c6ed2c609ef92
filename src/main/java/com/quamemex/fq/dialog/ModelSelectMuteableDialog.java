/*
 * Shows a bottom sheet where the user picks several of a product's SKUs as chips, keeps a running
 * total price of the picked ones, and hands the picked list to a listener for add-to-cart or
 * buy-now. The constructor builds the dialog and loads the product image; setEntityShopDetailBean
 * then rebuilds the chips from a bundle, marking bought and selected SKUs. Each chip tap flips its
 * SKU's selected flag and updates the skuBeans list and totalMoney together through setInfo, so
 * the list and the shown price stay in step. setNumber supplies the quantity that both actions
 * pass along.
 */
package com.quamemex.fq.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.quamemex.fq.R;
import com.quamemex.fq.adapter.FlowAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.NiceImageView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ModelSelectMuteableDialog implements View.OnClickListener{
    private GoodsShareDialog shareDialog;

    private List<EntityShopDetailBean.SkusBean> skuBeansName = new ArrayList<>();
    private List<EntityShopDetailBean.PropBean> propBeans;
    private Dialog dialog;
    private ChipGroup rvFlow;
    private TextView tvJoinCar;
    private int isOpenCourse;
    private String img;
    private LinearLayout llNumber;
    private NiceImageView pic;
    private TextView tvDesc;
    private TextView tvMoney;
    private TextView tvTitle;
    private TextView tvCut;
    private EditText etNumber;
    private TextView tvLine;
    private EntityShopDetailBean entityShopDetailBean;
    private TextView tvStatus;
    private TextView tvAtOncePay, specificationNameTv;
    private int lastPosition;
    private int  currentPosition = 0;
    private int blukPosition = -1;
    /**
     * Holds the SKUs currently picked, in pick order; this same list object is handed to the
     * listener, and it is replaced on each setEntityShopDetailBean call.
     */
    private List<EntityShopDetailBean.SkusBean> skuBeans = new ArrayList<>();

    private Fragment context;
    /**
     * Quantity passed with each action; it stays 0 until setNumber is called.
     */
    private int intNumber;
    private List<String> bannerList;
    private OnItemFlowAdapterClickListener onItemFlowAdapterClickListener;
    private FlowAdapter flowAdapter;
    private String groupId;
    private String goodsId;
    /**
     * Sum of getSkuNowPrice over the picked SKUs, kept in step with skuBeans by setInfo.
     */
    private double totalMoney;

    public ModelSelectMuteableDialog(Fragment context, String goodsId, String img) {
        this.context = context;
        this.goodsId = goodsId;
        this.img = img;
        initView();
    }


    private void initView() {
        // Uses the fragment's context, so the fragment must be attached when this dialog is
        // constructed.
        dialog = new Dialog(context.getContext(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_model_select_new);
        tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        pic = dialog.findViewById(R.id.niv_pic);
        // Loads the image passed to the constructor into the header through GlideUtils.
        GlideUtils.loadImageCrop(context.getContext(), img, pic);
        tvMoney = dialog.findViewById(R.id.tv_money);
        tvLine = dialog.findViewById(R.id.tv_line);
        tvDesc = dialog.findViewById(R.id.tv_desc);
        llNumber = dialog.findViewById(R.id.ll_number);
        tvStatus = dialog.findViewById(R.id.tv_status);
        specificationNameTv = dialog.findViewById(R.id.specification_name);

        rvFlow = dialog.findViewById(R.id.flow);
        LinearLayout llRoot = dialog.findViewById(R.id.ll_root);
        tvCut = dialog.findViewById(R.id.tv_cut);
        etNumber = dialog.findViewById(R.id.et_number);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);

        tvJoinCar = dialog.findViewById(R.id.tv_join_car);
        tvAtOncePay = dialog.findViewById(R.id.tv_at_once_pay);

        tvJoinCar.setOnClickListener(this);
        tvAtOncePay.setOnClickListener(this);
        tvCut.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        ivClose.setOnClickListener(view -> dismiss());

        // Tapping outside closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Spans the full screen width at the bottom edge; the height comes from the layout.
        layoutParams.width = AppUtils.getScreenWidth(context.getContext());
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(layoutParams);
        // Hides the quantity row; this runs only when a window exists, because of the early return
        // above.
        llNumber.setVisibility(View.GONE);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void getSelectSkuBeans() {
    }

    public void setEntityShopDetailBean(Bundle bundle, EntityShopDetailBean.SkusBean skusBean, List<String> buyedList) {
        // Reads the product from the bundle under the key entityShopDetailBean; it is not kept
        // after this call.
        EntityShopDetailBean entityShopDetailBean = (EntityShopDetailBean) bundle.getSerializable("entityShopDetailBean");

        // A null bought list is treated as empty, so no SKU is marked bought.
        if (buyedList == null) {
            buyedList = new ArrayList<>();
        }


        // Resets the picks, the total and the chips before rebuilding, so repeated calls do not
        // stack chips or prices; with no SKU groups the dialog is left empty.
        skuBeans = new ArrayList<>();
        totalMoney = 0;
        rvFlow.removeAllViews();
        if (entityShopDetailBean.getGoodsSkuGroups() == null || entityShopDetailBean.getGoodsSkuGroups().size() ==0) {
            return;
        }
        List<EntityShopDetailBean.GoodsSkuBean> goodsSkuBeans = entityShopDetailBean.getGoodsSkuGroups();
        EntityShopDetailBean.SkusBean selectedBean = null;
        // Only the first SKU group is shown.
        EntityShopDetailBean.GoodsSkuBean goodSkuBean = goodsSkuBeans.get(0);
        List<EntityShopDetailBean.SkusBean> sksBeans = goodSkuBean.getSkus();
        //先判断这几个套餐是否买过
        for (int i = 0; i <sksBeans.size(); i++) {
            // Matches by SKU id; in this method the bought and selected flags are only ever set,
            // never cleared.
            if(buyedList.contains(sksBeans.get(i).getSkuId())){
                sksBeans.get(i).setBuyed(true);
            }
        }
        //判断是否选中其中一个,然后置为true
        for(int i = 0 ;i < sksBeans.size();i++) {
            // A given SKU is pre-selected only if it is unbought and buyable; otherwise the
            // fallback below picks every such SKU. For example, with A, B and C where B is bought
            // and A and C are buyable, passing no SKU selects A and C.
            if(skusBean == null) {
                break;
            }
            if(!sksBeans.get(i).isBuyed() && sksBeans.get(i).isCanBuy()){
                if(sksBeans.get(i).getSkuId().equals(skusBean.getSkuId())) {
                    sksBeans.get(i).setSelected(true);
                    selectedBean = sksBeans.get(i);
                }
            }
        }
        //如果没有选中的套餐则默认选中所有可售且未买过的套餐
        if(selectedBean == null) {
            for(int i = 0 ;i < sksBeans.size();i++) {
                if(!sksBeans.get(i).isBuyed() && sksBeans.get(i).isCanBuy()){
                    sksBeans.get(i).setSelected(true);
                }
            }
        }
        // Chip creation also fills skuBeans and totalMoney from the selected flags, so it must
        // follow the selection steps above.
        createTags(sksBeans);
    }

    private void createTags(List<EntityShopDetailBean.SkusBean> skus) {
        for (int i = 0; i < skus.size(); i++) {
            createSingleTag(skus.get(i));
        }
    }

    private void createSingleTag(EntityShopDetailBean.SkusBean skusBean) {
        Chip chip = new Chip(context.getContext());
        chip.setTextSize(13f);
        chip.setWidth(-2);
        chip.setGravity(Gravity.CENTER);
        // Out-of-stock chips get grey text and an out-of-stock suffix; the bought check below runs
        // afterwards, so a bought chip shows the bought suffix even when it is also out of stock.
        if(!skusBean.isCanBuy()) {
            chip.setTextColor(context.getResources().getColor(R.color.text_color_999999));
            chip.setChipBackgroundColorResource(R.color.color_split_E8E8E8);
            chip.setText(skusBean.getSkuName()+"(无货)");
            chip.setClickable(false);
        }else{
            chip.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            chip.setChipBackgroundColorResource(R.color.color_split_E8E8E8);
            chip.setText(skusBean.getSkuName());
            chip.setClickable(true);
        }
        if(skusBean.isBuyed()){
            chip.setTextColor(context.getResources().getColor(R.color.text_color_999999));
            chip.setChipBackgroundColorResource(R.color.color_split_E8E8E8);
            chip.setText(skusBean.getSkuName()+"(已买)");
            chip.setClickable(false);
        }else if(skusBean.isCanBuy()){
            chip.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            chip.setChipBackgroundColorResource(R.color.color_split_E8E8E8);
            chip.setText(skusBean.getSkuName());
            chip.setClickable(true);
        }

        // Selected chips get the highlight colours and a stroke, and are counted into the total
        // and the picked list right away; two selected SKUs priced 10 and 20 leave totalMoney at
        // 30.
        if(skusBean.isSelected()){
            chip.setChipBackgroundColorResource(R.color.color_bg_duoxuan);
            chip.setTextColor(Color.parseColor("#EA425A"));
            chip.setChipStrokeWidth(3f);
            chip.setChipStrokeColorResource(R.color.color_e94259);

            setInfo(skusBean,true);
            skuBeans.add(skusBean);
        }else if(skusBean.isCanBuy() && !skusBean.isBuyed()) {
            chip.setChipBackgroundColorResource(R.color.color_split_E8E8E8);
            chip.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            chip.setChipStrokeColorResource(R.color.color_e94259);
            chip.setChipStrokeWidth(0f);
        }


        chip.setOnClickListener(v -> {
            // Taps on bought or out-of-stock SKUs are ignored by this guard.
            if(skusBean.isBuyed() | !skusBean.isCanBuy()) {
                return;
            }
            // Deselect and select mirror each other: the flag flips, setInfo subtracts or adds the
            // price, and the SKU leaves or joins skuBeans. Starting from 30 above, deselecting the
            // SKU priced 20 leaves 10.
            if (skusBean.isSelected()) {
                chip.setChipBackgroundColorResource(R.color.color_split_E8E8E8);
                chip.setTextColor(context.getResources().getColor(R.color.text_color_333333));
                chip.setChipStrokeColorResource(R.color.color_e94259);
                chip.setChipStrokeWidth(0f);
                skusBean.setSelected(!skusBean.isSelected());
                setInfo(skusBean,false);
                skuBeans.remove(skusBean);
            } else {
                chip.setChipBackgroundColorResource(R.color.color_bg_duoxuan);
                chip.setTextColor(Color.parseColor("#EA425A"));
                chip.setChipStrokeWidth(3f);
                chip.setChipStrokeColorResource(R.color.color_e94259);

                skusBean.setSelected(!skusBean.isSelected());
                setInfo(skusBean,true);
                skuBeans.add(skusBean);
            }
        });
        rvFlow.addView(chip);
    }

    /**
     * Adds or subtracts one SKU's current price; the total is cast to float and shown through
     * StringUtil.keepTwo, whether it is zero or not.
     */
    private void setInfo(EntityShopDetailBean.SkusBean bean, boolean isAdd) {
        if(isAdd){
            totalMoney = totalMoney + bean.getSkuNowPrice();
        }else {
            totalMoney = totalMoney - bean.getSkuNowPrice();
        }
        if (totalMoney == 0) {
            tvMoney.setText(StringUtil.keepTwo((float) totalMoney));
        } else {
            tvMoney.setText(StringUtil.keepTwo((float) totalMoney));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_at_once_pay:
                // Both actions close the dialog first, then pass the picked list and intNumber;
                // with nothing picked, a toast is shown instead.
                dismiss();
                if(skuBeans.size()>0){
                    onItemFlowAdapterClickListener.onAtOnceBuyMute(skuBeans,intNumber);
                }else {
                    ToastUtils.show("没有可买的商品");
                }
                break;
            case R.id.tv_join_car:
                dismiss();
                // With no listener set, add-to-cart only closes the dialog.
                if (onItemFlowAdapterClickListener != null) {
                    if (skuBeans.size() > 0) {
                        onItemFlowAdapterClickListener.onJoinBuyCarMute(skuBeans, intNumber);
                    } else {
                        ToastUtils.show("没有可买的商品");
                    }
                }
                break;
        }
    }

    public void setTitle(String goodName) {
        tvTitle.setText(goodName);
    }

    /**
     * Stores the quantity and also writes it into the number field inside the hidden row.
     */
    public void setNumber(int number) {
        this.intNumber = number;
        etNumber.setText(this.intNumber + "");
    }

    public void setOnItemFlowAdapterClickListener(ModelSelectMuteableDialog.OnItemFlowAdapterClickListener onItemFlowAdapterClickListener) {
        this.onItemFlowAdapterClickListener = onItemFlowAdapterClickListener;
    }

    /**
     * Receives the picked SKUs and the quantity, with one method per bottom button.
     */
    public interface OnItemFlowAdapterClickListener {
        /**
         * 加入购物车
         */
        void onJoinBuyCarMute(List<EntityShopDetailBean.SkusBean> listSelected, int number);

        /**
         * 立即购买
         */
        void onAtOnceBuyMute(List<EntityShopDetailBean.SkusBean> listSelected, int number);
    }
}
