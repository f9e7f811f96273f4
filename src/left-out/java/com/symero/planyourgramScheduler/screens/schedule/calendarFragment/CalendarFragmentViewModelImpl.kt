package com.symero.planyourgramScheduler.screens.schedule.calendarFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.intOrZero

class CalendarFragmentViewModelImpl(
        private val dataSource: DataSource,
        private val scope: CoroutineScope
) : CalendarFragmentViewModel {
    private val _scheduledContainers = MutableLiveData<List<MediaContainer>>()
    override val scheduledContainers: LiveData<List<MediaContainer>>
        get() = _scheduledContainers

    private val _bestTimeToPost = MutableLiveData<BestTimeToPostResult>()
    override val bestTimeToPost: LiveData<BestTimeToPostResult>
        get() = _bestTimeToPost

    private val _followersMostOnline = MutableLiveData<FollowersMostOnlineResult>()
    override val followersMostOnline: LiveData<FollowersMostOnlineResult>
        get() = _followersMostOnline

    private val _activeUserAccount = MutableLiveData<UserAccount?>()
    val activeUserAccount: LiveData<UserAccount?>
        get() = _activeUserAccount

    /**
     * Loads the active account once. With no local user or account id, activeUserAccount is never
     * set, as opposed to being set to null.
     */
    init {
        scope.launch {
            val activeAccountId = dataSource.getLocalUser()?.activeAccountId

            if (activeAccountId != null) {
                _activeUserAccount.value = dataSource.getActiveUserAccountWithId(activeAccountId)
            }
        }
    }

    /**
     * Each call launches its own coroutine. If calls overlap, the one that finishes last sets the
     * value, which need not be the latest request.
     */
    override fun getBestTimeToPost(accountId: Int, containerType: ContainerType) {
        scope.launch {
            val result = dataSource.getBestTimeToPostWithAccountId(accountId, containerType)
            _bestTimeToPost.value = result
        }
    }

    override fun getFollowersMostOnline(accountId: Int, containerType: ContainerType) {
        scope.launch {
            val result = dataSource.getFollowersMostOnlineWithAccountId(accountId, containerType)
            _followersMostOnline.value = result
        }
    }

    override fun getScheduledContainers(containerType: ContainerType) {
        scope
        .launch {
            val user = dataSource.getLocalUser()

            // A missing user or account id falls back to the helper's default id
            val activeAccountId = intOrZero(user?.activeAccountId)

            // Uses the id read on this call, not the activeUserAccount loaded in init.
            val result = dataSource.getMediaContainersWithAccountIdAndContainerType(
                accountId = activeAccountId,
                containerType = containerType
            )

            _scheduledContainers.value = result
        }
    }
}
