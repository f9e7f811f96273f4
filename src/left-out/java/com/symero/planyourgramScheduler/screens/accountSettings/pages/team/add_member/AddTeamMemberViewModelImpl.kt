package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixItem
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddTeamMemberViewModelImpl(
    private val repository: DataSource
) : AddMemberViewModel() {

    private val selectedBrandsText = MutableLiveData<String>()
    override val nameError: MutableLiveData<String> get() = selectedBrandsText

    private val roleText = MutableLiveData<String>()
    override val emailError: MutableLiveData<String> get() = roleText

    private val errorMessage = MutableLiveData<String?>()
    override val formState: LiveData<String?> get() = errorMessage

    private val isLoading = MutableLiveData<Boolean>()
    override val toastMessages: LiveData<Boolean> get() = isLoading

    private val closeEvent = SingleLiveEvent<Unit>()
    override val navigationEvents: SingleLiveEvent<Unit> get() = closeEvent

    private val formErrors = MutableLiveData<FieldErrors>()
    override val events: LiveData<FieldErrors> get() = formErrors

    private var state = AddMemberFormData("", emptyList())

    override val title: String get() = state.selectedRole

    override val brands: List<Int> get() = state.selectedBrandIds

    /**
     * Every field is checked and all errors are posted together, so the form can flag several
     * fields at once. No request is sent while any error is set.
     */
    override fun sendInvite(businessId: Int, firstName: String, email: String) {
        // Values are published with postValue because this block runs on the IO dispatcher, not
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            var newErrors: FieldErrors = FieldErrors()
            if (firstName.isEmpty()) {
                newErrors = newErrors.copy(nameErrorRes = R.string.settings_error_fill_field)
            } else if (firstName.length > 250) {
                newErrors = newErrors.copy(nameErrorRes = R.string.account_settings_error_name_length)
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                newErrors = newErrors.copy(emailErrorRes = R.string.account_settings_error_email)
            }

            // This runs after the pattern check so that an empty email gets the fill-field message
            // instead of the format message.
            if (email.isEmpty()) {
                newErrors = newErrors.copy(emailErrorRes = R.string.settings_error_fill_field)
            }

            if (state.selectedRole.isEmpty()) {
                newErrors = newErrors.copy(roleErrorRes = R.string.settings_error_fill_role)
            }

            if (state.selectedBrandIds.isEmpty()) {
                newErrors = newErrors.copy(brandErrorRes = R.string.settings_error_fill_brands)
            }

            val hasErrors = newErrors.nameErrorRes != null ||
                    newErrors.emailErrorRes != null ||
                    newErrors.roleErrorRes != null ||
                    newErrors.brandErrorRes != null


            if (hasErrors) {
                formErrors.postValue(newErrors)
                return@launch
            }

            isLoading.postValue(true)
            val response = repository.inviteUserToWorkspace(
                name = firstName,
                email = email,
                businessId = businessId
            )
            // When the invite succeeds, the brand attachment runs before the loading flag is
            // cleared, so loading stays true for the whole chain.
            val user = response.success?.data
            if (user != null) {
                // the invited member starts with status 0
                attachUserToBrands(user.copy(status = 0), businessId)
            }
            response.failure?.apply {
                errorMessage.postValue(this.message)
            }
            isLoading.postValue(false)
        }
    }

    override fun onRoleSelected(role: String) {
        state = state.copy(selectedRole = role)
        roleText.postValue(state.selectedRole)
    }

    /**
     * Only selected items are kept. For example, with "A" and "C" selected out of A, B, C, this
     * posts "A, C" and stores just those two ids. If nothing is selected, it posts an empty string
     * and stores an empty list.
     */
    override fun updateSelectedBrands(list: List<RensaLixItem>) {
        val selectedBrands = list.filter { it.isSelected }
        val brandsNames = selectedBrands.joinToString(", ") { it.brandName }
        selectedBrandsText.postValue(brandsNames)
        val brandIds = selectedBrands.map { it.id }
        state = state.copy(selectedBrandIds = brandIds)
    }

    private suspend fun attachUserToBrands(user: TeamMember, businessId: Int) {
        // Brands are attached one at a time, in selection order, each with the role current at
        // this point. The results are not inspected, so the close event below fires once every
        // call has returned, whatever each returned.
        val attachBrandsUser = state.selectedBrandIds.map { brandId ->
            repository.attachBrandAccounts(
                businessId = businessId,
                user = user.copy(businessId = businessId),
                brandId = brandId,
                roleName = state.selectedRole
            )
        }

        closeEvent.postValue(Unit)
    }
}
