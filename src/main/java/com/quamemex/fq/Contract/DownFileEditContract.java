/*
 * Declares view callbacks for goods detail and course info. Unlike ClassShopDetailContract, the
 * course-info callback here takes no position.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.EntityShopDetailBean;

public interface DownFileEditContract {
    interface  IDownFileEditView extends IBaseView{
        
        void getGoodsDetailSuccess(EntityShopDetailBean data);
        
        void showCourseInfoSuccess(CourseInfoBean data);
        
    }
}
