/*
 * Turns a TeamMember into a MemberItemModel using the roles, brands and ids given at construction:
 * brands come through roles whose userId is the member's id, and status and display name come from
 * comparing that id with the owner and user ids.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model

import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.brand.BrandRole
import androidx.camera.core.impl.utils.executor.f_2

class MemberItemMapper(
    private val brandRoles: List<BrandRole>,
    private val brands: List<Brand>,
    private val businessOwnerId: Int,
    private val userId: Int,
    private val username: String,
    private val businessId: Int,
) : (TeamMember) -> MemberItemModel {

    override fun invoke(member: TeamMember): MemberItemModel {
        // Brand ids this member has a role in.
        val brandIdsForMember = brandRoles
            .filter { it.userId == member.id }
            .map { it.brandId }
            .toSet()
        // Brands keep the order of the brands list, and a null brand name becomes an empty string.
        val brandsForMember = brands
            .filter { brandIdsForMember.contains(it.id) }
            .map { brand ->
                BrandInfo("#" + f_2.o(brand.id), brand.name ?: "")
            }

        val isOwner = member.id == businessOwnerId
        val isPending = member.invitationStatus == 0

        return MemberItemModel(
            member.id.toString(),
            member.id,
            when {
                // Owner is checked first, so an owner with invitationStatus 0 shows as OWNER, not
                // PENDING.
                isOwner -> `MemberItemModel$Status`.OWNER
                isPending -> `MemberItemModel$Status`.PENDING
                else -> `MemberItemModel$Status`.NONE
            },
            when (userId) {
                // Other members get first and last name joined by a space, and a null part becomes
                // empty, so null and Lee give " Lee".
                member.id -> username
                else -> "${member.firstName.orEmpty()} ${member.lastName.orEmpty()}"
            },
            businessId,
            member.email,
            ArrayList(brandsForMember),
        )
    }
}
