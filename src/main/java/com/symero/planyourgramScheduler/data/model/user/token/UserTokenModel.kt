/*
 * A non-null token summary in which a Set removes duplicate errors.
 */
package com.symero.planyourgramScheduler.data.model.user.token

data class UserTokenModel(
    val errors: Set<TokenError>,
    val missingPermissions: List<String>,
    val activePermissions: List<String>,
    val isValid: Boolean
)
