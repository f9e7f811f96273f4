/*
 * Pairs a brand with its role entries; either side may be null.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

data class BrandWithRoles(
    val brand: Brand?,
    val roles: List<BrandRole>?
)
