/*
 * Declares an empty view type that only inherits IBaseView and adds no callbacks of its own.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface TeacherIntroduceContract {

    interface ITeacherIntroduceView extends IBaseView {

    }
}
