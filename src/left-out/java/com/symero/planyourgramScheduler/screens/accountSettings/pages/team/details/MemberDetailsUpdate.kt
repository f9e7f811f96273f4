package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

import androidx.camera.core.impl.utils.executor.f_2
import app.brand.model.BrandItemModel
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.utils.parseRole
import extensions.intOrZero
import text.fullName

internal suspend fun SettingsTeamDetailsViewModelImpl.updateMemberDetails(
    businessId: Int,
    memberId: Int,
    user: User?,
    workspaces: List<BusinessesWithAccounts>,
) {
    // Missing ids become zero, so with no user and no workspace owner the two still compare equal.
    val currentUserId = user?.id.intOrZero()
    val workspace = workspaces.find { it.business?.id == businessId }
    val ownerId = workspace?.business?.ownerId.intOrZero()
    memberIds = TeamMemberIds(currentUserId, businessId, memberId, ownerId)
    // True only when the viewer owns the workspace and is looking at someone else.
    toastEvents.mutate(ownerId == currentUserId && memberId != currentUserId)

    val member = workspace?.teamMembers?.find {
        it.businessId == businessId && it.id == memberId
    }
    roleState.mutate(
        TeamMemberHeader(
            fullName(member?.firstName.orEmpty(), member?.lastName.orEmpty()),
            member?.email
        )
    )

    val accounts = workspace?.accounts.orEmpty()
    val brands = workspace?.brands.orEmpty()
    val result = brands.map {
        val brandId = it.brand?.id.intOrZero()
        // A member with no role on a brand gets the placeholder role "Nude".
        val roleName = it.roles?.find { item -> item.userId == memberId }?.roleName ?: "Nude"
        val myRoleName = it.roles?.find { item -> item.userId == currentUserId }?.roleName.orEmpty()
        val myRole = myRoleName.parseRole()
        val brandName = it.brand?.name.orEmpty()
        val hexColor = "#${f_2.o(brandId)}"
        // Editing needs an admin or owner viewer, and never targets the viewer or the workspace
        // owner.
        val allowEdit = myRole.isAdminOrOwner() && currentUserId != memberId && ownerId != memberId
        // A brand counts as enabled when any workspace account carries its id.
        val isEnabled = accounts.any { account -> account.brandId == brandId }
        BrandItemModel(brandId, brandName, hexColor, roleName, allowEdit, isEnabled)
    }.sortedWith(compareBy { item -> item.name.lowercase() })
    memberDetails.mutate(result)
}
