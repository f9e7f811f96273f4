/*
 * Forwards each call to the wrapped owner producer without caching, so repeated invokes rerun that
 * function every time.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducer(
  private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  override operator fun invoke(): ViewModelStoreOwner {
    return ownerProducer()
  }
}
