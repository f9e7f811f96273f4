package com.symero.planyourgramScheduler.screens.dialogs.createBrand

import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandBody

/**
 * Same validation gate as createBrand; on success only a signal is published, not an id.
 */
suspend fun CreateBrandViewModelImpl.updateBrand(
    brandId: Int, businessId: Int
) {
    with(formState) {
        val validationState = validate()
        if (validationState.nameError != null || validationState.industryError != null) {
            _validationResult.value = validationState
        } else {
            val brandEntity = dataSource.getBrand(brandId)
            // A missing brand leaves the uuid null in the request.
            val brandEntityUuid = brandEntity?.uuid
            _isLoading.value = true
            val createBrandResult = dataSource.updateBrand(
                businessId,
                UpdateBrandBody(
                    uuid = brandEntityUuid,
                    industryName = industry?.second,
                    name = name,
                    industryId = industry?.first,
                    teamMembersCount = teamMembers
                )
            )
            createBrandResult.success?.let {
                _updateSucceeded.value = Unit
            }
            createBrandResult.failure?.let { error ->
                _errorMessage.value = error.message
            }
            _isLoading.value = false
        }
    }
}
