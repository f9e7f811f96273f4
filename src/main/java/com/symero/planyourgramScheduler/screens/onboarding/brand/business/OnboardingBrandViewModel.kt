/*
 * Holds the state of the onboarding brand form and sends it as a brand update. Each setter
 * replaces formData with a new copy that changes a single field, and setInitData fills in the
 * business and brand ids from the active account. updateBrand reads that snapshot, validates the
 * name, sends the update and reports the outcome through single-shot events. The ids stay -1 until
 * setInitData's coroutine completes.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandBody
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class OnboardingBrandViewModelImpl(
    private val dataSource: DataSource,
    private val preferences: Account
) : BusinessViewModel(dataSource) {

    /**
     * Carries the server's failure message from updateBrand and is exposed through
     * onNameFieldFocusChanged.
     */
    private val brandNameState = SingleLiveEvent<String?>()
    private val errorState = SingleLiveEvent<Boolean>()
    private val navigationEvent = SingleLiveEvent<Unit?>()
    val brandSettingsConfirmedEvent = SingleLiveEvent<Unit?>()

    private val validationEvent = SingleLiveEvent<BusinessErrorFieldData?>()

    // The people and industry fields' values, as the fields show them.
    val saveState = MutableLiveData<String>()
    val teamMembersState = MutableLiveData<String>()

    /**
     * The -1 ids remain in place until setInitData finishes, and the empty name fails validation
     * until saveBrandName is called.
     */
    var formData = BusinessFormData(-1, -1, "", null, "")
        private set

    fun saveBrandName(name: String) {
        formData = BusinessFormData(formData.businessId, formData.brandId, name, formData.selectedIndustry, formData.selectedTeamMembers)
    }

    /** The team size chosen. */
    fun updateCompanyData(teamMembers: String) {
        formData = BusinessFormData(formData.businessId, formData.brandId, formData.brandName, formData.selectedIndustry, teamMembers)
    }

    /** The industry chosen, as its id and name. */
    fun updateCompanyData(industry: BrandIndustryDataModel.Data) {
        formData = BusinessFormData(formData.businessId, formData.brandId, formData.brandName, Pair(industry.id, industry.name), formData.selectedTeamMembers)
    }

    fun setSaveState(teamMembers: String) {
        saveState.value = teamMembers
    }

    fun setTeamMembers(industry: BrandIndustryDataModel.Data) {
        teamMembersState.value = industry.name
    }

    //populate user data from db
    fun setInitData() {
        viewModelScope.launch {
            val user = dataSource.getLocalUser()
            // With no stored user, the lookup runs with -1, and the -1 fallbacks for businessId
            // and brandId then apply.
            val activeAccountId =
                user?.activeAccountId ?: -1
            val accountObj = dataSource.getActiveUserAccountWithId(activeAccountId)
            val businessId = accountObj?.businessId ?: -1
            val brandId = accountObj?.brandId ?: -1
            // formData is read again after the database calls return, so a name, industry or team
            // size set in the meantime is kept.
            formData = BusinessFormData(businessId, brandId, formData.brandName, formData.selectedIndustry, formData.selectedTeamMembers)
        }
    }

    /*region UI events*/
    fun validation(): SingleLiveEvent<BusinessErrorFieldData?> = validationEvent
    fun error(): SingleLiveEvent<Boolean> = errorState
    fun navigation(): SingleLiveEvent<Unit?> = navigationEvent
    fun onNameFieldFocusChanged(): SingleLiveEvent<String?> = brandNameState

    fun updateBrand() {
        viewModelScope.launch {
            var validationResult = BusinessErrorFieldData(null)
            if (formData.brandName.isEmpty()) {
                validationResult = BusinessErrorFieldData(R.string.fill_in_this_field)
            }
            // The checks do not overlap: an empty name gets fill_in_this_field, and a 31-character
            // name gets brand_name_limit.
            if (formData.brandName.length > 30) {
                validationResult = BusinessErrorFieldData(R.string.brand_name_limit)
            }

            // On a validation error, only the validation event is posted; no timestamp is saved
            // and no request is sent.
            if (validationResult.nameErrorRes != null) {
                validationEvent.postValue(validationResult)
                return@launch
            }

            // With no industry chosen, the confirmation timestamp is saved for this brand before
            // the update is sent, whatever the update's result. The update then sends null
            // industry and industryId.
            if (formData.selectedIndustry == null) {
                preferences.saveLastConfirmBrandSettingsShownTimestamp(formData.brandId, System.currentTimeMillis())
                brandSettingsConfirmedEvent.postValue(Unit)
            }

            // If the brand is not stored locally, the body is sent with a null uuid.
            val brandObj = dataSource.getBrand(formData.brandId)
            val uuid = brandObj?.uuid
            // errorState is set to true before the request and back to false after it, whether the
            // request succeeds or fails.
            errorState.postValue(true)
            // The industry pair holds its id first and its name second; both casts yield null when
            // no industry was chosen.
            val body = UpdateBrandBody(uuid = uuid, industry = formData.selectedIndustry?.second as String?,
                                       name = formData.brandName, industryId = formData.selectedIndustry?.first as Int?,  teamMembersCount = formData.selectedTeamMembers)

            val result = dataSource.updateBrand(formData.businessId, body)
            // If the result has neither a failure nor a success, no message or navigation is
            // posted.
            result.failure?.let {
                brandNameState.postValue(it.message)
            }

            result.success?.let {
                navigationEvent.postValue(Unit)
            }
            errorState.postValue(false)
        }
    }
}
