/*
 * Passes a value to the wrapped observer only if the event is pending.
 */
package com.symero.planyourgramScheduler.utils

import androidx.lifecycle.Observer

internal class SingleLiveEventObserver(
  private val singleLiveEvent: SingleLiveEvent<Any?>,
  private val observer: Observer<Any?>
) : (Any?) -> Unit {

  override fun invoke(obj: Any?) {
    // The atomic swap lets only one call deliver each pending value.
    if (singleLiveEvent.pending.compareAndSet(true, false)) {
      observer.onChanged(obj)
    }
  }
}
