/*
 * Wraps a lambda as a Function0, so invoking it simply runs that lambda to get a
 * ViewModelStoreOwner.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class EllaRioFragmentOwnerCast(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> by ownerProducer
