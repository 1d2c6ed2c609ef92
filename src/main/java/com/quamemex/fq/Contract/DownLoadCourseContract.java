/*
 * Declares a view type that adds no members to IBaseView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface DownLoadCourseContract {
    interface IDownLoadCourseView extends IBaseView{
    
    }
}
