/*
 * Backs a download management screen: each time the full download list from the repository emits,
 * it is grouped by category id into category entries and a loading state. A second list, bound to
 * one category through loadAllResourcesByCategoryId, drives selection, deletion and watch
 * progress. Selection flags are written back through the repository on each change, and
 * selectedAll is recomputed from them. getCourseInfo must follow loadAllResourcesByCategoryId,
 * because the stored category id is the course id it sends. On success it copies progress into the
 * local resources and fetches goods details, whose matching SKU getBuyCarBean turns into a cart
 * entry.
 */
package com.quamemex.fq.ui.download.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadCategory;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.livedata.BaseRxViewModle;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManagerViewModel extends BaseRxViewModle {
    private AliDownLoadRepository repositry;
    /**
     * Category ids seen so far, used as a set where key and value are the same id. It is never
     * cleared, so ids from earlier emissions stay in it.
     */
    private Map<String, String> categorysMap;

    /**
     * Starts at 3, the same value creatDownloadCategorys sets when no category has resources.
     */
    public ObservableInt loadingState = new ObservableInt(3);
    private MutableLiveData<List<NewAliVodDownloadCategory>> downloadCategorys;
    private MediatorLiveData<List<NewAliVodDownloadResource>> downloadResourcesInCategorys;
    private MediatorLiveData<List<NewAliVodDownloadResource>> alldownloadResources;
    public ObservableBoolean isShown = new ObservableBoolean(false);
    public ObservableBoolean selectedAll = new ObservableBoolean();
    private CourseInfoBean courseInfoBean;//课程详情
    private HomeModel homeModel = new HomeModel();
    /**
     * Set by loadAllResourcesByCategoryId; sent as the course id in getCourseInfo and compared
     * with course ids in the goods detail response.
     */
    private String categoryId;
    /**
     * skuId and skuBean are filled only by a successful goods detail response and are not reset
     * before a new request, so earlier values remain when a response has no match.
     */
    private String skuId;
    private String goodsId;
    private EntityShopDetailBean.SkusBean skuBean;
    private MutableLiveData<CourseInfoBean> courseInfoBeanMutableLiveData;

    public DownloadManagerViewModel() {
        repositry = AliDownLoadRepository.getInstance();
        categorysMap = new HashMap<>();
        downloadCategorys = new MutableLiveData<>();
        downloadResourcesInCategorys = new MediatorLiveData();
        alldownloadResources = new MediatorLiveData();
        // A MediatorLiveData only listens to its sources while it has an active observer, so
        // categories are built only once something observes alldownloadResources.
        loadAllResources();
        courseInfoBeanMutableLiveData = new MediatorLiveData<>();
    }

    /**
     * 获取所有下载数据
     */
    public void loadAllResources() {
        alldownloadResources.addSource(repositry.loadAlldownloadResources(), data -> {
            // The value is stored before creatDownloadCategorys runs, because that method reads
            // the list back through getValue().
            alldownloadResources.setValue(data);
            //数据库数据回来再初始化数据流
            creatDownloadCategorys();
        });
    }

    /**
     * 获取单个课程下载数据
     */
    public void loadAllResourcesByCategoryId(String categoryId) {
        // An empty id returns before it is stored, so categoryId keeps its previous value.
        if (StringUtil.isEmpty(categoryId)) return;
        this.categoryId = categoryId;
        // Each call adds a source for the given id. The list it emits is what deleteDownload, the
        // selection methods, getGoodsDetail and setSeeProgress act on.
        downloadResourcesInCategorys.addSource(repositry.loadAllResourcesByCategoryId(categoryId), data -> {
            downloadResourcesInCategorys.setValue(data);
        });
    }

    @Override
    public void changeLogingState(int state) {
        loadingState.set(state);
    }

    /**
     * 设置数据流
     */
    private void creatDownloadCategorys() {
        List<NewAliVodDownloadResource> allDatas = alldownloadResources.getValue();
        List<NewAliVodDownloadCategory> allCategory = new ArrayList<>();
        if (allDatas != null) {
            for (NewAliVodDownloadResource data : allDatas) {
                categorysMap.put(data.getCategoryId(), data.getCategoryId());
            }
            // For each id, a second pass over all resources collects that category's items and
            // takes the title and cover from them, the last matching item winning. Example:
            // resources in categories A, B, A give category A with two items and category B with
            // one.
            for (String key : categorysMap.keySet()) {
                NewAliVodDownloadCategory category = new NewAliVodDownloadCategory();
                List<NewAliVodDownloadResource> down = new ArrayList<>();
                category.setId(key);
                for (NewAliVodDownloadResource data : allDatas) {
                    if (data.getCategoryId().equals(key)) {
                        category.setTitle(data.getCategoryTitle());
                        category.setCover(data.getCategoryCover());
                        down.add(data);
                    }
                }
                category.setResourceList(down);
                // Ids kept in categorysMap from earlier emissions find no resources now and are
                // dropped here.
                if (down.size() > 0) {
                    allCategory.add(category);
                }
            }
        }
        // The state is 2 when at least one category remains and 3 otherwise, including when the
        // list is null.
        if (allCategory.size() > 0) {
            changeLogingState(2);
        } else {
            changeLogingState(3);
        }
        // An empty list is published too, replacing the previous categories.
        downloadCategorys.setValue(allCategory);
    }

    /**
     * 删除选中下载
     */
    public void deleteDownload() {
        // Only items flagged 1 in the current category list are passed to the repository for
        // deletion. A null list deletes nothing, but selectedAll is still cleared.
        if (downloadResourcesInCategorys.getValue() != null) {
            for (NewAliVodDownloadResource down : downloadResourcesInCategorys.getValue()) {
                if (down.getSelect() == 1) {
                    repositry.deleteFile(down);
                }
            }
        }
        selectedAll.set(false);
    }

    /**
     * 判断是否选中一个以上
     */
    public boolean checkSelectOne() {
        // True as soon as one item is flagged 1; false for a null or empty list.
        boolean selectAll = false;
        if (downloadResourcesInCategorys.getValue() != null) {
            for (NewAliVodDownloadResource down : downloadResourcesInCategorys.getValue()) {
                if (down.getSelect() == 1) {
                    selectAll = true;
                    break;
                }
            }
        }
        return selectAll;
    }

    /**
     * 选中全部
     */
    public void selectAll(boolean is) {
        selectedAll.set(is);
        // Each item's flag is set to 1 or 0 and persisted one by one, so the stored flags follow
        // the checkbox.
        if (downloadResourcesInCategorys.getValue() != null) {
            for (NewAliVodDownloadResource down : downloadResourcesInCategorys.getValue()) {
                down.setSelect(is ? 1 : 0);
                repositry.updateDownloadState(down);
            }
        }
    }

    /**
     * 选中一个
     */
    public void selectDownloadItem(NewAliVodDownloadResource down) {
        // Any flag other than 1 becomes 1. The change is then persisted and selectedAll
        // recomputed.
        if (down.getSelect() == 1) {
            down.setSelect(0);
        } else {
            down.setSelect(1);
        }
        repositry.updateDownloadState(down);
        checkSelectAll();
    }

    /**
     * 退出选中状态
     */
    public void exitSelectState() {
        if (downloadResourcesInCategorys.getValue() != null) {
            for (NewAliVodDownloadResource down : downloadResourcesInCategorys.getValue()) {
                down.setSelect(0);
                repositry.updateDownloadState(down);
            }
        }
        selectedAll.set(false);
    }

    /**
     * Ends true only when every item is flagged 1: each selected item sets true, and the first
     * unselected one sets false and stops the loop. Example: flags 1, 1, 0 give true, true, then
     * false. A null or empty list leaves selectedAll unchanged.
     */
    public void checkSelectAll() {
        if (downloadResourcesInCategorys.getValue() != null) {
            for (NewAliVodDownloadResource down : downloadResourcesInCategorys.getValue()) {
                if (down.getSelect() == 0) {
                    selectedAll.set(false);
                    break;
                } else {
                    selectedAll.set(true);
                }

            }
        }
    }
    /**
     * 获取视频  课程详情
     */
    public void getCourseInfo(boolean isAudio) {

        HashMap<String, Object> param = new HashMap<>();
        // categoryId is null here unless loadAllResourcesByCategoryId has stored an id.
        param.put("courseId", categoryId);
        param.put("loginSign", AppUtils.isLogin() ? "1" : "0");

        BaseRxObserver observer = new BaseRxObserver<CourseInfoBean>() {
            @Override
            protected void onLoadSuccess(CourseInfoBean courseInfoBean) {
                DownloadManagerViewModel.this.courseInfoBean = courseInfoBean;

                //音频课程不在这里发送课程详情
                if (!isAudio)
                    courseInfoBeanMutableLiveData.setValue(DownloadManagerViewModel.this.courseInfoBean);
                // Progress is copied and goods details are requested on every success, whether the
                // course is audio or not.
                setSeeProgress(DownloadManagerViewModel.this.courseInfoBean);
                getGoodsDetail();
            }

            @Override
            protected void onLoadFailed(String failMsg) {
                //返回一个标记出错的空课程
                CourseInfoBean bean = new CourseInfoBean();
                bean.setCourseId(categoryId);
                bean.isError = true;
                // The error bean replaces the stored course, so getCourseInfoBean returns it too.
                courseInfoBean = bean;
                courseInfoBeanMutableLiveData.setValue(courseInfoBean);
            }

            @Override
            protected void againLoginSuccess() {
                // After a new login the same request is sent again with the same audio flag.
                getCourseInfo(isAudio);
            }

            @Override
            public void onError(Throwable e) {
                //返回一个空课程
                CourseInfoBean bean = new CourseInfoBean();
                // Like onLoadFailed, this bean carries the course id and the error flag; the
                // courseInfoBean field is left as it was, so 下载更多 asks again.
                bean.setCourseId(categoryId);
                bean.isError = true;
                courseInfoBeanMutableLiveData.setValue(bean);
            }
        };

        homeModel.getCourseInfo(param, observer);
        addDisposable(observer);
    }

    /**
     * 获取商品详情
     */
    public void getGoodsDetail() {
        if (downloadResourcesInCategorys.getValue() == null) return;
        // Takes the first non-empty goodsId in the category list. The field is assigned on every
        // pass, so when no item has an id it ends as the last item's value and the method returns.
        // With an empty list the loop does not run, and any earlier goodsId is reused.
        for (int i = 0; i < downloadResourcesInCategorys.getValue().size(); i++) {
            goodsId = downloadResourcesInCategorys.getValue().get(i).getGoodsId();
            if (!TextUtils.isEmpty(goodsId)) {
                break;
            }
        }
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("goodsId", goodsId);

        BaseRxObserver observer = new BaseRxObserver<EntityShopDetailBean>() {
            @Override
            protected void onLoadSuccess(EntityShopDetailBean response) {
                //检测是否这个课程有独立的skuID
                List<EntityShopDetailBean.CoursesBean> coursesBeans = response.getCourses();
                if (coursesBeans != null && coursesBeans.size() > 0) {
                    // Takes the SKU id of the first course whose id equals categoryId.
                    for (int i = 0; i < coursesBeans.size(); i++) {
                        if (coursesBeans.get(i).getCourseId().equals(categoryId)) {
                            skuId = coursesBeans.get(i).getSkuId();
                            break;
                        }
                    }
                }

                if (response.getGoodsSkuGroups() != null && response.getGoodsSkuGroups().size() > 0) {
                    // Only the first SKU group is searched for that SKU id; without a match
                    // skuBean keeps its earlier value.
                    List<EntityShopDetailBean.SkusBean> skusBeans = response.getGoodsSkuGroups().get(0).getSkus();
                    if (skusBeans != null && skusBeans.size() > 0) {
                        for (int i = 0; i < skusBeans.size(); i++) {
                            if (skusBeans.get(i).getSkuId().equals(skuId)) {
                                skuBean = skusBeans.get(i);
                                break;
                            }
                        }
                    }
                }
            }

            // Failures leave skuId and skuBean untouched, so getBuyCarBean keeps returning null if
            // no earlier request matched.
            @Override
            protected void onLoadFailed(String failMsg) {

            }

            @Override
            protected void againLoginSuccess() {
                getGoodsDetail();
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        homeModel.getGoodsDetail(param, observer);
        addDisposable(observer);
    }

    public BuyCarBean getBuyCarBean() {
        // Null until a goods detail response has matched a SKU.
        if (skuBean == null) return null;
        BuyCarBean buyCarBean = new BuyCarBean();
        // The entry is one unit, marked selected. The SKU back image serves as both goods and SKU
        // image, and the SKU name as the goods name.
        buyCarBean.setSkuNum(1);
        buyCarBean.setGoodsId(skuBean.getGoodsId());
        buyCarBean.setCreateTime(skuBean.getCreateTime());
        buyCarBean.setGoodsImg(skuBean.getSkuBackImg());
        buyCarBean.setSkuId(skuBean.getSkuId());
        buyCarBean.setSkuImg(skuBean.getSkuBackImg());
        buyCarBean.setSkuPrice(skuBean.getSkuNowPrice());
        buyCarBean.setSkuName(skuBean.getSkuName());
        buyCarBean.setState(skuBean.getState());
        buyCarBean.setId(skuBean.getId());
        buyCarBean.setSkuStockCount(skuBean.getSkuStockCount());
        buyCarBean.setGoodsName(skuBean.getSkuName());
        buyCarBean.setSel(1);
        return buyCarBean;
    }

    public void setSeeProgress(CourseInfoBean courseInfoBean) {
        // For each resource, the first leaf node whose play id equals its vod id supplies the
        // progress percent, which is stored and persisted; leaves without a play id are skipped. A
        // matching leaf must be a WatListInfo for the cast to work. Returns early on an empty node
        // list or a null resource list.
        List<Node> course = NodeHelper.getCourseInfo(courseInfoBean);
        if (course == null || course.size() == 0) return;
        if (downloadResourcesInCategorys.getValue() == null) return;
        List<NewAliVodDownloadResource> resources = downloadResourcesInCategorys.getValue();
        for (int i = 0; i < resources.size(); i++) {
            for (Node node : course) {
                if (node.isLeaf() && !TextUtils.isEmpty(node.getPlayId())) {
                    if (node.getPlayId().equals(resources.get(i).getVodId())) {
                        resources.get(i).setProgressPercent(((WatListInfo)node).getProgressPercent());
                        repositry.updateDownloadState(resources.get(i));
                        break;
                    }
                }
            }
        }
    }

    public LiveData<List<NewAliVodDownloadCategory>> getDownloadCategorys() {
        return downloadCategorys;
    }

    public LiveData<List<NewAliVodDownloadResource>> getDownloadResourcesInCategorys() {
        return downloadResourcesInCategorys;
    }


    public LiveData<List<NewAliVodDownloadResource>> getAlldownloadResources() {
        return alldownloadResources;
    }

    /**
     * Holds the last successful course or the onLoadFailed error bean; onError does not change it.
     */
    public CourseInfoBean getCourseInfoBean() {
        return courseInfoBean;
    }

    public LiveData<CourseInfoBean> getCourseInfoBeanMutableLiveData() {
        return courseInfoBeanMutableLiveData;
    }

    public AliDownLoadRepository getRepositry() {
        return repositry;
    }
}
