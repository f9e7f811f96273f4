/*
 * Rebuilds the team member screen from the current user and the workspace list. It stores the ids
 * that later requests use, posts the settings flag and the header, then turns the workspace's
 * brands into sorted items for rensaLix.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

import app.brand.model.BrandItemModel
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero

internal suspend fun TeamDetailsViewModelImpl.updateMemberDetails(
    businessId: Int,
    memberId: Int,
    user: User?,
    workspaces: List<BusinessesWithAccounts>,
) {
    val currentUserId = user?.id.intOrZero()
    val workspace = workspaces.find { it.business?.id == businessId }
    val ownerId = workspace?.business?.ownerId.intOrZero()
    // The request functions read ids, so this must run before any of them.
    ids = TeamMemberIds(currentUserId, businessId, memberId, ownerId)
    // True only when the current user owns the workspace and is viewing someone else.
    langAndOrCompanySetting.postValue(ownerId == currentUserId && memberId != currentUserId)

    val member = workspace?.teamMembers?.find {
        it.businessId == businessId && it.id == memberId
    }
    headerData.postValue(
        TeamMemberHeader(
            "${member?.firstName.orEmpty()} ${member?.lastName.orEmpty()}",
            member?.email
        )
    )

    val accounts = workspace?.accounts.orEmpty()
    val brands = workspace?.brands.orEmpty()
    val result = brands.map {
        val brandId = it.brand?.id.intOrZero()
        // A brand with no role entry for this member shows "Nude".
        val roleName = it.roles?.find { item -> item.userId == memberId }?.roleName ?: "Nude"
        val myRoleName = it.roles?.find { item -> item.userId == currentUserId }?.roleName.orEmpty()
        val myRole = MediaUtils.parseRole(myRoleName)
        val brandName = it.brand?.name.orEmpty()
        // Takes the low 24 bits of the id as hex, so 42 gives "#00002A".
        val hexColor = "#" + "%06X".format(brandId and 0xFFFFFF)
        // Only a brand admin or owner can edit, and never for themselves or for the workspace
        // owner.
        val allowEdit = myRole.isAdminOrOwner() && currentUserId != memberId && ownerId != memberId
        val isEnabled = accounts.any { account -> account.brandId == brandId }
        BrandItemModel(brandId, brandName, hexColor, roleName, allowEdit, isEnabled)
    }.sortedWith(compareBy { item -> item.brandName.orEmpty().lowercase() })
    rensaLix.postValue(result)
}
