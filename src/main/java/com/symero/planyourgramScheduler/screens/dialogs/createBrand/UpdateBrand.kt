/*
 * Validates the brand form and, when it passes, saves its name, industry and team size to an
 * existing brand, found by the uuid of the locally stored copy. Validation errors are posted to
 * the field error outputs. Otherwise loading wraps the repository call, success fires closeEvent
 * and failure posts the error message as a toast.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand

import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandBody

suspend fun CreateBrandViewModelImpl.updateBrand(
    brandId: Int, businessId: Int
) {
    with(formState) {
        val validationState = CreateBrandViewModelImpl.validateForm(this@updateBrand)
        if (validationState.nameErrorRes != null || validationState.industryErrorRes != null) {
            mutableNameError.postValue(validationState.nameErrorRes)
            mutableIndustryError.postValue(validationState.industryErrorRes)
        } else {
            val brandEntity = repository.getBrand(brandId)
            // The uuid is null when no local brand exists, and the update is still sent with it.
            val brandEntityUuid = brandEntity?.uuid
            mutableLoading.postValue(true)
            val createBrandResult = repository.updateBrand(
                businessId,
                UpdateBrandBody(
                    uuid = brandEntityUuid,
                    industry = selectedIndustry?.second as String?,
                    name = brandName,
                    industryId = selectedIndustry?.first as Int?,
                    teamMembersCount = selectedTeamMembers
                )
            )
            createBrandResult.success?.let {
                closeEvent.postValue(Unit)
            }
            createBrandResult.failure?.let { error ->
                toastMessage.postValue(error.message)
            }
            mutableLoading.postValue(false)
        }
    }
}
