/*
 * Turns a character offset from a clickable text into an OnReauthorizeLinktree event. It sends the
 * event only when that offset lies inside the span tagged with the reauthorize title.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.ui.text.AnnotatedString
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.OnReauthorizeLinktree

internal class ReauthorizeLinktreeTitleClick(
    private val reauthTitle: AnnotatedString,
    private val reauthorizeLinktreeTitle: String,
    private val handleEvent: (LinktreeAccountEvent) -> Unit
) : (Int) -> Unit {

    /**
     * Start and end are both the tapped offset, so only annotations covering that one character
     * match. For example, with an 11-character prefix plus a space, offset 5 finds nothing and
     * nothing is sent.
     */
    override fun invoke(offset: Int) {
        // Only a click on the span tagged with the reauthorize title triggers the event
        reauthTitle.getStringAnnotations(tag = reauthorizeLinktreeTitle, start = offset, end = offset).firstOrNull()?.let {
            handleEvent.invoke(OnReauthorizeLinktree.INSTANCE)
        }
    }
}
