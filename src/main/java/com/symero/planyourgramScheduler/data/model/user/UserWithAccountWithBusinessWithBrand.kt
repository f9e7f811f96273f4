/*
 * Holds a nullable user alongside its nullable account, business and brand bundle.
 */
package com.symero.planyourgramScheduler.data.model.user

data class UserWithAccountWithBusinessWithBrand(
    val user: User?,
    val accountWithBusinessAndBrand: AccountWithBusinessBrand?
)
