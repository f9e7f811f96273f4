package com.symero.planyourgramScheduler.screens.ellaRio.source

import kotlin.coroutines.Continuation

/**
 * Holds the suspended locals and label for addMediasToContainer; resuming calls it again with the
 * saved arguments (i0 the container, i1 the account, l0 the container type).
 */
internal class AddMediasToContainerContinuation(
  private val viewModel: MediaSourceViewModel,
  completion: Continuation<Any?>?,
) {
  public val completion: Continuation<Any?>? = completion

  public var l0: Any? = null

  public var l1: Any? = null

  public var l2: Any? = null

  public var l3: Any? = null

  public var i0: Int = 0

  public var i1: Int = 0

  public var result: Any? = null

  public var label: Int = 0

  suspend fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit marks this as a resume so the call reads saved state instead of starting over.
    this.label = this.label or Int.MIN_VALUE
    return viewModel.addMediasToContainer(i0, i1, l0 as com.symero.planyourgramScheduler.data.model.ContainerType)
  }
}
