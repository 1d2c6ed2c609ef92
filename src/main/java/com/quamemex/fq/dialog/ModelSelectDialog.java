/*
 * Shows a bottom sheet where the user picks one SKU from the first SKU group of a goods detail,
 * sets a quantity and then adds it to the cart or buys it at once, reporting each step through
 * OnItemFlowAdapterClickListener. The constructors build the views with initView, and
 * setEntityShopDetailBean then selects skuBean, fills the tag flow and lays out the action buttons
 * with toSwitchType. Tag taps, the plus and minus buttons and keyboard edits update the selected
 * SKU and intNumber through getPinTData, setInfo and setTvNumber, which refresh the price, props
 * and stock text and notify the listener. The operation code is read by toSwitchType, setInfo and
 * onClick to decide button labels, whether the group price is shown and which checks a click runs.
 * perforClick can recompute that code from the selected SKU.
 */
package com.quamemex.fq.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.quamemex.fq.R;
import com.quamemex.fq.adapter.FlowAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.KeyboardUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.NiceImageView;
import com.quamemex.fq.widget.tagview.TagFlowLayout;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the minus, plus, add-to-cart and buy-now buttons; the close icon has its own
 * lambda.
 */
public class ModelSelectDialog implements View.OnClickListener {

    private Dialog dialog;
    private OnItemFlowAdapterClickListener onItemFlowAdapterClickListener;
    /**
     * Zero means the quantity row is shown and the stock label and stock limits apply; any other
     * value hides the quantity row in setInfo.
     */
    private int goodsType;
    //==========================================
    private TextView tvTitle, tvStatus, tvJoinCar, tvAtOncePay;
    private NiceImageView pic;
    private TextView tvMoney, tvDesc, tvLine;
    private LinearLayout llNumber;
    private EditText etNumber;
    /**
     * Current quantity, kept in step with etNumber; it is reset to 1 whenever a SKU is selected
     * and rewritten from the text on each button click.
     */
    private int intNumber;
    private TextView specificationNameTv;
    private TagFlowLayout rvFlow;
    private FlowAdapter flowAdapter;
    /**
     * Selected SKU; it is set only by setEntityShopDetailBean or by a tag tap, and onClick,
     * toSwitchType and perforClick read it.
     */
    private EntityShopDetailBean.SkusBean skuBean;
    /**
     * List handed to FlowAdapter; it is reused and cleared on each setEntityShopDetailBean call,
     * so it always mirrors the latest group.
     */
    private List<EntityShopDetailBean.SkusBean> skuBeansName;
    private List<String> bannerList;
    /**
     * Entry code listed on the constructor; 5, 7 and 8 are the group-buy entries that switch
     * pricing and SKU selection to bulk SKUs.
     */
    private int operation;
    private String groupId;
    private Fragment context;
    /**
     * Index preselected in the tag flow; it is kept from an earlier call when no SKU matches.
     */
    private int currentPosition = 0;
    private EntityShopDetailBean entityShopDetailBean;
    private int lastPosition;
    private GoodsShareDialog shareDialog;
    private String goodsId;
    /**
     * Only the value 1 is tested, and it relabels the pay button in toSwitchType and selects
     * operation 3 in perforClick.
     */
    private int isOpenCourse;
    /**
     * Reused buffer of the props that belong to the selected SKU, rebuilt on every setInfo call.
     */
    private List<EntityShopDetailBean.PropBean> propBeans;
    /**
     * Index of the bulk SKU chosen on a group-buy entry; -1 means none was found.
     */
    private int blukPosition = -1;

    /**
     * 进来的操作   1:加入购物车   2:立即购买(计算支付)  3:立即学习  4:免费学习  7:拼团入口  5: 拼团入口2   8:拼团入口3   9:确定
     */
    public ModelSelectDialog(Fragment context, int goodsType, int operation) {
        this.context = context;
        this.goodsType = goodsType;
        this.operation = operation;
        initView();
    }

