/*
 * Room query result: the UserAccount columns are embedded, and Room runs extra queries to fill
 * business, brand and team members from rows whose named entity column equals the account's
 * user_id.
 */
package com.symero.planyourgramScheduler.data.model.user

import androidx.room.Embedded
import androidx.room.Relation
import com.symero.planyourgramScheduler.data.model.user.brand.Brand

data class AccountWithBusinessBrand(
    @Embedded val account: UserAccount?,

    @Relation(
        parentColumn = "user_id",
        entityColumn = "organization_id"
    )
    val business: UserBusiness?,

    @Relation (
        parentColumn = "user_id",
        entityColumn = "last_touched_brand"
    )
    val brand: Brand?,

    @Relation(
        parentColumn = "user_id",
        entityColumn = "organization_id"
    )
    val teamMembers: List<TeamMember>?
)
