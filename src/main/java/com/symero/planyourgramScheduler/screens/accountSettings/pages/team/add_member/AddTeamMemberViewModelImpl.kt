/*
 * Backs the add-team-member form. The selection callbacks store the chosen role and brand ids in a
 * private form state and post display text. addMember validates the fields on the IO dispatcher,
 * invites the user by email, then attaches them to each selected brand. Results reach the view
 * only through LiveData: field errors, failure messages, a loading flag and a one-shot close
 * event.
 */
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

/** The form's errors as the data class's copy would give them (FieldErrors is the Java form). */
private fun FieldErrors.copy(nameErrorRes: Int? = this.nameErrorRes, emailErrorRes: Int? = this.emailErrorRes,
    roleErrorRes: Int? = this.roleErrorRes, brandErrorRes: Int? = this.brandErrorRes) =
    FieldErrors(nameErrorRes, emailErrorRes, roleErrorRes, brandErrorRes)

class AddTeamMemberViewModelImpl(
    private val repository: DataSource
) : AddMemberViewModel() {

    // Comma-joined names of the selected brands, set by onBrandsSelected and exposed through
    // getNameError.
    private val selectedBrandsText = MutableLiveData<String>()
    override fun getNameError(): MutableLiveData<String> = selectedBrandsText

    // The last role chosen in onRoleSelected, exposed through getEmailError.
    private val roleText = MutableLiveData<String>()
    override fun getEmailError(): MutableLiveData<String> = roleText

    // Messages from failed invite or brand-attach calls.
    private val errorMessage = MutableLiveData<String?>()
    override fun getFormState(): LiveData<String> = errorMessage as LiveData<String>

    // True from just before the invite call until its handling, including brand attachment,
    // finishes; it is never posted when validation fails.
    private val isLoading = MutableLiveData<Boolean>()
    override fun getToastMessages(): LiveData<Boolean> = isLoading

    private val closeEvent = SingleLiveEvent<Unit>()
    override fun getNavigationEvents(): SingleLiveEvent<Unit> = closeEvent

    // Posted only when validation finds at least one error; a valid submission leaves the previous
    // value in place.
    private val formErrors = MutableLiveData<FieldErrors>()
    override fun getEvents(): LiveData<FieldErrors> = formErrors

    // Role and brand ids start empty, so addMember fails validation on both until the selection
    // callbacks run.
    private var state = AddMemberFormData("", emptyList<Int>())

    override fun getTitle(): String = state.selectedRole

    @Suppress("UNCHECKED_CAST")
    override fun getBrands(): List<Int> = state.selectedBrandIds as List<Int>

    override fun addMember(businessId: Int, firstName: String, email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var newErrors: FieldErrors = FieldErrors(null, null, null, null)
            // An empty name and a name over 250 characters get different messages; a name of
            // exactly 250 characters passes.
            if (firstName.isEmpty()) {
                newErrors = newErrors.copy(nameErrorRes = R.string.settings_error_fill_field)
            } else if (firstName.length > 250) {
                newErrors = newErrors.copy(nameErrorRes = R.string.account_settings_error_name_length)
            }

            // Order matters here: an empty email also fails the pattern, and the empty check below
            // then replaces that error, so "" shows the fill-field message while "abc" shows the
            // format message.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                newErrors = newErrors.copy(emailErrorRes = R.string.account_settings_error_email)
            }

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


            // Returns before the loading flag is set, so no request is made while any field is
            // invalid.
            if (hasErrors) {
                formErrors.postValue(newErrors)
                return@launch
            }

            isLoading.postValue(true)
            val response = repository.inviteUserToWorkspace(
                email = email,
                role = state.selectedRole,
                businessId = businessId
            )
            // A null success payload skips attachment; the failure branch is checked separately
            // and posts its message after any attachment.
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
        // Replaces the role while keeping the brand ids already chosen.
        state = AddMemberFormData(role, state.selectedBrandIds)
        roleText.postValue(state.selectedRole)
    }

    override fun onBrandsSelected(list: List<RensaLixItem>) {
        // Keeps only items with isSelected set; for A selected, B not and C selected, the text is
        // "A, C" and the ids are A's and C's. No selection stores an empty list, which addMember
        // rejects.
        val selectedBrands = list.filter { it.isSelected }
        val brandsNames = selectedBrands.joinToString(", ") { it.brandName }
        selectedBrandsText.postValue(brandsNames)
        val brandIds = selectedBrands.map { it.id }
        state = AddMemberFormData(state.selectedRole, brandIds)
    }

    private suspend fun attachUserToBrands(user: TeamMember, businessId: Int) {
        // Brands are attached one at a time, in selection order, each with the role current at
        // this point. If any call fails, its message is posted and the dialog stays open;
        // otherwise the close event below fires once every call has returned.
        val attachBrandsUser = state.selectedBrandIds.map { brandId ->
            repository.attachBrandAccounts(
                accountId = businessId,
                member = user.copy(businessId = businessId),
                id = brandId as Int,
                role = state.selectedRole
            )
        }

        // Only the first failure in selection order is reported; later failures are dropped.
        val attachFailure = attachBrandsUser.firstOrNull { it.failure != null }?.failure
        if (attachFailure != null) {
            errorMessage.postValue(attachFailure.message)
            return
        }

        closeEvent.postValue(Unit)
    }
}
