/*
 * Shows bottom option-picker dialogs: a three-level province, city and district picker, plus
 * single-column pickers for sex, live definition, video or music definition, bank name, invite
 * status and any caller-supplied list. The province data is read from an asset JSON file on a
 * worker thread, parsed with Gson, flattened into three parallel name lists and published to the
 * instance fields on the UI thread before the load listener is called. showPickerView reads those
 * fields, so it should run after loadSuccess, or it shows empty columns. Most single-column
 * pickers refill a reusable field list before building the dialog, and their select callbacks read
 * the chosen entry back from that same list. Callers share one instance through getInstance.
 */
package com.quamemex.fq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.BankNameBean;
import com.quamemex.fq.bean.JsonBeanNew;
import com.quamemex.fq.bean.PickSelectBean;
import com.quamemex.fq.listener.OnDialogDismissListener;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PickViewUtils {

    /**
     * Created on the first getInstance call and kept for the life of the process, together with
     * the loaded province lists.
     */
    private static PickViewUtils mInstance;

    /**
     * Holds the province loading worker. It is set back to null on the UI thread after a read
     * failure or an empty result, so the next initProvinceData call can try again.
     */
    private Thread thread;
    /**
     * The three lists run in parallel. For province index p, options2Items.get(p) holds its city
     * names and options3Items.get(p).get(c) holds the districts of city c. For JSON shaped like
     * the sample in initJsonData, index 0 is 广东省, its cities are 广州市 and 深圳市, and
     * options3Items.get(0).get(1) is an empty list.
     */
    private List<JsonBeanNew> options1Items = new ArrayList<>();//选择省的数据源
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//选择市的数据源（根据里面选择的provinceIndex更改数据）
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//选择详细地区数据源（根据里面选择的cityIndex更改数据）
    /**
     * Each of these lists is cleared and refilled by its show method before the picker is built,
     * so the dialog and its select callback see the same entries.
     */
    private ArrayList<String> sexItem = new ArrayList<>();
    private ArrayList<String> videoItem = new ArrayList<>();
    private ArrayList<String> liveItem = new ArrayList<>();
    private ArrayList<String> bankNameItem = new ArrayList<>();
    private ArrayList<String> inviteItem = new ArrayList<>();

    private PickViewUtils() {
    }

    /**
     * The null check is repeated inside the lock, so two threads that both pass the first check
     * still create only one instance.
     */
    public static PickViewUtils getInstance() {
        if (null == mInstance) {
            synchronized (LoginUtils.class) {
                if (null == mInstance) {
                    mInstance = new PickViewUtils();
                }
            }
        }
        return mInstance;
    }

    /********************************************************
     * 选择省市区地址
     **********************************************************/

    public void initProvinceData(final Activity context, final OnProvinceLoadListener onProvinceLoadListener) {
        // If all three lists are non-empty, an earlier load has already published its results. The
        // listener is then told at once, on the caller's own thread, and the file is not read
        // again.
        if (options1Items != null && options1Items.size() > 0 && options2Items != null && options2Items.size() > 0 && options3Items != null && options3Items.size() > 0) {
            onProvinceLoadListener.loadSuccess();
            LogUtils.i("PickViewUtils 已经加载了数据  不用重复加载");
        } else {
            // The worker thread is created once per instance, and again only after a load fails or
            // finds no provinces. A later call while the first
            // load is still running starts nothing new, and only the first call's listener is
            // handed to the load.
            if (thread == null) {//如果已创建就不再重新创建子线程了
                LogUtils.i("PickViewUtils 初始化json数据");
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 子线程中解析省市区数据
                        initJsonData(context, onProvinceLoadListener);
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * Runs on the worker thread. If reading fails, getJson has already posted loadFail, so this
     * method just returns. A parse error is not reported as a failure: parseData gives a partial
     * or empty list, and even an empty list ends in loadSuccess, with thread cleared so that a
     * later call retries.
     */
    private void initJsonData(Activity context, final OnProvinceLoadListener onProvinceLoadListener) {//解析数据

        /** 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = getJson(context, onProvinceLoadListener);//获取assets目录下的json文件数据
        if (JsonData == null) {
            return;
        }

        ArrayList<JsonBeanNew> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *province  {"areaCode":"440000000000","area":"广东省","children":[{"areaCode":"440100000000","area":"广州市","children":[{"areaCode":"440103000000","area":"荔湾区"},{"areaCode":"440100400000","area":"番禺区"}]},{"areaCode":"440300000000","area":"深圳市","children":[]}]}
         *
         * area      area               area
         * province  CityBeanNew        AreaBean
         */
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        //遍历省数据
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // The city and area lists are built locally and handed over on the UI thread together
            // with the provinces, so readers never see them half filled.
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<ArrayList<String>> province_city_areaList = new ArrayList<>();// 市 与区

            // Every city adds a district list, even an empty one. This keeps options3Items.get(p)
            // aligned index for index with the city list; for example, 深圳市 in the sample still
            // gets an empty entry at index 1.
            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                ArrayList<String> province_areaListTemp = new ArrayList<>();

                String cityName = jsonBean.get(i).getChildren().get(c).getName();
                cityList.add(cityName);//添加城市

                for (int d = 0; d < jsonBean.get(i).getChildren().get(c).getChildren().size(); d++) {
                    province_areaListTemp.add(jsonBean.get(i).getChildren().get(c).getChildren().get(d).getName());
                }
                province_city_areaList.add(province_areaListTemp);
            }

            //添加城市数据
            cityItems.add(cityList);

            //添加地区数据
            areaItems.add(province_city_areaList);
        }

        // The fields are replaced only here, on the UI thread, after the whole tree has been
        // built. The listener is called in the same runnable, so it always sees the new lists.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
                // An empty result clears thread. The next initProvinceData call then finds empty
                // lists and no worker, and starts a fresh load instead of doing nothing.
                if (jsonBean.isEmpty()) {
                    thread = null;
                }
                onProvinceLoadListener.loadSuccess();
            }
        });
    }


    /**
     * Reads provinceNew.json from assets line by line. Line breaks are dropped, which JSON
     * tolerates because they only separate tokens. On an IOException null is returned and
     * loadFail is posted to the UI thread.
     */
    private String getJson(Activity context, final OnProvinceLoadListener onProvinceLoadListener) {
        //获取assets目录下的json文件数据
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assets = context.getAssets();//获取assets资源管理器
            // try-with-resources closes the reader, even when readLine throws. The
            // InputStreamReader has no charset argument, so the platform default charset decodes
            // the file.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open("provinceNew.json")))) {//通过管理器打开文件并读取
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing thread on the UI thread lets a later initProvinceData call start a new
            // worker after this failure.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    thread = null;
                    onProvinceLoadListener.loadFail();
                }
            });
            return null;
        }
        return stringBuilder.toString();
    }

    /**
     * Parses the top-level JSON array, then turns each element back into text and has Gson map it
     * to a JsonBeanNew. Any exception, including one from an element that is not an object, stops
     * the loop and returns the beans parsed so far. Invalid input therefore gives an empty list,
     * never null.
     */
    private ArrayList<JsonBeanNew> parseData(String result) {//Gson 解析
        ArrayList<JsonBeanNew> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBeanNew entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBeanNew.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 弹出省市区选择器
     */
    public void showPickerView(final Context mContext, final OnProvinceLoadDataListener loadDataListener) {

        // Each level falls back to an empty string when its list is empty. A province with no
        // cities is reported as (province, "", ""), and a city with no districts as (province,
        // city, ""). The indexes come from the picker and refer to the lists passed to setPicker
        // below.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的三级的数据就从这三个对象中取
            loadDataListener.localClick(
                    options1Items.size() > 0
                            ? options1Items.get(options1).getPickerViewText() : "",
                    options2Items.size() > 0 && options2Items.get(options1).size() > 0
                            ? options2Items.get(options1).get(option2) : "",
                    options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(option2).size() > 0
                            ? options3Items.get(options1).get(option2).get(options3) : "");
        })
                .setBgColor(mContext.getResources().getColor(R.color.color_dialog_bg)).setContentTextSize(16)
                .isCenterLabel(true).setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(mContext.getResources().getColor(R.color.color_dialog_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color_333333))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_999999))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .build();

        // Passes the current field lists as they are. If the province load has not yet published,
        // all three columns are empty.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /********************************************************
     * 选择性别
     **********************************************************/

    public void showSexPicker(final Context mContext, final OnSingleItemSelectListener<Integer> onSingleItemSelectListener) {
        // Clearing before adding keeps the list at exactly two entries across repeated calls on
        // the shared instance.
        if (sexItem == null) {
            sexItem = new ArrayList<>();
        } else {
            sexItem.clear();
        }

        sexItem.add("男");
        sexItem.add("女");


        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 (男) is reported as 1 and index 1 (女) as 0. The caller receives this
                // code, not the picker position.
                if (options1 == 0) {
                    onSingleItemSelectListener.onSelectItem(1);
                } else {
                    onSingleItemSelectListener.onSelectItem(0);
                }
            }
        })


                .setBgColor(mContext.getResources().getColor(R.color.color_dialog_bg)).setContentTextSize(16)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(mContext.getResources().getColor(R.color.color_dialog_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .setLineSpacingMultiplier(2.0f)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color_333333))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_999999))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .build();

        pvOptions.setPicker(sexItem);
        pvOptions.show();

    }

    /********************************************************
     * 通用单列选择
     **********************************************************/

    public void showPicker(final Context mContext, List<String> list, final OnSingleItemSelectListener<Integer> onSingleItemSelectListener) {

        // The caller's list is shown as given, and the callback receives the raw selected index
        // into that list.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> onSingleItemSelectListener.onSelectItem(options1))
                .setBgColor(mContext.getResources().getColor(R.color.color_dialog_bg)).setContentTextSize(16)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(mContext.getResources().getColor(R.color.color_dialog_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .setLineSpacingMultiplier(2.0f)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color_333333))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_999999))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .build();

        pvOptions.setPicker(list);
        pvOptions.show();

    }


    /********************************************************
     * 选择直播清晰度
     **********************************************************/
    public void showLivePicker(final Context mContext, final OnSingleItemSelectListener<String> onSingleItemSelectListener) {
        // The list is rebuilt on each call, so it always holds these four labels in this order.
        if (liveItem == null) {
            liveItem = new ArrayList<>();
        } else {
            liveItem.clear();
        }

        liveItem.add("流畅");
        liveItem.add("标清");
        liveItem.add("高清");
        liveItem.add("超清");


        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                onSingleItemSelectListener.onSelectItem(liveItem.get(options1));
            }
        })


                .setBgColor(mContext.getResources().getColor(R.color.color_dialog_bg)).setContentTextSize(16)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(mContext.getResources().getColor(R.color.color_dialog_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .setLineSpacingMultiplier(2.0f)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color_333333))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_999999))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .build();

        pvOptions.setPicker(liveItem);
        pvOptions.show();
    }

    /********************************************************
     * 视频播放时切换码率
     *
     * @param type 1:视频    其他：音乐
     **********************************************************/

    public void showVideoPicker(final Context mContext, final int type, final OnSingleItemSelectListener<PickSelectBean> onSingleItemSelectListener,
                                final OnDialogDismissListener onDialogDismissListener) {
        // Created once per call and captured by the callback. It carries the type even when no
        // description gets set.
        final PickSelectBean pickSelectBean = new PickSelectBean();
        pickSelectBean.setType(type);
        EAliVodVideoDefinition[] videoArrays = null;
        EAliVodMusicDefinition[] musicArrays = null;
        // Type 1 selects the video definitions. Any other value selects the music definitions,
        // matching the @param note.
        if (type == 1) {
            videoArrays = EAliVodVideoDefinition.values();
        } else {
            musicArrays = EAliVodMusicDefinition.values();
        }

        if (videoItem == null) {
            videoItem = new ArrayList<>();
        } else {
            videoItem.clear();
        }

        // Only the first four video or the first two music enum constants are shown, in
        // declaration order. For type 1, the descriptions of values()[0] through values()[3] are
        // listed, so the enum must declare at least that many constants or the indexing throws.
        for (int ix = 0; ix < (type == 1 ? 4 : 2); ix++) {
            if (type == 1) {
                videoItem.add(videoArrays[ix].getDesc());
            } else {
                videoItem.add(musicArrays[ix].getDesc());
            }
        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            // Description and position are set only when the chosen label is non-empty. Otherwise
            // the bean goes to the listener with just its type.
            if (!TextUtils.isEmpty(videoItem.get(options1))) {
                pickSelectBean.setDesc(videoItem.get(options1));
                pickSelectBean.setPosition(options1);
            }
            onSingleItemSelectListener.onSelectItem(pickSelectBean);
        })
                .setBgColor(mContext.getResources().getColor(R.color.color_dialog_bg)).setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(mContext.getResources().getColor(R.color.color_dialog_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color_333333))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_999999))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .build();

        pvOptions.setPicker(videoItem);
        // The dismiss listener is optional; passing null only skips the onMiss call.
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.onMiss();
                }
            }
        });
        pvOptions.show();
    }


    /********************************************************
     * 选择开户行
     **********************************************************/
    public void showBankNamePicker(final Context mContext, List<BankNameBean> bankNameBeanList, final OnSingleItemSelectListener<Integer> onSingleItemSelectListener) {
        if (bankNameItem == null) {
            bankNameItem = new ArrayList<>();
        } else {
            bankNameItem.clear();
        }

        // Names are added in the order of bankNameBeanList, so a picker index maps straight back
        // to the bean at the same position.
        for (int i = 0; i < bankNameBeanList.size(); i++) {
            bankNameItem.add(bankNameBeanList.get(i).getBankName());
        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                if (bankNameItem.size() > 0) {
                    bankNameItem.get(options1);
                }
                // The listener receives the index, which the caller can use on its own
                // bankNameBeanList because the order is kept.
                onSingleItemSelectListener.onSelectItem(options1);
            }
        })


                .setBgColor(mContext.getResources().getColor(R.color.color_dialog_bg)).setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(mContext.getResources().getColor(R.color.color_dialog_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color_333333))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_999999))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333))
                .build();

        pvOptions.setPicker(bankNameItem);
        pvOptions.show();
    }

    /********************************************************
     * 选择邀请状态
     **********************************************************/

    public void showInvitePicker(final Context mContext, final OnSingleItemSelectListener<String> onSingleItemSelectListener) {
        if (inviteItem == null) {
            inviteItem = new ArrayList<>();
        } else {
            inviteItem.clear();
        }

        // The labels are rebuilt in this fixed order each time, and the callback returns the
        // chosen text rather than an index.
        inviteItem.add("已成功");
        inviteItem.add("全部");
        inviteItem.add("失败");
        inviteItem.add("邀请已发送");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                onSingleItemSelectListener.onSelectItem(inviteItem.get(options1));
            }
        })


                .setBgColor(Color.WHITE).setContentTextSize(16).setDividerColor(Color.TRANSPARENT).setTitleBgColor(mContext.getResources().getColor(R.color.color_dialog_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.text_color_666666)).setSubmitColor(mContext.getResources().getColor(R.color.text_color_333333)).setLineSpacingMultiplier(2.0f)
                .setTypeface(Typeface.DEFAULT_BOLD).setTextColorCenter(mContext.getResources().getColor(R.color.color_181818))
                .setCancelColor(mContext.getResources().getColor(R.color.color_999999))
                .setSubmitColor(mContext.getResources().getColor(R.color.color_181818))
                .build();

        pvOptions.setPicker(inviteItem);
        pvOptions.show();

    }

    /**
     * 省市区地址选择实体
     */
    public interface OnProvinceLoadDataListener {
        /**
         * Receives the chosen province, city and district names. Any of them can be an empty
         * string when that level has no entries.
         */
        void localClick(String p, String c, String a);
    }

    /**
     * 省市区加载监听
     */

    public interface OnProvinceLoadListener {
        /**
         * Called on the UI thread after a load, including a load that found no provinces. When
         * data is already cached, it is called directly on the thread that called
         * initProvinceData.
         */
        void loadSuccess();//成功加载

        /**
         * Called on the UI thread, only when the asset file cannot be read.
         */
        void loadFail();//加载失败
    }

    /**
     * T is Integer, String or PickSelectBean, depending on which picker is shown.
     */
    public interface OnSingleItemSelectListener<T> {
        void onSelectItem(T t);
    }
}
