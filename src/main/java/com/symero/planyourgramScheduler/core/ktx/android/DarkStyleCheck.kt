/*
 * A style check that reports dark for any resources and ignores the configuration.
 */
package com.symero.planyourgramScheduler.core.ktx.android

import android.content.res.Resources

internal object DarkStyleCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources) = true
}
