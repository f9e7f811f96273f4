/*
 * On each event, shows the invalid-role toast with the fragment's context. requireContext throws
 * if the fragment is detached.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.utils.MediaUtils

class InvalidRoleToastObserver(private val fragment: EllaRioFragment) : (Unit) -> Unit {
    override fun invoke(force: Unit) {
        MediaUtils.showInvalidRoleToast(fragment.requireContext())
    }
}
