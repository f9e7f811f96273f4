package com.symero.planyourgramScheduler.screens.ellaRio.source

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended locals and label for addMediasToContainer; the placeholder arguments are
 * ignored on resume.
 */
internal class AddMediasToContainerContinuation(
  private val viewModel: MediaSourceViewModel,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var l0: Any? = null

  public var l1: Any? = null

  public var l2: Any? = null

  public var l3: Any? = null

  public var i0: Int = 0

  public var i1: Int = 0

  public var result: Any? = null

  public var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit marks this as a resume so the call reads saved state instead of starting over.
    this.label = this.label or Int.MIN_VALUE
    return viewModel.addMediasToContainer(0, 0, null, this)
  }
}
