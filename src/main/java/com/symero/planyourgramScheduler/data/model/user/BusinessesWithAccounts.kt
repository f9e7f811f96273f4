/*
 * Groups one UserBusiness with its accounts, team members and brands with roles. Any of these
 * parts may be null.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles

data class BusinessesWithAccounts(
    val business: UserBusiness?,
    val accounts: List<UserAccount>?,
    val teamMembers: List<TeamMember>?,
    val brands: List<BrandWithRoles>?
)
