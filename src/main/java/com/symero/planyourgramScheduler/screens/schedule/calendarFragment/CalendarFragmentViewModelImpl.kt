/*
 * Loads calendar data for the schedule screen from a DataSource and exposes each result as
 * read-only LiveData, each backed by a private MutableLiveData. Construction starts a lookup of
 * the active account. Each load call starts its own coroutine, which posts its result to the
 * matching field. Callers observe the getters and trigger loads, and the only cancellation comes
 * from the view model scope ending.
 */
package com.symero.planyourgramScheduler.screens.schedule.calendarFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.instagram.BestTimeToPost
import com.symero.planyourgramScheduler.data.model.instagram.FollowersMostOnline
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.source.DataSource
import extensions.intOrZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The calendar page's view model. Its loads run in the view model's scope on the IO dispatcher, and post
 * their results.
 */
class CalendarFragmentViewModelImpl(
        private val dataSource: DataSource
) : CalendarFragmentViewModel() {
    /**
     * The getter returns viewModelScope, so every launched load is cancelled when the view model
     * is cleared.
     */
    private val scope: CoroutineScope
        get() = viewModelScope

    private val _scheduledContainers = MutableLiveData<List<MediaContainer>>()
    override fun getScheduledContainers(): LiveData<List<MediaContainer>> = _scheduledContainers

    private val _bestTimeToPost = MutableLiveData<BestTimeToPost?>()
    override fun getBestTimeToPost(): LiveData<BestTimeToPost?> = _bestTimeToPost

    private val _followersMostOnline = MutableLiveData<FollowersMostOnline?>()
    override fun getFollowersMostOnline(): LiveData<FollowersMostOnline?> = _followersMostOnline

    private val _activeUserAccount = MutableLiveData<UserAccount?>()
    override fun getActiveUserAccount(): LiveData<UserAccount?> = _activeUserAccount

    private val _errorMessage = MutableLiveData<String>()
    override fun getErrorMessage(): LiveData<String> = _errorMessage

    private val _loading = MutableLiveData<Boolean>()
    override fun getLoading(): LiveData<Boolean> = _loading

    /**
     * Reads the local user's active account id and posts the matching account. With no user or no
     * id nothing is posted, so observers of the account receive no value.
     */
    init {
        scope.launch(Dispatchers.IO) {
            val activeAccountId = dataSource.getLocalUser()?.activeAccountId

            if (activeAccountId != null) {
                _activeUserAccount.postValue(dataSource.getActiveUserAccountWithId(activeAccountId))
            }
        }
    }

    /**
     * The account index is passed on unchanged as the account id for the lookup.
     */
    override fun loadBestTimeToPost(accountIndex: Int, containerType: ContainerType) = getBestTimeToPost(accountIndex, containerType)

    override fun loadFollowersMostOnline(accountIndex: Int, containerType: ContainerType) = getFollowersMostOnline(accountIndex, containerType)

    /**
     * Takes no account argument, because the account is read from the local user on every call.
     */
    override fun loadScheduledContainers(containerType: ContainerType) = getScheduledContainers(containerType)

    /**
     * Calls made in quick succession run in parallel, so the lookup that finishes last decides the
     * posted value.
     */
    fun getBestTimeToPost(accountId: Int, containerType: ContainerType) {
        scope.launch(Dispatchers.IO) {
            val result = dataSource.getBestTimeToPostWithAccountId(accountId, containerType)
            _bestTimeToPost.postValue(result)
        }
    }

    fun getFollowersMostOnline(accountId: Int, containerType: ContainerType) {
        scope.launch(Dispatchers.IO) {
            val result = dataSource.getFollowersMostOnlineWithAccountId(accountId, containerType)
            _followersMostOnline.postValue(result)
        }
    }

    fun getScheduledContainers(containerType: ContainerType) {
        scope
        .launch(Dispatchers.IO) {
            val user = dataSource.getLocalUser()

            // A missing user or account id falls back to the helper's default id
            val activeAccountId = user?.activeAccountId.intOrZero()

            val result = dataSource.getMediaContainersWithAccountIdAndContainerType(
                accountId = activeAccountId,
                containerType = containerType
            )

            // postValue is needed because this runs off the main thread. If several posts arrive
            // before the main thread handles them, observers receive only the latest.
            _scheduledContainers.postValue(result)
        }
    }
}
