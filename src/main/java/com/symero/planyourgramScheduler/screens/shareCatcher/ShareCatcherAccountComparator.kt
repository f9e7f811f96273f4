/*
 * Orders workspace users by their platform's position in UserAccount.platforms. A platform absent
 * from that list gets -1 and sorts first.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import app.workspace.WorkspaceUser
import com.symero.planyourgramScheduler.data.model.user.UserAccount

internal object ShareCatcherAccountComparator : (WorkspaceUser, WorkspaceUser) -> Int {
    override fun invoke(o1: WorkspaceUser, o2: WorkspaceUser): Int =
        UserAccount.platforms.indexOf(o1.platform)
            .compareTo(UserAccount.platforms.indexOf(o2.platform))
}
