/*
 * Wraps the screen's event handler as a no-argument callback that reports a save action.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnSave

internal class LinktreeScheduleLinksHeaderOnSave(private val handleEvent : Function1<LinktreeListEvent, Unit>) : Function0<Unit> {
  
   public override fun invoke() {
      // Each call builds a new OnSave event and always passes false.
      handleEvent.invoke(OnSave(false))
   }
}
