package com.symero.planyourgramScheduler.screens.ellaRio.source

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved-state frame for moveContainersToSelectedCollection; label with the sign bit set tells the
 * callee to continue, not restart.
 */
internal class MoveContainersToSelectedCollectionContinuation(
  private val viewModel: MediaSourceViewModel,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var l0: Any? = null

  public var l1: Any? = null

  public var l2: Any? = null

  public var i0: Int = 0

  public var result: Any? = null

  public var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    return viewModel.moveContainersToSelectedCollection(0, null, this)
  }
}
