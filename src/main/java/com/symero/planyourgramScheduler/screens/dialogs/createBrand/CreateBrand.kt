/*
 * Validates the brand form and, only when it passes, creates a brand under the given business
 * through the repository, reporting each outcome by posting values the UI can observe.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand

import com.symero.planyourgramScheduler.data.model.user.brand.CreateBrandBody
import extensions.intOrZero

suspend fun CreateBrandViewModelImpl.createBrand(
    businessId: Int
) {
    with(formState) {
        val validationState = CreateBrandViewModelImpl.validateForm(this@createBrand)
        // Both errors are posted, so a field without an error gets null.
        if (validationState.nameErrorRes != null || validationState.industryErrorRes != null) {
            mutableNameError.postValue(validationState.nameErrorRes)
            mutableIndustryError.postValue(validationState.industryErrorRes)
        } else {
            val businessEntity = repository.getLocalBusiness(businessId)
            val businessUuid = businessEntity?.uuid
            mutableLoading.postValue(true)
            // A missing business or uuid is sent as an empty businessUuid, and the industry pair
            // supplies both industryId and the industry name.
            val createBrandResult = repository.createBrand(
                businessId,
                CreateBrandBody(
                    businessUuid = if (businessUuid.isNullOrEmpty()) "" else businessUuid,
                    industry = selectedIndustry?.second as String?,
                    name = brandName,
                    industryId = selectedIndustry?.first as Int?,
                    teamMembersCount = selectedTeamMembers
                )
            )
            createBrandResult.success?.let { baseDataModel ->
                createBrandEvent.postValue(baseDataModel.data?.id.intOrZero())
            }
            createBrandResult.failure?.let { error ->
                toastMessage.postValue(error.message)
            }
            // Loading is set only around the repository call and is cleared after success or
            // failure alike.
            mutableLoading.postValue(false)
        }
    }
}
