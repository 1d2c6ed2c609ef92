/*
 * Holds a SuspendModel and leaves data fetching wholly to its base view model.
 */
package com.quamemex.fq.ui.home.viewModel

import com.quamemex.fq.base.BaseSuspendViewModel
import com.quamemex.fq.model.SuspendModel

class UpdateViewModle :BaseSuspendViewModel(){
    val suspendModel = SuspendModel()
    override fun fetchNewData() {
        super.fetchNewData()
    }
}
