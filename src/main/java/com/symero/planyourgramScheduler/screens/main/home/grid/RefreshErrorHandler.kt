/*
 * Clears the refresh layout's refreshing state, then shows the possibly null message as a toast in
 * the fragment's context.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import toast.ToastUtils

internal class RefreshErrorHandler(private val gridFragment: GridFragment) :
    Function1<String?, Unit> {
    override fun invoke(errorMsg: String?) {
        gridFragment.binding.refreshLayout.isRefreshing = false
        ToastUtils.showToast(gridFragment.requireContext(), errorMsg)
    }
}
