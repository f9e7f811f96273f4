/*
 * Stores the arguments of one LinktreeScheduleLinksHeader call so that Compose can repeat that
 * call with a new Composer.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import cr.Function1
import cr.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/**
 * The arity of 2 given to Lambda matches the Composer and Int parameters of Function2.
 */
internal class LinktreeScheduleLinksHeaderContent(
  private val hasChanges: Boolean,
  private val modifier: Modifier,
  private val handleEvent: Function1<LinktreeListEvent, Unit>,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  /**
   * The changed argument is not read; the flags passed on come only from changedFlags, with bit 0
   * set.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Restarts the header with the captured flags, forcing recomposition
    LinktreeScheduleLinksHeader(hasChanges, modifier, handleEvent, composer, updateChangedFlags(changedFlags or 0b0001), defaultFlags)
  }
}
