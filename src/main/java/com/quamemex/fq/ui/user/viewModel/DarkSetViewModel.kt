/*
 * A view model that adds nothing to BaseViewModel.
 */
package com.quamemex.fq.ui.user.viewModel

import com.quamemex.fq.base.BaseViewModel

class DarkSetViewModel : BaseViewModel()
