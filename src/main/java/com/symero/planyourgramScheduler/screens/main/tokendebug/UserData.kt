/*
 * Holds the account, business and brand summary that TokenDebugViewModel publishes.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

data class UserData(
    val businessId: Int,
    val accountPlatform: String,
    val igAccountType: IgAccountType?,
    val userName: String?,
    val isOwner: Boolean,
    val brandId: Int?
)
