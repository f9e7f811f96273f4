/*
 * Turns the repository's live user, account, business and brand record into a UserData summary and
 * publishes it through result. subscribeActiveAccountData starts a coroutine that collects that
 * LiveData as a flow. Each non-null emission that has a user yields one UserData. Calling it again
 * cancels the earlier collection first, so only one collection runs at a time.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.MediaUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.survey.SurveyUtils

class TokenDebugViewModel(
    private val repository: DataSource
) : ViewModel() {

    private val mutableResult = MutableLiveData<UserData>()

    /** The same LiveData as mutableResult, for observers such as TokenErrorObserver. */
    val result: MutableLiveData<UserData> = mutableResult

    /**
     * Holds the running collection so that a new subscription can cancel it; viewModelScope also
     * cancels it when the view model is cleared.
     */
    private var subscriptionJob: Job? = null

    fun subscribeActiveAccountData() {
        subscriptionJob?.cancel()
        subscriptionJob = viewModelScope.launch {
            (repository.getUserWithAccountWithBusinessWithBrandLiveData() as LiveData<UserWithAccountWithBusinessWithBrand?>).asFlow().collect {
                // Null records and records without a user are skipped, which leaves the last
                // published value in place.
                it?.let {
                    it.user?.let { user ->
                        val userId = user.id
                        val activeAccountId = user.activeAccountId
                        val account = it.accountWithBusinessAndBrand?.account
                        val brandId = it.accountWithBusinessAndBrand?.brand?.id
                        val business = it.accountWithBusinessAndBrand?.business
                        val businessId = business?.id
                        // A member matches only if both the active account id and the user id are
                        // non-null and equal to the member's ids, so a missing id yields no
                        // member.
                        val currentMember = it.accountWithBusinessAndBrand?.teamMembers?.firstOrNull { member ->
                            activeAccountId != null && member.accountId == activeAccountId &&
                                    userId != null && member.id == userId
                        }

                        val isOwner = MediaUtils.isBusinessOwner(business, currentMember)
                        val userData = UserData(
                            businessId = SurveyUtils.intOrZero(businessId),
                            accountPlatform = account?.platform ?: "",
                            userName = it.user?.firstName,
                            igAccountType = if (account?.platform == "IG_PERSONAL") {
                                IgAccountType.personal
                            } else if (account?.platform == "IG_BUSINESS" && account.isAccountBusinessWithIGLogin) {
                                IgAccountType.business_ig
                            } else if (account?.platform == "IG_BUSINESS") {
                                IgAccountType.business_fb
                            } else {
                                null
                            },
                            isOwner = isOwner,
                            brandId = brandId
                        )

                        // setValue needs the main thread, and viewModelScope launches on the main
                        // dispatcher, so the collected values arrive there.
                        mutableResult.setValue(userData)
                    }
                }
            }
        }
    }
}
