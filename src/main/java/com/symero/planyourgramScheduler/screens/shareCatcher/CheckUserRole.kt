/*
 * Finds the team member whose id matches userId in the workspace for businessId, and posts the
 * result of MediaUtils.canManageContent for that member to mediaToUploadLive.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.utils.MediaUtils

internal suspend fun ShareCatcherActivityViewModelImpl.checkUserRole(
    businessId: Int,
    userId: Int
) {
    val accountData = dataSource.getCurrentWorkspace(businessId)
    val owner = accountData?.business
    // This is null when the workspace lookup returns null or no member has userId.
    val role = accountData?.teamMembers?.firstOrNull { it.id == userId }

    mediaToUploadLive.postValue(MediaUtils.canManageContent(owner, role))
}
