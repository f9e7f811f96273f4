/*
 * Extension functions on FetchUserPresenter refresh data by launching a job on the IO dispatcher
 * combined with the presenter's queue context. The job loads the authorized user. For a positive
 * account id, it then either deletes that account's data or fetches containers chosen by the
 * account's platform. Finally, it clears the service's started flag, cancels and drops the
 * presenter's job, and stops the service.
 */
package com.symero.planyourgramScheduler.services.fetchUser

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Refreshes the user and the pushed account's data in the background, then stops the service.
 */
fun FetchUserPresenter.fetchUser(accountId: Int, action: String?) =
    launch(Dispatchers.IO + queue) { fetchUserJob(accountId, action) }

private suspend fun FetchUserPresenter.fetchUserJob(
    accountId: Int,
    action: String?
) {
    with(repository){
        getAuthorizedUser()

        // Zero or negative ids skip all account work but still reach the shutdown steps below.
        if (accountId > 0) {
            // A null action counts as empty, so it takes the fetch branch.
            if((action ?: "").contains("Account Removal")) {
                deleteDataForUser(accountId)
            } else {
                fetchPostMediaContainers(accountId)
                val userAccount: UserAccount? = getActiveUserAccountWithId(accountId)
                val platform = userAccount?.platform
                // A null or unmatched platform fetches only post containers, and the null case
                // also skips fetchPublished.
                when (platform) {
                    "FB" -> {
                        fetchFacebookMentions(accountId)
                    }
                    "IG_PERSONAL", "IG_BUSINESS", "Nude" -> {
                        fetchPinnedMediaContainers(accountId)
                        fetchStoryMediaContainers(accountId)
                        fetchReelsMediaContainers(accountId)
                        fetchInstagramMentions(accountId)
                    }
                    "TIKTOK" -> {
                        fetchPinnedMediaContainers(accountId)
                    }
                }

                // the second and third arguments keep their defaults
                if (platform != null) fetchPublished(accountId, ContainerType.POST, null, platform)
            }
        }

        with(service as FetchUserService) {
            started = false
            presenter?.job?.cancel(null)
            presenter = null
            stopSelf()
        }
    }
}
