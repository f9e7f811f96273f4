/*
 * A style check that never reports dark, whatever the resources hold.
 */
package com.symero.planyourgramScheduler.core.ktx.android

import android.content.res.Resources

internal object LightStyleCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources) = false
}
