package com.symero.planyourgramScheduler.screens.ellaRio.source

import kotlin.coroutines.Continuation

/**
 * Resume frame for sendMixPanelEvent; the arguments come from l0 (the containers) and l1 (the
 * event name).
 */
internal class SendMixPanelEventContinuation(
  private val viewModel: MediaSourceViewModel,
  completion: Continuation<Any?>?,
) {
  public val completion: Continuation<Any?>? = completion

  public var l0: Any? = null

  public var l1: Any? = null

  public var l2: Any? = null

  public var result: Any? = null

  public var label: Int = 0

  suspend fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    @Suppress("UNCHECKED_CAST")
    return viewModel.sendMixPanelEvent(l0 as List<ui.collection.ContainerDeleteModel>, l1 as String)
  }
}
