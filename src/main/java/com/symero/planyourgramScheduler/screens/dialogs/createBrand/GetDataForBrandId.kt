package com.symero.planyourgramScheduler.screens.dialogs.createBrand

import kotlin.Pair

/**
 * Fills the form from the brand being edited; a new brand (no id) only gets the default team size.
 */
suspend fun CreateBrandViewModelImpl.getDataForBrandId(brandId: Int?) {
    if (brandId == null) {
        teamMemberSelected.postValue(Unit)
        return
    }
    val brandEntity = repository.getBrand(brandId)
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
        mutableBrandName.postValue(brandName)
    } else {
        // Without a brand name the user's first name is shown instead.
        val localUser = repository.getLocalUser()
        val firstName = localUser?.firstName ?: ""
        mutableTitle.postValue(firstName)
    }
    mutableIndustry.postValue(industry?.industryName ?: "")
    // Without a team size the default one is chosen.
    if (teamMembers.isNullOrEmpty()) {
        teamMemberSelected.postValue(Unit)
    } else {
        mutableTeamMembers.postValue(teamMembers)
    }
    formState = BrandFormState(
        brandName,
        industry?.let { Pair(it.industryId, it.industryName) },
        teamMembers.orEmpty(),
    )
}
