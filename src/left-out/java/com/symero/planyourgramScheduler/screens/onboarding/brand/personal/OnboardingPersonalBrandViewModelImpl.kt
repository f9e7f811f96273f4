package com.symero.planyourgramScheduler.screens.onboarding.brand.personal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandBody
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class OnboardingPersonalBrandViewModelImpl(
    private val repository: DataSource
) : BusinessAccountsViewModel(repository) {

    private val personalIndustryName = "Personal Social Media"
    private val personalIndustryId = 1645

    val errorMessage = MutableLiveData<String>()

    private val validationResult = MutableLiveData<PersonalErrorFieldData>()

    val brandLiveData = MutableLiveData<Brand?>()

    private val navigateNext = SingleLiveEvent<Unit?>()

    val updateSuccess = SingleLiveEvent<Unit?>()

    val loading = MutableLiveData<Boolean>()

    val skipIndustryEvent = SingleLiveEvent<Unit?>()

    private var brandState = PersonalFormData()

    fun setBrandName() {
        viewModelScope.launch {

            var errorFieldData = PersonalErrorFieldData()

            //Brand Name Validation
            if (brandState.brandName.isEmpty()) {
                errorFieldData = errorFieldData.copy(nameErrorRes = R.string.fill_in_this_field)
            }

            // Checked after the empty check, so the length error wins if both were ever set. An
            // empty name can never be over 30, so at most one applies.
            if (brandState.brandName.length > 30) {
                errorFieldData = errorFieldData.copy(nameErrorRes = R.string.brand_name_limit)
            }

            // values are valid
            if (errorFieldData.nameErrorRes == null &&
                errorFieldData.industryErrorRes == null) {
                // On success the result is not posted, so observers keep the last error state.
                // navigateNext fires once through SingleLiveEvent.
                navigateNext.value = Unit
                return@launch
            }

            validationResult.value = errorFieldData
        }
    }

    fun setInitData() {
        viewModelScope.launch {
            val user = repository.getLocalUser()
            // -1 is a sentinel when there is no local user or account. The lookups below still run
            // with it.
            val userId: Int = user?.activeAccountId ?: -1
            val userAccount = repository.getActiveUserAccountWithId(userId)
            val businessId = userAccount?.businessId ?: -1
            val brandId = userAccount?.brandId ?: -1
            // Runs asynchronously. An update started before this finishes uses the default
            // businessId and brandId.
            brandState = brandState.copy(
                businessId = businessId,
                brandId = brandId
            )
        }
    }

    fun skipChoosingIndustry() {
        viewModelScope.launch {
            brandState = brandState.copy(
                selectedIndustry = Pair(personalIndustryId, personalIndustryName)
            )
            skipIndustryEvent.value = Unit
            update()
        }
    }

    fun updateBrand() {
        viewModelScope.launch {
            // A null industry falls back to the personal industry, so the update body always
            // carries an industry id and name.
            if (brandState.selectedIndustry == null) {
                brandState = brandState.copy(
                    selectedIndustry = Pair(personalIndustryId, personalIndustryName)
                )
                skipIndustryEvent.value = Unit
            }
            update()
        }
    }

    /**
     * Sets loading before the brand lookup and clears it only at the end. If the update returns
     * neither success nor failure, only loading changes.
     */
    private suspend fun update() {
        loading.value = true

        val currentBrand = repository.getBrand(brandState.brandId)

        val updateBrandBody = UpdateBrandBody(
            brandUuid = currentBrand?.uuid,
            brandIndustryName = brandState.selectedIndustry?.second,
            brandName = brandState.brandName,
            brandIndustryLkpId = brandState.selectedIndustry?.first,
            teamMembers = brandState.selectedTeamMembers
        )

        val updateResult = repository.updateBrand(
            brandState.businessId,
            updateBrandBody
        )

        // Failure and success are both checked, so a result carrying both would post an error and
        // a success.
        updateResult.failure?.let {
            errorMessage.value = it.message
        }

        updateResult.success?.let {
            updateSuccess.value = Unit
        }

        loading.value = false
    }


}
