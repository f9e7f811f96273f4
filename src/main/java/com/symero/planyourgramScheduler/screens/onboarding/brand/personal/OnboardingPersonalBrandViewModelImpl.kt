/*
 * Holds the personal-brand onboarding form in brandState, checks the name on the device and sends
 * the brand update through the repository. setInitData loads the business and brand ids from the
 * stored user in a coroutine. setNameValid replaces the name, and setBrandName checks it and then
 * fires either navigateNext or the field errors. skipChoosingIndustry and updateBrand set a fixed
 * personal industry where needed before the shared update. Because update reads both ids,
 * setInitData must finish first, or the -1 defaults are sent.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.personal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandBody
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class OnboardingPersonalBrandViewModelImpl(
    private val repository: DataSource
) : PersonalViewModel(repository) {

    private val personalIndustryName = "Personal Social Media"
    private val personalIndustryId = 1645

    val errorMessage = MutableLiveData<String>()

    val validationResult = MutableLiveData<PersonalErrorFieldData>()

    val brandLiveData = MutableLiveData<String>()

    val navigateNext = SingleLiveEvent<Unit?>()

    val updateSuccess = SingleLiveEvent<Unit?>()

    val loading = MutableLiveData<Boolean>()

    val skipIndustryEvent = SingleLiveEvent<Unit?>()

    /**
     * Ids of -1 mean nothing has loaded yet. Each setter builds a new PersonalFormData and copies
     * over the fields it does not change.
     */
    var brandState = PersonalFormData(-1, -1, "", null, "")

    fun setBrandName() {
        viewModelScope.launch {

            // industryErrorRes is never set in this method, so only the name checks decide the
            // result.
            var errorFieldData = PersonalErrorFieldData(null, null)

            //Brand Name Validation
            if (brandState.brandName.isEmpty()) {
                errorFieldData = PersonalErrorFieldData(R.string.fill_in_this_field, errorFieldData.industryErrorRes)
            }

            // This runs after the empty check and replaces its error. An empty name gets
            // fill_in_this_field, and a 31-character name gets brand_name_limit.
            if (brandState.brandName.length > 30) {
                errorFieldData = PersonalErrorFieldData(R.string.brand_name_limit, errorFieldData.industryErrorRes)
            }

            // values are valid
            if (errorFieldData.nameErrorRes == null &&
                errorFieldData.industryErrorRes == null) {
                navigateNext.value = Unit
                return@launch
            }

            // This is reached only when there is an error. A later valid name navigates but leaves
            // the old errors posted here.
            validationResult.value = errorFieldData
        }
    }

    /** The brand name as typed; setBrandName checks it. */
    fun setNameValid(name: String) {
        brandState = PersonalFormData(brandState.businessId, brandState.brandId, name, brandState.selectedIndustry, brandState.selectedTeamMembers)
    }

    fun setInitData() {
        viewModelScope.launch {
            val user = repository.getLocalUser()
            // With no local user, the lookup uses -1. With no account, both ids stay at -1.
            val userId: Int = user?.activeAccountId ?: -1
            val userAccount = repository.getActiveUserAccountWithId(userId)
            val businessId = userAccount?.businessId ?: -1
            val brandId = userAccount?.brandId ?: -1
            brandState = PersonalFormData(businessId, brandId, brandState.brandName, brandState.selectedIndustry, brandState.selectedTeamMembers)
        }
    }

    fun skipChoosingIndustry() {
        viewModelScope.launch {
            brandState = PersonalFormData(brandState.businessId, brandState.brandId, brandState.brandName, Pair(personalIndustryId, personalIndustryName), brandState.selectedTeamMembers)
            skipIndustryEvent.value = Unit
            update()
        }
    }

    fun updateBrand() {
        viewModelScope.launch {
            // A chosen industry is kept. Only a null industry gets the personal default and the
            // skip event.
            if (brandState.selectedIndustry == null) {
                brandState = PersonalFormData(brandState.businessId, brandState.brandId, brandState.brandName, Pair(personalIndustryId, personalIndustryName), brandState.selectedTeamMembers)
                skipIndustryEvent.value = Unit
            }
            update()
        }
    }

    private suspend fun update() {
        // loading stays true across both repository calls.
        loading.value = true

        val currentBrand = repository.getBrand(brandState.brandId)

        val updateBrandBody = UpdateBrandBody(
            uuid = currentBrand?.uuid,
            industry = brandState.selectedIndustry?.second as String?,
            name = brandState.brandName,
            industryId = brandState.selectedIndustry?.first as Int?,
            teamMembersCount = brandState.selectedTeamMembers
        )

        val updateResult = repository.updateBrand(
            brandState.businessId,
            updateBrandBody
        )

        // failure and success are checked separately, and either, both or neither may be posted.
        updateResult.failure?.let {
            errorMessage.value = it.message
        }

        updateResult.success?.let {
            updateSuccess.value = Unit
        }

        loading.value = false
    }


}
