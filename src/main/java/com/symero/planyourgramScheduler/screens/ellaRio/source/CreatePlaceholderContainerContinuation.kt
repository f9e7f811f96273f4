package com.symero.planyourgramScheduler.screens.ellaRio.source

import kotlin.coroutines.Continuation

/**
 * Resume frame for createPlaceholderContainer; resuming calls it again with the saved arguments
 * (i0 the account, l0 the title, l1 the container type).
 */
internal class CreatePlaceholderContainerContinuation(
  private val viewModel: MediaSourceViewModel,
  completion: Continuation<Any?>?,
) {
  public val completion: Continuation<Any?>? = completion

  public var l0: Any? = null

  public var l1: Any? = null

  public var i0: Int = 0

  public var result: Any? = null

  public var label: Int = 0

  suspend fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    return viewModel.createPlaceholderContainer(i0, l0 as String, l1 as com.symero.planyourgramScheduler.data.model.ContainerType)
  }
}
