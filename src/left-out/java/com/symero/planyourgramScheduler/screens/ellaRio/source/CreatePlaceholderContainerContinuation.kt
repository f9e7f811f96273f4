package com.symero.planyourgramScheduler.screens.ellaRio.source

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume frame for createPlaceholderContainer; the 0 and nulls passed on resume are placeholders,
 * not real input.
 */
internal class CreatePlaceholderContainerContinuation(
  private val viewModel: MediaSourceViewModel,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var l0: Any? = null

  public var l1: Any? = null

  public var result: Any? = null

  public var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    return viewModel.createPlaceholderContainer(0, null, null, this)
  }
}
