/*
 * Supplies one shared callback that accepts a binding and does nothing with it.
 */
package com.symero.planyourgramScheduler.core.android.properties.binding.internal

import j5.a

internal object EmptyBindingCallback : (a) -> Unit {
    override fun invoke(binding: a) {}
}
