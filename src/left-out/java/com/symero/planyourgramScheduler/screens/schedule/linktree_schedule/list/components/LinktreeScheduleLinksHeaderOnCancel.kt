package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnCancel
import cr.Function0
import cr.Function1
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument click callback for the header's cancel action; every invocation sends the same
 * OnCancel event to handleEvent.
 */
internal class LinktreeScheduleLinksHeaderOnCancel(private val handleEvent : Function1<LinktreeListEvent, Unit>) : Lambda<Unit>(0), Function0<Unit> {
  
   public override fun invoke() {
      handleEvent.invoke(OnCancel)
   }
}
