package com.symero.planyourgramScheduler.screens.dialogs.createBrand

import kotlin.Pair

/**
 * A null id dismisses the dialog at once, leaving the form as it was.
 */
suspend fun CreateBrandViewModelImpl.getDataForBrandId(brandId: Int?) {
    if (brandId == null) {
        _dismissEvent.value = Unit
        return
    }
    val brandEntity = dataSource.getBrand(brandId)
    // A brand named "Default Brand" counts as unnamed, as does a missing brand.
    val brandName = brandEntity?.name.let {
        if (it != "Default Brand") {
            it
        } else {
            ""
        }
    } ?: ""
    val industry = brandEntity?.newIndustry
    val teamMembers = brandEntity?.teamMembersCount
    if (brandName.isNotEmpty()) {
        _brandName.value = brandName
    } else {
        // Without a brand name the user's first name is shown instead.
        val localUser = dataSource.getLocalUser()
        val firstName = localUser?.firstName ?: ""
        _firstName.value = firstName
    }
    _industryLabel.value = industry?.industryName ?: ""
    // Null or empty team members also dismisses the dialog, yet the form below is still set.
    if (teamMembers.isNullOrEmpty()) {
        _dismissEvent.value = Unit
    } else {
        _teamMembers.value = teamMembers
    }
    formState = BrandFormState(
        name = brandName,
        industry = industry?.let { Pair(it.industryId, it.industryName) },
        teamMembers = teamMembers.orEmpty(),
    )
}
