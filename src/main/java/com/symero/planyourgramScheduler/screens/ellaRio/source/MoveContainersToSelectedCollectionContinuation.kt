/*
 * Resume frame for moveContainersToSelectedCollection. invokeSuspend stores the result, sets the
 * label's top bit and calls the method again with i0 as the account id and l0 as the collection
 * id.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source

import kotlin.coroutines.Continuation

internal class MoveContainersToSelectedCollectionContinuation(
  private val viewModel: MediaSourceViewModel,
  completion: Continuation<Any?>?,
) {
  public val completion: Continuation<Any?>? = completion

  public var l0: Any? = null

  public var l1: Any? = null

  public var l2: Any? = null

  public var i0: Int = 0

  public var result: Any? = null

  public var label: Int = 0

  suspend fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    return viewModel.moveContainersToSelectedCollection(i0, l0 as String)
  }
}
