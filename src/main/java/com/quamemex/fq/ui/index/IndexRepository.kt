/*
 * Wraps an ApiHome instance that callers reach through its public api property.
 */
package com.quamemex.fq.ui.index

import com.welvoria.ll.git.base_logic.api.ApiHome

class IndexRepository(
    val api: ApiHome
) {

}
