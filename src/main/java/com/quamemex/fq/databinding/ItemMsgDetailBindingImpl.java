/*
 * Binds one chat message row to its views. The row has a left column for incoming messages and a
 * mirrored right column for messages whose sender id matches the current login id; each column
 * holds text, picture, goods, order, avatar and send-state widgets. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views the set bits reach: the message type picks the content card,
 * the sender comparison picks the side and avatar, and sendState drives the spinner and error
 * icons. Clicks on cards, avatars and error icons all go through _internalCallbackOnClick, which
 * passes the current message to the callback.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quamemex.fq.R;
import com.quamemex.fq.base.tools.BindingAdapters;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.generated.callback.OnClickListener;
import com.quamemex.fq.ui.base.ImageAdapter;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implements the listener interface so that every click wrapper built in the constructor can call
 * back into _internalCallbackOnClick with its own source id.
 */
public class ItemMsgDetailBindingImpl extends ItemMsgDetailBinding implements  OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views that have no binding expression to slots 43 to 50 of the
        // bindings array. mapBindings stores those views there, and the constructor hands them to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 43);
        sViewsWithIds.put(R.id.cover_bg, 44);
        sViewsWithIds.put(R.id.line1, 45);
        sViewsWithIds.put(R.id.order_state, 46);
        sViewsWithIds.put(R.id.line_right, 47);
        sViewsWithIds.put(R.id.cover_bg_right, 48);
        sViewsWithIds.put(R.id.line1_right, 49);
        sViewsWithIds.put(R.id.order_state_right, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each wrapper field gets a fixed source id in the constructor, and that id is one less than
     * the number in the field name. For example, mCallback9 reports id 8 and mCallback2 reports id
     * 1.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root hierarchy and fills an array of 51 slots, with the root at index
     * 0 and child views at 1 to 50. The private constructor then unpacks that array.
     */
    public ItemMsgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange can
     * return false. Each cast takes a fixed slot, so the slot order here must match the layout and
     * sViewsWithIds.
     */
    private ItemMsgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (com.google.android.material.transformation.TransformationChildCard) bindings[17]
            , (com.google.android.material.transformation.TransformationChildCard) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[47]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[46]
            , (com.google.android.material.button.MaterialButton) bindings[50]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.transformation.TransformationChildCard) bindings[11]
            , (com.google.android.material.transformation.TransformationChildCard) bindings[31]
            , (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[9]
            , (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[29]
            , (com.quamemex.fq.widget.NiceImageView) bindings[10]
            , (com.quamemex.fq.widget.NiceImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[24]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[23]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the layout marker that mapBindings used to find the view.
        // setRootTag below then ties this binding to the root view.
        this.goodsBg.setTag(null);
        this.goodsBgRight.setTag(null);
        this.goodsCover.setTag(null);
        this.goodsCoverRight.setTag(null);
        this.goodsIncome.setTag(null);
        this.goodsIncomeRight.setTag(null);
        this.goodsPrice.setTag(null);
        this.goodsPriceRight.setTag(null);
        this.goodsTitle.setTag(null);
        this.goodsTitleRight.setTag(null);
        this.head.setTag(null);
        this.headBg.setTag(null);
        this.headRight.setTag(null);
        this.headRightBg.setTag(null);
        this.inactive.setTag(null);
        this.left.setTag(null);
        this.liked.setTag(null);
        this.likedRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msg.setTag(null);
        this.msgRight.setTag(null);
        this.orderCover.setTag(null);
        this.orderCoverRight.setTag(null);
        this.orderNum.setTag(null);
        this.orderNumRight.setTag(null);
        this.orderPrice.setTag(null);
        this.orderPriceRight.setTag(null);
        this.orderTime.setTag(null);
        this.orderTimeRight.setTag(null);
        this.orderTitle.setTag(null);
        this.orderTitleRight.setTag(null);
        this.ordrBg.setTag(null);
        this.ordrBgRight.setTag(null);
        this.pictureBg.setTag(null);
        this.pictureBgRight.setTag(null);
        this.pictureMsg.setTag(null);
        this.pictureMsgRight.setTag(null);
        this.right.setTag(null);
        this.sendErrorLeft.setTag(null);
        this.sendErrorRight.setTag(null);
        this.sendLoadingLeft.setTag(null);
        this.sendLoadingRight.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Each wrapper reports the id given here. executeBindings attaches them to views, for
        // example id 1 to sendErrorLeft and id 2 to inactive, and _internalCallbackOnClick
        // switches on that id.
        mCallback9 = new OnClickListener(this, 8);
        mCallback13 = new OnClickListener(this, 12);
        mCallback8 = new OnClickListener(this, 7);
        mCallback14 = new OnClickListener(this, 13);
        mCallback7 = new OnClickListener(this, 6);
        mCallback11 = new OnClickListener(this, 10);
        mCallback6 = new OnClickListener(this, 5);
        mCallback12 = new OnClickListener(this, 11);
        mCallback5 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 9);
        mCallback3 = new OnClickListener(this, 2);
        // This runs after the wrappers exist, so the first pass, driven by the 0x10 bit, can
        // attach them as click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of or-ing is enough because every mask executeBindings
                // tests (0x1a, 0x12, 0x10) contains 0x10, so a full refresh reaches every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some stored value has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its setter, and the cast throws ClassCastException
        // if a value of the wrong type arrives. An unmatched id returns false so the caller can
        // tell the value was not applied.
        if (2 == variableId) {
            setCallback((com.quamemex.fq.ui.msg.adapter.MsgDetailListAdapter.OnItemClickListener) variable);
        }
        else if (5 == variableId) {
            setData((com.quamemex.fq.database.table.MsgVo) variable);
        }
        else if (19 == variableId) {
            setUser((com.quamemex.fq.bean.UserInfoBean.ExtInfoBean) variable);
        }
        else if (4 == variableId) {
            setCurrentMsgUserVo((com.quamemex.fq.database.table.MsgUserVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.quamemex.fq.ui.msg.adapter.MsgDetailListAdapter.OnItemClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings has no step keyed on it alone. The callback is
            // read from mCallback at click time, so a new callback takes effect on the next click
            // without any view change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.quamemex.fq.database.table.MsgVo Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 lies in both masks 0x1a and 0x12, so a new message refreshes the side,
            // avatar and send-state views as well as every content view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.quamemex.fq.bean.UserInfoBean.ExtInfoBean User) {
        this.mUser = User;
    }
    @Override
    public void setCurrentMsgUserVo(@Nullable com.quamemex.fq.database.table.MsgUserVo CurrentMsgUserVo) {
        this.mCurrentMsgUserVo = CurrentMsgUserVo;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x1a, so a new user record reruns the sender comparison,
            // side visibility and avatars but leaves the content views as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs while views are
        // being written sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so the whole pass works on one snapshot, even if a setter
        // replaces a field midway.
        MsgVo data = mData;
        MsgUserVo currentMsgUserVo = mCurrentMsgUserVo;
        java.lang.Integer dataMsgType = null;
        int dataGetSendState = 0;
        java.lang.String dataFromId = null;
        java.lang.String currentMsgUserVoLoginId = null;
        int dataMsgTypeSafeUnbox = 0;
        boolean dataGetSendState2Int2 = false;
        boolean dataGetSendState0Int = false;
        java.lang.String stringValueOfDataFromId = null;
        java.lang.String stringValueOfCurrentMsgUserVoLoginId = null;
        boolean dataMsgTypeInt1Int1 = false;
        boolean dataMsgTypeInt3Int3 = false;
        boolean dataMsgTypeInt4Int4 = false;
        boolean dataMsgTypeInt5Int5 = false;
        boolean dataMsgTypeInt8Int8 = false;
        boolean dataMsgTypeNotInt8 = false;
        boolean fromIdEqualsLoginId = false;
        boolean fromIdEqualsLoginIdString = false;
        boolean notFromLogin = false;
        boolean showSendErrorRight = false;
        boolean showSendErrorLeft = false;
        boolean showSendLoadingRight = false;
        boolean showSendLoadingLeft = false;
        boolean showRight = false;
        boolean showLeft = false;
        java.lang.String dataContent = null;
        int dataShowTime = 0;
        boolean dataShowTimeInt1 = false;
        java.lang.Long dataTimestamp = null;
        java.lang.String dataUrl = null;
        MsgVo.GoodsVo dataGoods = null;
        MsgVo.OrderVo dataOrders = null;
        java.lang.String goodsGoodsName = null;
        BigDecimal goodsGoodsPrice = null;
        java.lang.Long goodsLikedNum = null;
        java.lang.String goodsGoodsCover = null;
        BigDecimal goodsIncomePrice = null;
        java.lang.Long orderOrderTime = null;
        BigDecimal ordersRealPrice = null;
        List<MsgVo.OrderSkuVo> dataOrdersOrderSkuVos = null;
        java.lang.String orderOrderNo = null;
        MsgVo.OrderSkuVo dataOrdersOrderSkuVosIndex0 = null;
        java.lang.String orderOrderSkuVosIndex0OrderSkuCover = null;
        java.lang.String orderOrderSkuVosIndex0OrderSkuName = null;
        java.lang.String timeStringAutoShort2 = null;
        java.lang.String goodsPriceText = null;
        java.lang.String likedText = null;
        java.lang.String goodsIncomeText = null;
        java.lang.String goodsIncomeRightText = null;
        java.lang.String orderPriceText = null;
        java.lang.String orderNumText = null;
        java.lang.String orderNumRightText = null;
        java.lang.String orderTimeText = null;
        java.lang.String currentMsgUserVoLoginHead = null;
        java.lang.String currentMsgUserVoUserHead = null;
        java.lang.String headRightImage = null;
        java.lang.String headImage = null;
        // Runs when a message, a user record or a full refresh is pending. With a null message,
        // the type, send state and sender stay null or 0.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (data != null) {
                    // read data.msgType
                    dataMsgType = data.getMsgType();
                    // read data.sendState
                    dataGetSendState = data.getSendState();
                    // read data.fromId
                    dataFromId = data.getFromId();
                }

            if (currentMsgUserVo != null) {
                // read currentMsgUserVo.loginId
                currentMsgUserVoLoginId = currentMsgUserVo.getLoginId();
            }

                // safeUnbox turns a null type into 0. Zero matches no card type, so such a message
                // shows no content card but keeps its avatar column, because 0 is not 8.
                dataMsgTypeSafeUnbox = ViewDataBinding.safeUnbox(dataMsgType);
                // read data.sendState == 2
                dataGetSendState2Int2 = (dataGetSendState) == (2);
                // read data.sendState == 0
                dataGetSendState0Int = (dataGetSendState) == (0);
                // read String.valueOf(data.fromId)
                stringValueOfDataFromId = java.lang.String.valueOf(dataFromId);
                // read String.valueOf(currentMsgUserVo.loginId)
                stringValueOfCurrentMsgUserVoLoginId = java.lang.String.valueOf(currentMsgUserVoLoginId);
            // Only a new message or a full refresh recomputes the per-type flags. They are read
            // only inside the matching 0x12 block below, so skipping them on a user-only change
            // loses nothing.
            if ((dirtyFlags & 0x12L) != 0) {
                // Type 4 shows the goods cards, 1 the text bubbles, 3 the picture cards, 5 the
                // order cards and 8 the inactive line. Each pair of cards shares one flag, so both
                // columns get the same visibility.
                dataMsgTypeInt4Int4 = (dataMsgTypeSafeUnbox) == (4);
                dataMsgTypeInt1Int1 = (dataMsgTypeSafeUnbox) == (1);
                dataMsgTypeInt3Int3 = (dataMsgTypeSafeUnbox) == (3);
                dataMsgTypeInt8Int8 = (dataMsgTypeSafeUnbox) == (8);
                dataMsgTypeInt5Int5 = (dataMsgTypeSafeUnbox) == (5);
            }
                // Type 8 hides both avatars and both columns. Every other type keeps them,
                // including a null type unboxed to 0.
                dataMsgTypeNotInt8 = (dataMsgTypeSafeUnbox) != (8);
            if (stringValueOfDataFromId != null) {
                // The first comparison uses the raw login id and the second uses its
                // String.valueOf form. They differ only when loginId is null: then the second can
                // match a null fromId, since both become "null", while the first cannot.
                fromIdEqualsLoginId = stringValueOfDataFromId.equals(currentMsgUserVoLoginId);
                fromIdEqualsLoginIdString = stringValueOfDataFromId.equals(stringValueOfCurrentMsgUserVoLoginId);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // These extra bits exist only in the local copy and choose which avatar URL to
                // read below. 0x40 (matching sender) asks for loginHead; 0x20 asks for userHead.
                if (fromIdEqualsLoginIdString) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: fromId "7", loginId "7", sendState 2 and type 1 make showSendErrorRight
                // and showRight true, and every left-side flag false.
                showSendErrorRight = fromIdEqualsLoginId & dataGetSendState2Int2;
                notFromLogin = !fromIdEqualsLoginId;
                showSendLoadingRight = fromIdEqualsLoginId & dataGetSendState0Int;
                showRight = fromIdEqualsLoginId & dataMsgTypeNotInt8;
            if ((dirtyFlags & 0x1aL) != 0) {
                // 0x100 (incoming) asks for userHead and 0x80 (own message) asks for loginHead.
                // Together with the bits above, each pass reads only the avatar URLs the two
                // ternaries below can pick.
                if (notFromLogin) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Mirrors the right side. With fromId "3", loginId "7", sendState 0 and type 3,
                // showSendLoadingLeft and showLeft are true and the right-side flags are false.
                showSendErrorLeft = dataGetSendState2Int2 & notFromLogin;
                showLeft = notFromLogin & dataMsgTypeNotInt8;
                showSendLoadingLeft = dataGetSendState0Int & notFromLogin;
            // Content values depend only on the message, so a change of user record alone skips
            // this whole block.
            if ((dirtyFlags & 0x12L) != 0) {

                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.showTime
                    dataShowTime = data.getShowTime();
                    // read data.timestamp
                    dataTimestamp = data.getTimestamp();
                    // read data.url
                    dataUrl = data.getUrl();
                    // read data.goods
                    dataGoods = data.getGoods();
                    // read data.orders
                    dataOrders = data.getOrders();
                }

                // read data.showTime == 1
                dataShowTimeInt1 = (dataShowTime) == (1);
                // A null timestamp unboxes to 0 and is still formatted for the time label.
                long dataTimestampSafeUnbox = ViewDataBinding.safeUnbox(dataTimestamp);

                // With no goods attached, every goods value stays null and the goods views receive
                // null or text built from it.
                if (dataGoods != null) {
                    // read data.goods.goodsName
                    goodsGoodsName = dataGoods.getGoodsName();
                    // read data.goods.goodsPrice
                    goodsGoodsPrice = dataGoods.getGoodsPrice();
                    // read data.goods.likedNum
                    goodsLikedNum = dataGoods.getLikedNum();
                    // read data.goods.goodsCover
                    goodsGoodsCover = dataGoods.getGoodsCover();
                    // read data.goods.goodsIncomePrice
                    goodsIncomePrice = dataGoods.getGoodsIncomePrice();
                }
                // With no order attached, all order values stay null, and the order time unboxes
                // to 0 below.
                if (dataOrders != null) {
                    // read data.orders.orderTime
                    orderOrderTime = dataOrders.getOrderTime();
                    // read data.orders.realPrice
                    ordersRealPrice = dataOrders.getRealPrice();
                    // read data.orders.orderSkuVos
                    dataOrdersOrderSkuVos = dataOrders.getOrderSkuVos();
                    // read data.orders.orderNo
                    orderOrderNo = dataOrders.getOrderNo();
                }

                // The formatted text is always computed, but the time view is shown only when
                // showTime is 1; any other value hides it at the end of the pass.
                timeStringAutoShort2 = TimeUtil.get().getTimeStringAutoShort2(dataTimestampSafeUnbox, true);
                // Both columns share the goods price text. Only the income and order number labels
                // get separate left and right strings, each built from its own view's resources.
                goodsPriceText = StringUtil.loseZeroAppendRmb(goodsGoodsPrice);
                long goodsLikedNumSafeUnbox = ViewDataBinding.safeUnbox(goodsLikedNum);
                // String.valueOf of a null income yields "null", and that text is then appended to
                // the income label.
                java.lang.String goodsIncomePriceToString = java.lang.String.valueOf(goodsIncomePrice);
                long orderOrderTimeSafeUnbox = ViewDataBinding.safeUnbox(orderOrderTime);
                orderPriceText = StringUtil.keepTwo(ordersRealPrice);
                // Concatenating a null orderNo appends the text "null" after the label.
                orderNumText = orderNum.getResources().getString(R.string.order_num) + orderOrderNo;
                orderNumRightText = orderNumRight.getResources().getString(R.string.order_num) + orderOrderNo;
                // Only the first order line is shown. A null or empty list leaves the order title
                // and cover null.
                if (dataOrdersOrderSkuVos != null && !dataOrdersOrderSkuVos.isEmpty()) {
                    // read data.orders.orderSkuVos.get(0)
                    dataOrdersOrderSkuVosIndex0 = dataOrdersOrderSkuVos.get(0);
                }
                // A null liked count unboxes to 0 before formatting.
                likedText = StringUtil.formatWanNum(goodsLikedNumSafeUnbox);
                goodsIncomeText = goodsIncome.getResources().getString(R.string.income) + goodsIncomePriceToString;
                goodsIncomeRightText = goodsIncomeRight.getResources().getString(R.string.income) + goodsIncomePriceToString;
                // order time is stored in seconds
                long orderTimeMillis = orderOrderTimeSafeUnbox * 1000L;
                if (dataOrdersOrderSkuVosIndex0 != null) {
                    // read data.orders.orderSkuVos.get(0).orderSkuCover
                    orderOrderSkuVosIndex0OrderSkuCover = dataOrdersOrderSkuVosIndex0.getOrderSkuCover();
                    // read data.orders.orderSkuVos.get(0).orderSkuName
                    orderOrderSkuVosIndex0OrderSkuName = dataOrdersOrderSkuVosIndex0.getOrderSkuName();
                }
                // Example: an orderTime of 1500 becomes 1500000 milliseconds before it is
                // formatted with the full date and time pattern.
                orderTimeText = TimeUtil.get().format(orderTimeMillis, "yyyy-MM-dd HH:mm:ss");
            }
        }
        // loginHead is read only when a derived bit asked for it, that is, when either ternary
        // below will pick it.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (currentMsgUserVo != null) {
                // read currentMsgUserVo.loginHead
                currentMsgUserVoLoginHead = currentMsgUserVo.getLoginHead();
            }
        }
        // userHead is read only when the sender differs by either comparison, which is the only
        // case in which a ternary below picks it.
        if ((dirtyFlags & 0x120L) != 0) {
            if (currentMsgUserVo != null) {
                // read currentMsgUserVo.userHead
                currentMsgUserVoUserHead = currentMsgUserVo.getUserHead();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // For an own message both avatar views get loginHead, and for an incoming one both
                // get userHead. Which column is actually seen is decided by left and right below.
                headRightImage = ((fromIdEqualsLoginIdString) ? (currentMsgUserVoLoginHead) : (currentMsgUserVoUserHead));
                headImage = ((notFromLogin) ? (currentMsgUserVoUserHead) : (currentMsgUserVoLoginHead));
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
                // Goods, text, order and picture views are rebound only on a new message or a full
                // refresh. Each card's left and right copies receive identical content.
                BindingAdapters.showHide(goodsBg, dataMsgTypeInt4Int4);
                BindingAdapters.showHide(goodsBgRight, dataMsgTypeInt4Int4);
                ImageAdapter.loadImage(goodsCover, goodsGoodsCover);
                ImageAdapter.loadImage(goodsCoverRight, goodsGoodsCover);
                TextViewBindingAdapter.setText(goodsIncome, goodsIncomeText);
                TextViewBindingAdapter.setText(goodsIncomeRight, goodsIncomeRightText);
                TextViewBindingAdapter.setText(goodsPrice, goodsPriceText);
                TextViewBindingAdapter.setText(goodsPriceRight, goodsPriceText);
                TextViewBindingAdapter.setText(goodsTitle, goodsGoodsName);
                TextViewBindingAdapter.setText(goodsTitleRight, goodsGoodsName);
                BindingAdapters.showHide(head, dataMsgTypeNotInt8);
                BindingAdapters.showHide(headRight, dataMsgTypeNotInt8);
                // The inactive line reuses the message content and is visible only for type 8.
                TextViewBindingAdapter.setText(inactive, dataContent);
                BindingAdapters.showHide(inactive, dataMsgTypeInt8Int8);
                TextViewBindingAdapter.setText(liked, likedText);
                TextViewBindingAdapter.setText(likedRight, likedText);
                TextViewBindingAdapter.setText(msg, dataContent);
                BindingAdapters.showHide(msg, dataMsgTypeInt1Int1);
                TextViewBindingAdapter.setText(msgRight, dataContent);
                BindingAdapters.showHide(msgRight, dataMsgTypeInt1Int1);
                // The order cover and title come from the first order line, or stay null when
                // there is none.
                ImageAdapter.loadImage(orderCover, orderOrderSkuVosIndex0OrderSkuCover);
                ImageAdapter.loadImage(orderCoverRight, orderOrderSkuVosIndex0OrderSkuCover);
                TextViewBindingAdapter.setText(orderNum, orderNumText);
                TextViewBindingAdapter.setText(orderNumRight, orderNumRightText);
                TextViewBindingAdapter.setText(orderPrice, orderPriceText);
                TextViewBindingAdapter.setText(orderPriceRight, orderPriceText);
                TextViewBindingAdapter.setText(orderTime, orderTimeText);
                TextViewBindingAdapter.setText(orderTimeRight, orderTimeText);
                TextViewBindingAdapter.setText(orderTitle, orderOrderSkuVosIndex0OrderSkuName);
                TextViewBindingAdapter.setText(orderTitleRight, orderOrderSkuVosIndex0OrderSkuName);
                BindingAdapters.showHide(ordrBg, dataMsgTypeInt5Int5);
                BindingAdapters.showHide(ordrBgRight, dataMsgTypeInt5Int5);
                BindingAdapters.showHide(pictureBg, dataMsgTypeInt3Int3);
                BindingAdapters.showHide(pictureBgRight, dataMsgTypeInt3Int3);
                // The picture URL is loaded into both picture views regardless of type, while
                // visibility follows the type 3 flag.
                ImageAdapter.loadImage(pictureMsg, dataUrl);
                ImageAdapter.loadImage(pictureMsgRight, dataUrl);
                TextViewBindingAdapter.setText(time, timeStringAutoShort2);
                // Hiding the time view relies on showTime being exactly 1 for the label to appear.
                BindingAdapters.showHide(time, dataShowTimeInt1);
        }
        // Listeners are attached only on a full refresh because the wrappers never change. The
        // invalidateAll call in the constructor makes sure this happens on the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
                // Routing: the two error icons lead to resend, the inactive line leads to
                // reconnect, and every other attached view reports an item click.
                this.goodsBg.setOnClickListener(mCallback8);
                this.goodsBgRight.setOnClickListener(mCallback14);
                this.headBg.setOnClickListener(mCallback4);
                this.headRightBg.setOnClickListener(mCallback10);
                this.inactive.setOnClickListener(mCallback3);
                this.msg.setOnClickListener(mCallback5);
                this.msgRight.setOnClickListener(mCallback11);
                this.ordrBg.setOnClickListener(mCallback7);
                this.ordrBgRight.setOnClickListener(mCallback13);
                this.pictureBg.setOnClickListener(mCallback6);
                this.pictureBgRight.setOnClickListener(mCallback12);
                this.sendErrorLeft.setOnClickListener(mCallback2);
                this.sendErrorRight.setOnClickListener(mCallback9);
        }
        // Avatars and side visibility follow both the message and the user record, so any change
        // under mask 0x1a refreshes them.
        if ((dirtyFlags & 0x1aL) != 0) {
                ImageAdapter.loadImage(head, headImage);
                ImageAdapter.loadImage(headRight, headRightImage);
                BindingAdapters.showHide(left, showLeft);
                BindingAdapters.showHide(right, showRight);
                BindingAdapters.showHide(sendErrorLeft, showSendErrorLeft);
                BindingAdapters.showHide(sendErrorRight, showSendErrorRight);
                BindingAdapters.showHide(sendLoadingLeft, showSendLoadingLeft);
                BindingAdapters.showHide(sendLoadingRight, showSendLoadingRight);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.quamemex.fq.ui.msg.adapter.MsgDetailListAdapter.OnItemClickListener callback = mCallback;
        // data
        com.quamemex.fq.database.table.MsgVo data = mData;



        // Ids 1 and 8 (error icons) resend and id 2 (inactive line) reconnects. Ids 3 to 7 and 9
        // to 13 report an item click, and an unknown id does nothing.
        switch(sourceId) {
            // Left error icon: asks the callback to resend this message.
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.reSend(data);
                }
                break;
            }
            // Right error icon: same resend request as the left one.
            case 8: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.reSend(data);
                }
                break;
            }
            // Left avatar background.
            case 3: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Left text bubble.
            case 4: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Left picture card.
            case 5: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Right text bubble.
            case 10: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Left order card.
            case 6: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Right picture card.
            case 11: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Right order card.
            case 12: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Right avatar background.
            case 9: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Left goods card.
            case 7: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Right goods card.
            case 13: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onItemClick(data);
                }
                break;
            }
            // Inactive line: asks the callback to reconnect the websocket, passing the current
            // message.
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.reConnectWebsocket(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
