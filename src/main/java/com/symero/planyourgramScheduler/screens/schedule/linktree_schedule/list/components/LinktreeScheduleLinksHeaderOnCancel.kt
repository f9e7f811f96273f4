/*
 * Wraps the screen's event handler as a no-argument callback that reports a cancel action.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnCancel

internal class LinktreeScheduleLinksHeaderOnCancel(private val handleEvent : Function1<LinktreeListEvent, Unit>) : Function0<Unit> {
  
   public override fun invoke() {
      // Each call forwards the same OnCancel.INSTANCE, which carries no data.
      handleEvent.invoke(OnCancel.INSTANCE)
   }
}