    /**
     * Same as the other constructor, but also stores goodsId.
     */
    public ModelSelectDialog(Fragment context, int goodsType, int operation, String goodsId) {
        this.context = context;
        this.goodsType = goodsType;
        this.operation = operation;
        this.goodsId = goodsId;
        initView();
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    private void initView() {
        // Creates the dialog with the app's dialog theme against the fragment's context, so the
        // fragment must already be attached.
        dialog = new Dialog(context.getContext(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_model_select);

        tvTitle = dialog.findViewById(R.id.tv_title);
        tvStatus = dialog.findViewById(R.id.tv_status);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        pic = dialog.findViewById(R.id.niv_pic);
        tvMoney = dialog.findViewById(R.id.tv_money);
        tvLine = dialog.findViewById(R.id.tv_line);
        tvDesc = dialog.findViewById(R.id.tv_desc);
        llNumber = dialog.findViewById(R.id.ll_number);

        specificationNameTv = dialog.findViewById(R.id.specification_name);
        rvFlow = dialog.findViewById(R.id.flow);

        LinearLayout llRoot = dialog.findViewById(R.id.ll_root);
        TextView tvCut = dialog.findViewById(R.id.tv_cut);
        etNumber = dialog.findViewById(R.id.et_number);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        tvJoinCar = dialog.findViewById(R.id.tv_join_car);
        tvAtOncePay = dialog.findViewById(R.id.tv_at_once_pay);
        tvJoinCar.setOnClickListener(this);
        tvAtOncePay.setOnClickListener(this);

        tvCut.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        // The close icon only dismisses the dialog and does not notify the listener.
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Without a window the method returns here, so the bottom gravity, the quantity-row
        // visibility and the keyboard listener are not set up.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the sheet to the bottom edge at the full screen width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtils.getScreenWidth(context.getContext());
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(lp);

        // Initial visibility of the quantity row; setInfo and toSwitchType later override it per
        // SKU and operation.
        llNumber.setVisibility(goodsType == 0 ? View.VISIBLE : View.GONE);

        // Typed quantities are applied only when the soft keyboard hides, not on each keystroke.
        KeyboardUtil keyboardUtil = new KeyboardUtil(context.getActivity());
        keyboardUtil.setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {

            }

            @Override
            public void onKeyboardHide() {
                etNumber.clearFocus();
                LogUtils.e("====>onKeyboardHide");
                String number = etNumber.getText().toString();
                // If the text still equals intNumber, nothing is parsed and the listener is not
                // called.
                if (TextUtils.equals(number, String.valueOf(intNumber))) {
                    LogUtils.e("onKeyboardHide", "数量没有改变");
                } else {
                    LogUtils.e("onKeyboardHide", "数量改变");
                    if (TextUtils.isEmpty(number) || TextUtils.equals("", number)) {
                        etNumber.setText("1");
                        number = etNumber.getText().toString();
                    }
                    if (number.length() > 4) {
                        etNumber.setText(skuBean.getSkuStockCount() + "");
                        number = etNumber.getText().toString();
                    }
                    intNumber = Integer.valueOf(number);
                    if (onItemFlowAdapterClickListener != null)
                        onItemFlowAdapterClickListener.onNumberChange(skuBean, intNumber);
                    // Writes the final text back so the field shows the value that was parsed.
                    etNumber.setText(number);
                }
            }
        });
    }

