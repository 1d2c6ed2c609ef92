/*
 * Declares a view type that extends IBaseView with no methods of its own.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface CourseLstContract {

    interface ICourseLstView extends IBaseView {

    }
}
