/*
 * Returns a new, empty Bundle on each call, so no two results share extras.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import android.os.Bundle

internal object ResultBundleFactory : () -> Bundle {

    override fun invoke(): Bundle {
        return Bundle()
    }
}
