/*
 * Declares callbacks for a top-level category view: the GoodsCategories list, and success or
 * failure for saving a visitor record, where failure carries only a message.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.GoodsCategories;
import com.quamemex.fq.bean.VisitorBean;

import java.util.List;

public interface Classify1LevelContract {

    interface ClassifyView extends IBaseView{
        void onViewSuccess(List<GoodsCategories> goodsCategoriesList);

        void saveVisiorSuccess(VisitorBean data);

        void saveVisiorFailed(String msg);

    }
}
