/*
 * Drives a RecyclerView list of download rows. The row count comes from a string list, and each
 * row's checked state lives in a position-keyed map that the caller hands in and shares. An edit
 * flag set through setIsCompile decides, at the next bind, whether each row shows its checkbox or
 * its size and extra text. Checkbox clicks, select-all, unselect-all and delete all change that
 * map. The caller learns of checkbox changes and row taps only through the three optional listener
 * interfaces.
 */
package com.quamemex.fq.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.NiceImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyDownLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<String> mList;
    private DownloadHolder viewHolder;
    private clickitem mClickitem;
    /**
     * Keys are adapter positions and values are checked states. This is the very map object the
     * caller passed in, so both sides see every change; positions with no key ignore checkbox
     * clicks.
     */
    private HashMap<Integer, Boolean> isCheckedHasMap;
    private clickCheckbox mclickCheckbox;
    private clickUnCheckbox mclickUnCheckbox;
    /**
     * When true, rows are in edit mode: the checkbox shows and the size and extra text views are
     * hidden. It only affects rows bound after the change.
     */
    private boolean setIsCompile = false;
    public MyDownLoadAdapter(ArrayList<String> streamList, Context context, HashMap<Integer, Boolean> isCheckedHasMap) {
        this.mList = streamList;
        this.context = context;
        this.isCheckedHasMap = isCheckedHasMap;
    }
    public void setIsCompile(Boolean compile){
        setIsCompile = compile;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the root's layout attributes from XML are not applied
        // against the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_download, null);
        viewHolder =new DownloadHolder(inflate);
        return viewHolder;
    }

    /**
     * Scratch list for one checkbox click: it is filled with every map value, searched for a
     * false, then emptied in both branches so the next click starts from nothing.
     */
    private ArrayList<Boolean> Istrue = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadHolder) {
            if(setIsCompile){
                ((DownloadHolder) holder).myDownloadRadiobt.setVisibility(View.VISIBLE);
                ((DownloadHolder) holder).myDownloadShi.setVisibility(View.GONE);
                ((DownloadHolder) holder).myDownloadSize.setVisibility(View.GONE);
            }else{
                ((DownloadHolder) holder).myDownloadRadiobt.setVisibility(View.GONE);
                ((DownloadHolder) holder).myDownloadShi.setVisibility(View.VISIBLE);
                ((DownloadHolder) holder).myDownloadSize.setVisibility(View.VISIBLE);
            }

            ((DownloadHolder) holder).myDownloadRadiobt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a position that already has a map entry is toggled, and it is the
                    // position given at bind time.
                    if (isCheckedHasMap.get(position) != null){
                        isCheckedHasMap.put(position,!isCheckedHasMap.get(position));
                        // Example: with {0:true, 1:false}, tapping row 1 gives {0:true, 1:true};
                        // no false remains, so clickCheckbox fires and the list is redrawn.
                        // Tapping row 0 then gives {0:false, 1:true}, and clickUnCheckbox fires
                        // without a redraw.
                        for (Map.Entry<Integer, Boolean> entry : isCheckedHasMap.entrySet()) {
                            Boolean value =  entry.getValue();
                            Istrue.add(value);
                        }
                        if(Istrue.contains(false)){
                            Istrue.clear();
                            if(mclickUnCheckbox != null){
                                mclickUnCheckbox.clickUnCheckbox();
                            }
                        }else{
                            if(mclickCheckbox != null){
                                mclickCheckbox.clickCheckbox();
                            }
                            Istrue.clear();
                            notifyDataSetChanged();
                        }
                    }

                }
            });
            // The checked state is read from the map rather than kept in the view, so a recycled
            // row shows the state of the position it is now bound to whenever that position has an
            // entry.
            if (isCheckedHasMap.get(position) != null){
                ((DownloadHolder) holder).myDownloadRadiobt.setChecked(isCheckedHasMap.get(position));
            }
            ((DownloadHolder) holder).lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mClickitem != null){
                        mClickitem.clickitem(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
/*
  全选
 */
    public void setisCheckALL() {
        // Works as a toggle. If any entry is false, every entry becomes true; otherwise every
        // entry becomes false. Example: {0:true, 1:false} becomes all true, and a second call on
        // that result makes all false.
        Set<Map.Entry<Integer, Boolean>> set = isCheckedHasMap.entrySet();
        boolean isFalse = false;
        for (Iterator<Map.Entry<Integer,Boolean>> it = set.iterator(); it.hasNext();) {
            Map.Entry<Integer,Boolean> entry = it.next();
            if (!entry.getValue()) {
                isFalse = true;
                break;
            }
        }
        // Setting values through the entry set writes into the map in place without adding or
        // removing keys.
        for (Map.Entry<Integer,Boolean> entry : set) {
            entry.setValue(isFalse);
        }

        notifyDataSetChanged();
    }

    /*
       取消全选
    */
    public void setisUnCheckALL(){
        // Mirror of setisCheckALL. If any entry is true, every entry becomes false; if none is
        // true, every entry becomes true, so calling this on an all-unchecked map checks
        // everything.
        Set<Map.Entry<Integer, Boolean>> set = isCheckedHasMap.entrySet();
        boolean isFalse = true;
        for (Iterator<Map.Entry<Integer,Boolean>> it = set.iterator(); it.hasNext();) {
            Map.Entry<Integer,Boolean> entry = it.next();
            if (entry.getValue()) {
                isFalse = false;
                break;
            }
        }
        for (Map.Entry<Integer,Boolean> entry : set) {
            entry.setValue(isFalse);
        }

        notifyDataSetChanged();
    }

    /**
     * 删除选中的项
     */
    public void deleteChecked() {
        // Collects the positions whose value is true; each value must be non-null, since equals is
        // called on it.
        List<Integer> integers = new ArrayList<>();
        for (Integer i : isCheckedHasMap.keySet()) {

            if (isCheckedHasMap.get(i).equals(true)) {
                integers.add(i);

            }
        }
        // Sorting high to low means removing one row never shifts the index of a row still to be
        // removed. Example: with four rows and positions 1 and 3 checked, row 3 goes first, then
        // row 1, leaving the old rows 0 and 2.
        Collections.sort(integers, Collections.reverseOrder());
        for (int i = 0; i < integers.size(); i++) {
            isCheckedHasMap.remove(integers.get(i));
            // The int cast selects List.remove(int index). Without it, the Integer would go to
            // remove(Object), be matched against the strings and remove nothing.
            mList.remove((int) integers.get(i));
            notifyDataSetChanged();
        }
        // The checked rows are gone and the rest are unchecked: one entry per remaining row, at
        // its new position.
        isCheckedHasMap.clear();
        for (int i = 0; i < mList.size(); i++) {
            isCheckedHasMap.put(i, false);
        }
    }

    public void setClickitem(clickitem clickitem) {
        this.mClickitem = clickitem;
    }
    public void setCheckbox(clickCheckbox clickCheckbox) {
        this.mclickCheckbox = clickCheckbox;
    }

    public void setUnCheckbox(clickUnCheckbox clickUnCheckbox){this.mclickUnCheckbox = clickUnCheckbox;}

    /**
     * Row holder whose fields are filled by ButterKnife.bind through the generated binding class
     * for this holder.
     */
    public class DownloadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_download_radiobt)
        CheckBox myDownloadRadiobt;
        @BindView(R.id.my_download_image)
        NiceImageView myDownloadImage;
        @BindView(R.id.my_download_title)
        TextView myDownloadTitle;
        @BindView(R.id.my_download_number)
        TextView myDownloadNumber;
        @BindView(R.id.my_download_size)
        TextView myDownloadSize;
        @BindView(R.id.my_download_shi)
        TextView myDownloadShi;
        @BindView(R.id.lin)
        LinearLayout lin;

        public DownloadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface clickitem {
        void clickitem(int position);
    }
    public interface clickCheckbox {
        void clickCheckbox();
    }
    public interface clickUnCheckbox{
        void clickUnCheckbox();
    }
}