    /**
     * Sets the text, background and visibility of the two action buttons and the divider for the
     * current operation. Cases 2, 5, 7 and 8 read skuBean, so a SKU must be selected before this
     * runs.
     */
    private void toSwitchType() {
        Log.i("fzg123", "operation2=" + operation);
        Log.i("fzg123", "toSwitchType skuBean=" + GsonUtils.toJson(skuBean));
        switch (operation) {
            //加入购物车
            case 1:
                // Cart entry: the cart button becomes a single confirm button and the pay button
                // and divider are hidden.
                tvJoinCar.setText("确定");
                tvJoinCar.setBackground(context.getResources().getDrawable(R.drawable.shape_red_bg_6));
                tvAtOncePay.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
                tvJoinCar.setVisibility(View.VISIBLE);
                break;
            //立即购买(计算支付)
            case 2:
                tvAtOncePay.setText("立即购买");
                tvAtOncePay.setBackground(context.getResources().getDrawable(R.drawable.shape_red_bg_6));
                // SKU types 3 and 4 hide the cart button, the divider and the quantity row. Other
                // types show them, but the quantity row is shown only when goodsType is 0.
                if (skuBean.getType() == 3 || skuBean.getType() == 4) {
                    //类型3和4不允许加入购物车
                    tvJoinCar.setVisibility(View.GONE);
                    tvLine.setVisibility(View.GONE);
                    llNumber.setVisibility(View.GONE);
                } else {
                    tvJoinCar.setVisibility(View.VISIBLE);
                    tvLine.setVisibility(View.VISIBLE);
                    if (goodsType == 0) {
                        llNumber.setVisibility(View.VISIBLE);
                    }
                }
                tvAtOncePay.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvJoinCar.setVisibility(View.GONE);
                tvAtOncePay.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.GONE);
                tvAtOncePay.setText("立即学习");
                tvAtOncePay.setBackground(context.getResources().getDrawable(R.drawable.shape_red_bg_6));
                break;
            case 4:
                tvAtOncePay.setText("免费学习");
                tvJoinCar.setVisibility(View.GONE);
                tvAtOncePay.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.GONE);
                tvAtOncePay.setBackground(context.getResources().getDrawable(R.drawable.shape_red_bg_6));
                break;
           // Group-buy entry: both buttons are styled first, and their labels depend on bulk and
           // purchase status.
           case 5:
                tvJoinCar.setVisibility(View.VISIBLE);
                tvAtOncePay.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.VISIBLE);
                tvAtOncePay.setBackground(context.getResources().getDrawable(R.drawable.shape_red_bg_6));
                tvJoinCar.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_bg_6));
                Log.i("fzg1234", "bulk=" + skuBean.getBulk());
                // For a bulk SKU with an open group, the left button shows the balance to top up
                // for a single purchase and the right button shows the group price with an invite
                // prompt. With no open group, only the start button remains.
                if (skuBean.getBulk() == 1) {
                    if (skuBean.isPurchaseStatus()) {
                        //如果还有拼团
                        tvJoinCar.setVisibility(View.VISIBLE);
                        tvLine.setVisibility(View.VISIBLE);
                        String singlePriceStr = "补 ¥"
                                + StringUtil.keepTwoShipment(skuBean.getBalance().doubleValue())
                                + "\n单独购买";
                        String teamPriceStr = "拼单中"
                                + StringUtil.keepTwoShipment(skuBean.getSkuTuanPrice())
                                + "\n邀请好友";
                        tvJoinCar.setText(StringUtil.setTextSize(singlePriceStr));
                        tvAtOncePay.setText(StringUtil.setTextSize(teamPriceStr));
                    } else {
                        tvJoinCar.setVisibility(View.GONE);
                        tvLine.setVisibility(View.GONE);
                        tvAtOncePay.setText(StringUtil.setTextSize("立即发起"));
                    }
                } else {
                    //普通购买
                    tvAtOncePay.setText("立即购买");
                    tvJoinCar.setText("加入购物车");
                }
                // A value of 1 overrides whatever pay label was chosen above.
                if (isOpenCourse == 1) {
                    //已经成功购买系列课里面商品
                    tvAtOncePay.setText("立即学习");
                }

                break;
            // Entries 7 and 8 share this code and differ only in the start or join label shown
            // when no group is open.
            case 7:
            case 8:
                tvAtOncePay.setVisibility(View.VISIBLE);
                tvAtOncePay.setBackground(context.getResources().getDrawable(R.drawable.shape_red_bg_6));
                // With an open group, the cart button becomes the single-purchase option showing
                // the balance to top up.
                if (skuBean.isPurchaseStatus()) {
                    String singlePriceStr = "补 ¥"
                            + StringUtil.keepTwoShipment(skuBean.getBalance().doubleValue())
                            + "\n单独购买";
                    tvJoinCar.setText(StringUtil.setTextSize(singlePriceStr));
                    tvAtOncePay.setText(StringUtil.setTextSize("拼单中\n邀请好友"));
                    //拼团就显示购物车
                    tvJoinCar.setVisibility(View.VISIBLE);
                    tvLine.setVisibility(View.VISIBLE);
                } else {
                    tvJoinCar.setVisibility(View.GONE);
                    String text;
                    if (operation == 8) {
                        text = "立即拼单";
                    } else {
                        text = "立即发起";
                    }
                    // An open course replaces the start or join label.
                    if (isOpenCourse == 1) {
                        //已经成功购买系列课里面商品
                        text = "立即学习";
                    }
                    tvJoinCar.setVisibility(View.GONE);
                    tvLine.setVisibility(View.GONE);
                    tvAtOncePay.setText(StringUtil.setTextSize(text));
                }
                break;
            case 9:
                tvAtOncePay.setText("确定");
                tvJoinCar.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
                tvAtOncePay.setVisibility(View.VISIBLE);
                break;
            // Any other code, for example 0 or 6, shows both buttons and the divider and keeps
            // their layout labels.
            default:
                tvJoinCar.setVisibility(View.VISIBLE);
                tvAtOncePay.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void show() {
        // Both guards make repeated show or dismiss calls no-ops.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 检查之前购买的商品有没有购买
     */
    private void checkHasBuyed(EntityShopDetailBean bean, List<String> purchasedSkuIdList) {
        // Marks each SKU in the first group whose id is contained in the purchased list. This
        // changes the bean's own SKU objects, and a set buyed flag later lets a buy skip the
        // isCanBuy check.
        List<EntityShopDetailBean.SkusBean> skus = bean.getGoodsSkuGroups().get(0).getSkus();
        for (int i = 0; i < skus.size(); i++) {
            if (purchasedSkuIdList.contains(skus.get(i).getSkuId())) {
                skus.get(i).setBuyed(true);
            }
        }
    }


    public void setEntityShopDetailBean(EntityShopDetailBean bean, EntityShopDetailBean.SkusBean skusBean, int isOpenCourse, List<String> purchasedSkuIdList) {
        if (purchasedSkuIdList != null) {
            checkHasBuyed(bean, purchasedSkuIdList);
        }
        // A zero argument keeps any value set earlier through setIsOpenCourse instead of clearing
        // it.
        if (isOpenCourse != 0) {
            this.isOpenCourse = isOpenCourse;
        }
        this.entityShopDetailBean = bean;
        // With no SKU groups, only the bean is stored; skuBean, the tag flow and the buttons stay
        // as they were.
        if (bean.getGoodsSkuGroups() == null || bean.getGoodsSkuGroups().size() == 0) {
            return;
        }
        specificationNameTv.setText(bean.getGoodsSkuGroups().get(0).getGroupName());
        List<EntityShopDetailBean.SkusBean> skus = bean.getGoodsSkuGroups().get(0).getSkus();
        // Group-buy entries prefer a bulk SKU. First they look for a bulk SKU whose id matches the
        // passed SKU, then for the first bulk SKU, and finally they fall back to index 0. For
        // example, with skus [A normal, B bulk] and A passed in, the first loop finds nothing and
        // the second picks B, so currentPosition becomes 1.
        if (operation == 5 || operation == 7 || operation == 8) {
            //拼团入口
            for (int i = 0; i < skus.size(); i++) {
                EntityShopDetailBean.SkusBean item = skus.get(i);
                if (item.getBulk() == 1 && item.getSkuId().equals(skusBean.getSkuId())) {
                    blukPosition = i;
                    skuBean = item;
                    break;
                }
            }
            if (blukPosition == -1) {
                //拼团入口进来，当前传递过来的如果不是团购商品的话 skuid就会不匹配，就找拼团
                for (int i = 0; i < skus.size(); i++) {
                    EntityShopDetailBean.SkusBean item = skus.get(i);
                    if (item.getBulk() == 1) {
                        skuBean = item;
                        blukPosition = i;
                        break;
                    }
                }
            }
            // The index-0 fallback leaves currentPosition unchanged, so the preselected tag can
            // differ from skuBean.
            if (blukPosition == -1) {
                skuBean = skus.get(0);
            } else {
                currentPosition = blukPosition;
            }
        } else {
            // Other entries match by SKU id only. If nothing matches, skuBean keeps its previous
            // value.
            for (int i = 0; i < skus.size(); i++) {
                EntityShopDetailBean.SkusBean item = skus.get(i);
                if (item.getSkuId().equals(skusBean.getSkuId())) {
                    skuBean = item;
                    currentPosition = i;
                    break;
                }
            }
        }
        // The group id is copied from the passed SKU only when the chosen SKU has a goods id;
        // otherwise the groupId field is used when it is set.
        if (!TextUtils.isEmpty(skuBean.getGoodsId())) {
            skuBean.setGroupId(skusBean.getGroupId());
        } else {
            if (!TextUtils.isEmpty(groupId))
                skuBean.setGroupId(groupId);
        }
        // Resets the quantity to 1, fills the price, props and stock views, and fires onItemClick
        // and onNumberChange before the tag flow is built.
        getPinTData();

        if (skuBeansName == null) {
            skuBeansName = new ArrayList<>();
        } else {
            skuBeansName.clear();
        }
        // Stock label rules: zero or less shows out of stock, 1 to 99 shows the count (a stock of
        // 37 shows 37), and 100 or more hides the label.
        if (goodsType == 0) {
            if (skuBean.getSkuStockCount() <= 0) {
                tvStatus.setText("库存不足");
                tvStatus.setVisibility(View.VISIBLE);
            } else if (skuBean.getSkuStockCount() > 0 && skuBean.getSkuStockCount() < 100) {
                tvStatus.setText("库存" + skuBean.getSkuStockCount() + "件");
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.GONE);
            }
        }
        skuBeansName.addAll(skus);
        flowAdapter = new FlowAdapter(context.getActivity(), skuBeansName, operation);
        rvFlow.setAdapter(flowAdapter);
        // A tag tap replaces skuBean with the SKU at that position and reruns getPinTData.
        // toSwitchType is not called, so the buttons keep their earlier layout. Returning true
        // consumes the tap.
        rvFlow.setOnTagClickListener((view, position, parent) -> {
            skuBean = skus.get(position);
            getPinTData();

            return true;
        });
        // Highlights the tag of the chosen SKU; it must follow setAdapter.
        flowAdapter.setSelectedList(currentPosition);
        toSwitchType();
    }

    private void getPinTData() {
        // Each selection starts again from a quantity of 1, and the listener gets onItemClick
        // first and then onNumberChange with 1.
        intNumber = 1;
        etNumber.setText(String.valueOf(intNumber));
        setInfo(skuBean);
        if (onItemFlowAdapterClickListener != null) {
            onItemFlowAdapterClickListener.onItemClick(skuBean);
            onItemFlowAdapterClickListener.onNumberChange(skuBean, intNumber);
        }
    }

    /**
     * Also stores its argument as the selected SKU, so calling it alone is enough to change the
     * selection.
     */
    private void setInfo(EntityShopDetailBean.SkusBean skuBean) {
        this.skuBean = skuBean;
        GlideUtils.loadImageCrop(context.getContext(), this.skuBean.getSkuBackImg(), pic);

        // A price of exactly 0 shows the free label in a smaller text size. Otherwise group-buy
        // entries show the group price and all other entries show the current price.
        if (this.skuBean.getSkuNowPrice() == 0) {
            tvMoney.setText("免费");
            tvMoney.setTextSize(12);
        } else {
            if (!(operation == 5 || operation == 7 || operation == 8)) {
                tvMoney.setText(StringUtil.keepTwo((float) this.skuBean.getSkuNowPrice()));
            } else {
                tvMoney.setText(StringUtil.keepTwo((float) this.skuBean.getSkuTuanPrice()));
            }
        }
        //规格显示
        if (propBeans == null) {
            propBeans = new ArrayList<>();
        } else {
            propBeans.clear();
        }
        // Collects the props whose SKU id equals the selected SKU's and joins their values with ",
        // ". For example, values "Red" and "XL" give "Red, XL", and no matching props give an
        // empty line.
        List<EntityShopDetailBean.PropBean> props = entityShopDetailBean.getProps();
        for (int i = 0; i < props.size(); i++) {
            if (TextUtils.equals(this.skuBean.getSkuId(), props.get(i).getSkuId())) {
                propBeans.add(props.get(i));
            }
        }
        StringBuilder descSb = new StringBuilder();
        for (int i = 0; i < propBeans.size(); i++) {
            if (i == (propBeans.size() - 1)) {
                descSb.append(propBeans.get(i).getPropValue());
            } else {
                descSb.append(propBeans.get(i).getPropValue()).append(", ");
            }
        }
        tvDesc.setText(descSb.toString());
        if (goodsType == 0) {
            if (this.skuBean.getSkuStockCount() <= 0) {
                tvStatus.setText("库存不足");
                tvStatus.setVisibility(View.VISIBLE);
            } else if (this.skuBean.getSkuStockCount() > 0 && this.skuBean.getSkuStockCount() < 100) {
                tvStatus.setText("库存" + this.skuBean.getSkuStockCount() + "件");
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.GONE);
            }

            // On group-buy entries, an open group hides the quantity row because one unit is
            // bought; other entries hide it for SKU types 3 and 4.
            if (operation == 5 || operation == 7 || operation == 8) {
                if (this.skuBean.isPurchaseStatus()) {
                    //如果拼团的话，就直接买一个就行
                    llNumber.setVisibility(View.GONE);
                } else {
                    llNumber.setVisibility(View.VISIBLE);
                }
            } else {
                if (this.skuBean.getType() == 3 || this.skuBean.getType() == 4) {
                    //类型3和4不允许加入购物车
                    llNumber.setVisibility(View.GONE);
                } else {
                    llNumber.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cut:
                // The minus button stops at 1. For example, a quantity of 2 goes to 1, and a
                // further tap only shows a toast.
                if (intNumber == 1) {
                    ToastUtils.show("最低购买一件!");
                    return;
                }
                setTvNumber(-1);
                break;
            case R.id.tv_add:
                // The plus button stops at the stock count whatever the goodsType, comparing
                // intNumber and not the current text.
                if (intNumber >= skuBean.getSkuStockCount()) {
                    ToastUtils.show("库存不足!");
                    return;
                }
                setTvNumber(1);
                break;
            case R.id.tv_join_car:
                // The dialog closes before validation, so an invalid quantity only shows a toast
                // after the sheet is gone.
                dismiss();
                if (onItemFlowAdapterClickListener != null) {
                    String number = etNumber.getText().toString();
                    // Only empty text or the exact text "0" is rejected before parsing.
                    if (TextUtils.isEmpty(number) || number.equals("0")) {
                        ToastUtils.show("请正确填写商品数量");
                        return;
                    }
                    intNumber = Integer.parseInt(number);
                    // The stock limit applies only when goodsType is 0.
                    if (goodsType == 0 && intNumber > skuBean.getSkuStockCount()) {
                        ToastUtils.show("库存不足");
                        return;
                    }

                    // On a group-buy entry with a bulk SKU, the cart button goes to the buy path
                    // instead of the cart.
                    if ((operation == 5 || operation == 7 || operation == 8) && skuBean.getBulk() == 1) {
                        //操作是拼团，且商品是拼团类商品，那就直接进行购买
                        chenckKucunAndIsBuy(skuBean, intNumber);
                        return;
                    }

                    // A SKU with an open group cannot go to the cart. Otherwise a bought SKU is
                    // added directly, and any other SKU is added only if isCanBuy allows it.
                    if (skuBean.isPurchaseStatus()) {
                        ToastUtils.show("您已在拼单中,不能加入购物车");
                    } else {
                        //普通的购物车
                        if (skuBean.isBuyed()) {
                            onItemFlowAdapterClickListener.onJoinBuyCar(skuBean, intNumber);
                        } else {
                            if (skuBean.isCanBuy()) {
                                onItemFlowAdapterClickListener.onJoinBuyCar(skuBean, intNumber);
                            } else {
                                ToastUtils.show("该商品暂时无货");
                            }
                        }
                    }
                }
                break;
            case R.id.tv_at_once_pay:
                dismiss();
                // The buy path checks the quantity the same way as the cart path, but it does so
                // whether or not a listener is set.
                String number = etNumber.getText().toString();
                if (TextUtils.isEmpty(number) || number.equals("0")) {
                    ToastUtils.show("请正确填写商品数量");
                    return;
                }
                intNumber = Integer.parseInt(number);
                if (goodsType == 0 && intNumber > skuBean.getSkuStockCount()) {
                    ToastUtils.show("库存不足");
                    return;
                }
                if (operation == 5 || operation == 7 || operation == 8) {
                    // On group-buy entries, an open group opens the share dialog for this SKU
                    // instead of buying.
                    if (skuBean.isPurchaseStatus()) {
                        shareDialog = new GoodsShareDialog(context.getActivity(), skuBean.getSkuId());
                        shareDialog.show();
                    } else {
                        if (onItemFlowAdapterClickListener != null)
                            chenckKucunAndIsBuy(skuBean, intNumber);
                    }
                } else {
                    // Outside group-buy entries, an open group requires the user to confirm the
                    // top-up purchase before the buy callback runs. Cancelling does nothing.
                    if (skuBean.isPurchaseStatus()) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(context.getActivity());
                        confirmDialog.setTitle("温馨提示")
                                .setBtRight("确定")
                                .setBtLeft("取消")
                                .setContent("您已在拼单中,是否补差价购买商品?")
                                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {

                                    @Override
                                    public void onConfirmClick() {
                                        if (onItemFlowAdapterClickListener != null)
                                            chenckKucunAndIsBuy(skuBean, intNumber);
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                }).show();
                    } else {
                        if (onItemFlowAdapterClickListener != null)
                            chenckKucunAndIsBuy(skuBean, intNumber);
                    }
                }
                break;
        }
    }

    /**
     * Sends onAtOnceBuy when the SKU was already bought or isCanBuy allows it, and otherwise shows
     * an out-of-stock toast. Every caller checks the listener for null first.
     */
    private void chenckKucunAndIsBuy(EntityShopDetailBean.SkusBean skuBean, int intNumber) {
        if (skuBean.isBuyed()) {
            onItemFlowAdapterClickListener.onAtOnceBuy(skuBean, intNumber);
        } else {
            if (skuBean.isCanBuy()) {
                onItemFlowAdapterClickListener.onAtOnceBuy(skuBean, intNumber);
            } else {
                ToastUtils.show("该商品暂时无货");
            }
        }
    }

    /**
     * Host callbacks: the two action results, a new SKU selection, and each quantity change with
     * the current SKU.
     */
    public interface OnItemFlowAdapterClickListener {
        void onJoinBuyCar(EntityShopDetailBean.SkusBean skuBean, int number);

        void onAtOnceBuy(EntityShopDetailBean.SkusBean skuBean, int number);

        void onItemClick(EntityShopDetailBean.SkusBean skuBean);

        void onNumberChange(EntityShopDetailBean.SkusBean skuBean, int number);
    }

    public void setTitle(String goodsName) {
        tvTitle.setText(goodsName);
    }

    /**
     * Sets the quantity without a stock check and without notifying the listener.
     */
    public void setNumber(int number) {
        intNumber = number;
        etNumber.setText(intNumber + "");
    }

    public void setOnItemFlowAdapterClickListener(OnItemFlowAdapterClickListener onItemFlowAdapterClickListener) {
        this.onItemFlowAdapterClickListener = onItemFlowAdapterClickListener;
    }

    /**
     * Adds the delta to the number currently in the text field, treating empty text as 1. For
     * example, "3" with -1 gives 2, and empty text with +1 gives 2. The new value is then passed
     * to onNumberChange.
     */
    public void setTvNumber(int i) {
        String number = etNumber.getText().toString();
        String intNumberStr;
        if (TextUtils.isEmpty(number)) {
            intNumberStr = "1";
        } else {
            intNumberStr = number;
        }
        intNumber = Integer.valueOf(intNumberStr);
        intNumber += i;
        etNumber.setText(String.valueOf(intNumber));
        if (onItemFlowAdapterClickListener != null) {
            onItemFlowAdapterClickListener.onNumberChange(skuBean, intNumber);
        }
    }

    /**
     * Unlike setEntityShopDetailBean, this also accepts 0 and so can clear the flag.
     */
    public void setIsOpenCourse(int isOpenCourse) {
        this.isOpenCourse = isOpenCourse;
    }

    /**
     * Picks the operation in priority order: open course 3, free price 4, bulk 5 (a group entry,
     * 7 start or 8 join, stays), otherwise 2. Requires skuBean to be set.
     */
    public void perforClick() {
        if (isOpenCourse == 1) {
            operation = 3;
        } else {
            if (skuBean.getSkuNowPrice() == 0) {
                //免费直接学习
                operation = 4;
            } else {
                if (skuBean.getBulk() == 1) {
                    //团购
                    if (operation != 7 && operation != 8) operation = 5;
                } else {
                    operation = 2;
                }
            }

        }
        // Relabels the buttons for the new code; the price and quantity row set by setInfo are not
        // refreshed here.
        toSwitchType();
    }
}
