/*
 * Shows each observed message as a toast with the fragment's context, so the fragment must still
 * be attached.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import toast.ToastUtils

class ToastObserver(private val fragment: EllaRioFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtils.showToast(fragment.requireContext(), message)
    }
}
