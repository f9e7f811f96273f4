/*
 * Wraps the screen's event handler as a no-argument callback that reports a back action.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnBack

internal class LinktreeScheduleLinksHeaderOnBack(private val handleEvent : Function1<LinktreeListEvent, Unit>) : Function0<Unit> {
  
   public override fun invoke() {
      // Each call sends the same OnBack.INSTANCE object.
      handleEvent.invoke(OnBack.INSTANCE)
   }
}
