package com.symero.planyourgramScheduler.screens.dialogs.createBrand

import com.symero.planyourgramScheduler.data.model.user.brand.CreateBrandBody

/**
 * Validation errors are published and nothing is sent; otherwise the brand is created under the
 * given business.
 */
suspend fun CreateBrandViewModelImpl.createBrand(
    businessId: Int
) {
    with(formState) {
        val validationState = validate()
        if (validationState.nameError != null || validationState.industryError != null) {
            _validationResult.value = validationState
        } else {
            val businessEntity = dataSource.getLocalBusiness(businessId)
            // A missing business or uuid becomes an empty string, so the request always carries a
            // value.
            val businessUuid = businessEntity?.uuid
            _isLoading.value = true
            val createBrandResult = dataSource.createBrand(
                businessId,
                CreateBrandBody(
                    businessUuid = if (businessUuid.isNullOrEmpty()) "" else businessUuid,
                    industryName = industry?.second,
                    name = name,
                    industryId = industry?.first,
                    teamMembersCount = teamMembers
                )
            )
            // A missing id in a successful response is published as 0.
            createBrandResult.success?.let { baseDataModel ->
                _createdBrandId.value = baseDataModel.data?.id.intOrZero()
            }
            createBrandResult.failure?.let { error ->
                _errorMessage.value = error.message
            }
            // Cleared after both outcomes, so loading never stays on once the call returns.
            _isLoading.value = false
        }
    }
}
