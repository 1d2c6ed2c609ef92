/*
 * Binds each coin record to a row showing its description, its time formatted as a date and time,
 * and its amount. The amount is colored by its sign, and positive values get an explicit plus
 * sign.
 */
package com.quamemex.fq.ui.user.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.MyGoldBean;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.TypefaceTextView;

import java.math.BigDecimal;

public class GoldCoinLstAdapter extends BaseQuickAdapter<MyGoldBean, BaseViewHolder> {

    public GoldCoinLstAdapter() {
        super( R.layout.gold_coin_lst_item );
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoldBean item) {

        TypefaceTextView descpTxt = helper.getView(R.id.descp_txt);
        TypefaceTextView timeTxt = helper.getView(R.id.time_txt);
        TypefaceTextView amountTxt = helper.getView(R.id.amount_txt);

        descpTxt.setText( StringUtil.showStringContent( item.getDescp() ) );
        // The stored time is in seconds. Multiplying by 1000L gives milliseconds and does the
        // arithmetic in long, so values such as 1,700,000,000 seconds do not overflow int.
        timeTxt.setText( TimeUtil.get().format( item.getTime() * 1000L, "yyyy-MM-dd HH:mm:ss" ) );
        amountTxt.setText( NumberUtils.toString( item.getAmount() ) );

        // The amount is compared with zero. A null or zero result is grey. A positive result is
        // red and the text is rewritten with a "+", so 5 becomes "+5". A negative result is blue
        // and keeps the text set above.
        Integer num = NumberUtils.compareValue( new BigDecimal( item.getAmount() ), new BigDecimal( 0 ) );
        if (num == null) {
            amountTxt.setTextColor( Color.parseColor("#999999") );
        }else if (num == 0) {
            amountTxt.setTextColor( Color.parseColor("#999999") );
        }else if (num > 0) {
            amountTxt.setTextColor( Color.parseColor("#EA425A") );
            amountTxt.setText( "+" + NumberUtils.toString( item.getAmount() ) );
        }else if (num < 0) {
            amountTxt.setTextColor( Color.parseColor("#595DC8") );
        }

    }

}
