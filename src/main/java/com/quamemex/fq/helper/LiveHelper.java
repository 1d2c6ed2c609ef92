/*
 * Reads the gift icon resource ids and gift names from two array resources through the application
 * context that AppUtils holds.
 */
package com.quamemex.fq.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;

public class LiveHelper {
    public static int[] getGiftId(){
        Resources resources = AppUtils.getmInstance().getContext().getResources();  //这个是获取资源
        TypedArray arrayList = resources.obtainTypedArray(R.array.gift_res_id);
        int len = arrayList.length();
        int[] resIds = new int[len];
        for (int i = 0; i < len; i++)
        {
            // An entry that is not a resource reference yields 0 instead of an id.
            resIds[i] = arrayList.getResourceId(i, 0);
        }
        // The TypedArray is recycled once its ids are copied into a plain int array.
        arrayList.recycle();  // 回收
        return resIds;
    }
   public static String[] getGiftName(){
       Resources resources = AppUtils.getmInstance().getContext().getResources();
       String[] arrName = resources.getStringArray(R.array.gift_name);
       return arrName;
   }
}
