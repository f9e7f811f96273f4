/*
 * Room query result pairing one embedded UserAccount with every TeamMember whose organization_id
 * equals its user_id.
 */
package com.symero.planyourgramScheduler.data.model.user

import androidx.room.Embedded
import androidx.room.Relation

data class AccountWithMembers(
    @Embedded val account: UserAccount,

    @Relation(
        parentColumn = "user_id",
        entityColumn = "organization_id"
    )
    val teamMembers: List<TeamMember>
)
