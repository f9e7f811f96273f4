/*
 * Creates a new media container for an account, with an optional preset schedule time, and loads
 * it into the create page state. isLoading is true while the create request runs. On success, both
 * the updated and original containers are seeded and containerLive is posted. Platform data, brand
 * limits and the media subscription are then loaded. A failure posts its message, and isLoading is
 * reset in either case.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreatePageViewModel.createContainerWithDate(
    presetScheduleDate: Long?, accountId: Int,
    draftContainerType: ContainerType?, caption: String?
) {
    // A null preset becomes 0, and a value of 0 or below yields no schedule time.
    val epoch = presetScheduleDate ?: 0L
    val userAccount = dataSource.getActiveUserAccountWithId(accountId)
    val brandId: Int? = userAccount?.brandId
    val brand: Brand? = brandId?.let { dataSource.getBrand(it) }
    val timeZoneId = brand?.brandTimezone
    // The formatted time only decides whether a publish time is sent. For example, a preset of
    // 1_700_000_000_000 ms sends 1_700_000_000 seconds.
    val scheduleTime = if (epoch > 0) {
        DateTimeUtils.formatForZone(timeZoneId, Date(epoch))
    } else null

    val account: UserAccount? = dataSource.getActiveUserAccountWithId(accountId)
    val accountPlatform: String? = account?.platform

    isLoading.postValue(true)
    // In the order DataRepository takes them: account, draft, caption, publish time (seconds), type, published.
    val createContainerRequest = dataSource.createContainer(
        accountId, false, caption, scheduleTime?.let { (epoch / 1000).toInt() },
        draftContainerType ?: ContainerType.POST, false
    )

    // This is null when the request failed or returned no data, and then the block below is
    // skipped.
    val newContainerData =
        (createContainerRequest.success as BaseDataModel<MediaContainer>?)?.data
    newContainerData?.let { container ->
        val updatedContainerData = if (accountPlatform == "YOUTUBE") {
            // For YOUTUBE accounts, the container data gets the platform "youtube"; other
            // platforms keep the data as returned.
            container.obtainContainerData().copy(
                platform = "youtube",
            )
        } else container.containerData
        // The active and relied-on containers start out equal; each takes the requested draft
        // type, not the type the server returned. Written on the main thread, where the account and
        // media subscriptions write the state, so that no write is lost.
        withContext(Dispatchers.Main) {
            state = state.copy(
                updatedContainer = container.copy(
                    containerType = draftContainerType ?: container.containerType,
                    containerData = updatedContainerData,
                ),
                originalContainer = container.copy(
                    containerType = draftContainerType ?: container.containerType,
                    containerData = updatedContainerData,
                )
            )
        }
        // containerLive gets the container as returned, without the draft type or platform changes
        // applied to the state.
        containerLive.postValue(container)
        // These follow-up loads run only after a successful create, once the state holds the new
        // container.
        fetchPlatformData()
        updateBrandLimits(accountId)
        subscribeMediaContainerWithMedias(container.id)
    }
    createContainerRequest.failure?.let { errorMessage.postValue(it.message) }
    // This runs after both outcomes, so the loading flag never stays set.
    isLoading.postValue(false)
}
