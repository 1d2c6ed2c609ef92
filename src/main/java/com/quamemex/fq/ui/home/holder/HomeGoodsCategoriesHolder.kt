/*
 * Loads the home-page goods categories, inflates the category section into the given group, and
 * shows a grid of category shortcuts. The data goes from the network call to a filtered and sorted
 * list, which is trimmed and padded with fixed entries before being bound to the RecyclerView. The
 * full category list goes to the adapter and to the shared MsgRepositry, while the shortcut list
 * is kept in a field for enterClassify2Activity to use later. The section is hidden whenever the
 * request fails or too few visible categories come back.
 */
package com.quamemex.fq.ui.home.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quamemex.fq.R
import com.quamemex.fq.api.HomeApi
import com.quamemex.fq.bean.GoodsCategories
import com.quamemex.fq.bean.IntentClassify2LevelActivity
import com.quamemex.fq.database.repository.MsgRepositry
import com.quamemex.fq.http.RetrofitServiceManager
import com.quamemex.fq.ui.home.adapter.HomeGoodsCategoriesAdapter
import com.quamemex.fq.utils.ARouterUtils
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.utils.LogUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Home商品分类
 */
class HomeGoodsCategoriesHolder constructor(val group: ViewGroup, val context: Context) {
    /**
     * Found inside the layout inflated into group, so it is ready once construction ends;
     * loadGoodsCategories relies on this.
     */
    private lateinit var recyclerView: RecyclerView

    private lateinit var msgRepositry: MsgRepositry

    init {
        // attachToRoot is true, so the inflated views become children of group and
        // group.findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.home_goods_categories, this.group, true)
        recyclerView = group.findViewById<RecyclerView>(R.id.goodsCateGories)
        msgRepositry = MsgRepositry.getInstance()
    }

    /**
     * The request is sent with an empty parameter map and runs on the io scheduler; the result is
     * handled on the main thread because every callback changes views.
     */
    fun loadGoodsCategories() {
        RetrofitServiceManager.instance
            .create(HomeApi::class.java)
            .getHomeGoodsCategory(HashMap<String, String>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<List<GoodsCategories>>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseResponse<List<GoodsCategories>>) {
                    // list holds only the categories meant for display (view == 1); allData holds
                    // every child item, whether or not it is shown.
                    val list = ArrayList<GoodsCategories>()
                    val allData = ArrayList<GoodsCategories>()
                    t.data?.let {
                        for (obj in it) {
                            // Null groups in the response are skipped, and so is a null data
                            // field.
                            obj?.let {
                                for (goods in obj.items) {
                                    if (goods.view == 1) {
                                        list.add(goods)
                                    }
                                    allData.add(goods)
                                }
                            }
                        }
                    }
                    if (list.isNotEmpty()) {
                        group.visibility = View.VISIBLE
                        //根据分类排序(小的在前面)
                        list.sortWith { o1, o2 -> o1.sort - o2.sort }                      //取前七个加上一个“更多”分类
                        val last = ArrayList<GoodsCategories>()
                        // Only more than eight visible categories are rendered; with one to eight
                        // the section is hidden. With 9 visible entries, indices 0..6 are kept,
                        // giving 7.
                        if (list.size > 8) {
                            for (i in 0 .. 6) {
                                last.add(list[i])
                            }
                        }
                        else {
                            group.visibility = View.GONE
                            return
                        }

                        val newGoods = GoodsCategories()
                        newGoods.categoryName = "热销"
                        newGoods.resouresId = R.mipmap.ic_hot
                        // After the three fixed entries are added, last has hot, headline, the 7
                        // categories and all, which is 10 items, or two full rows of the 5-column
                        // grid.
                        last.add(0, newGoods) //新增首条(热销)商品

                        val ownGoods = GoodsCategories()
                        ownGoods.categoryName = "头条"
                        ownGoods.resouresId = R.mipmap.ic_new
                        last.add(1, ownGoods)  //新增第二条(头条)商品


                        val allGoods = GoodsCategories()
                        allGoods.categoryName = "全部"
                        allGoods.resouresId = R.mipmap.ic_all
                        last.add(allGoods)  //添加“更多”查看所有分类
                        // Only the hot entry is added to the front of allData; the headline and
                        // all entries stay out of it.
                        allData.add(0, newGoods)
                        initRecyclerView(last, allData)
                    } else {
                        group.visibility = View.GONE
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("goodsCategoriesHolder*********", "errorbegin")
                    e.printStackTrace()
                    LogUtils.e("goodsCategoriesHolder*********", "errorEnd")
                    group.visibility = View.GONE
                }

            })

    }

    /**
     * The shortcut list that enterClassify2Activity turns into navigation items; it is assigned
     * only when the adapter is first created.
     */
    private var list: List<GoodsCategories>? = null

    private fun initRecyclerView(list: ArrayList<GoodsCategories>, allData: ArrayList<GoodsCategories>) {
        // The first call builds the grid and stores list, allData and the repository copy. Later
        // calls only swap the adapter's visible data, so those three keep their first values.
        if (recyclerView.adapter == null) {
            this.list = list
            val layoutManager = GridLayoutManager(context, 5)
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(context.resources.getDrawable(R.drawable.goods_category_vertical))
            val adapter = HomeGoodsCategoriesAdapter(list).apply { this.allData = allData }
            msgRepositry.goodsCategories = allData
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        } else {
            val adapter = recyclerView.adapter as HomeGoodsCategoriesAdapter
            adapter.data.clear()
            adapter.data.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * If no data has loaded yet, list is null, the loop is skipped, and navigation still happens
     * with an empty list.
     */
    fun enterClassify2Activity() {
        val newList = ArrayList<IntentClassify2LevelActivity>()
        list = list?.sortedWith( kotlin.Comparator { o1, o2 ->
        return@Comparator (o1.sort).compareTo(o2.sort)
        })
        list?.forEach {
            val iClassify2LevelModel = IntentClassify2LevelActivity()
            iClassify2LevelModel.categoryId = it.categoryId
            iClassify2LevelModel.title = it.categoryName
            // The hot entry is marked as the preselected item on the next screen.
            if (it.categoryName == "热销") {
                iClassify2LevelModel.title = "热销"
                iClassify2LevelModel.selected = true
            }
            newList.add(iClassify2LevelModel)
        }
        ARouterUtils.gotoClassify2LevelActivity(newList)
    }

}
