/*
 * Handles the add action. If the selected videos stay within the configured limit, the selection
 * goes to one target and the brand's media limit is updated afterwards. Otherwise the business
 * plan's subscription type is posted as a navigation event.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import ui.collection.ContainerDeleteModel
import app.survey.SurveyUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onAdd(
  viewModel: MediaSourceViewModel,
) {
  val ma = viewModel
  val user = ma.repository.getLocalUser()
  // Without a local user or an active account id nothing happens.
  val accountId = (user
      ?.activeAccountId ?: return)
  val collectionId = ma.state.sourceConfig.collectionId
  val containerId = ma.state.sourceConfig.containerId
  // A missing container type defaults to POST.
  val containerType = ma.state.sourceConfig.containerType ?: ContainerType.POST
  val placeholderTargetId = ma.state.sourceConfig.placeholderTargetId
  val list = ma.state.ellaRio.map { it.containers }.flatten()
  // Selected items are gathered across every collection, and only ContainerDeleteModel items
  // marked as video count.
  val selectedVideos = list.filter {
        ma.state.selectedContainersIds.contains(it.id)
      }.filterIsInstance<ContainerDeleteModel>()
        .filter { it.isVideo }
  // The limit is inclusive. With a limit of 3, three selected videos proceed and four go to the
  // subscription branch.
  if (selectedVideos.size <= ma.state.sourceConfig.videoScheduledLimitCount) {
    // The targets are tried in a fixed order: placeholder target, then collection, then container,
    // and otherwise the grid.
    if (placeholderTargetId != null) {

      ma.createPlaceholderContainer(accountId, placeholderTargetId, containerType)
    } else if (collectionId != null) {

      ma.moveContainersToSelectedCollection(accountId, collectionId)
    } else if (containerId != null) {
      ma.addMediasToContainer(containerId, accountId, containerType)
    } else {
      ma.addMediasToGrid(accountId, containerType)
    }

    ma.repository.updateBrandMediaLimit(accountId)

  } else {
    val account = ma.repository.getActiveUserAccountWithId(accountId)
    val businessId = SurveyUtils.intOrZero(account?.businessId)
    val business = ma.repository.getLocalBusiness(businessId)
    val plan = business?.subscriptionPlan

    ma.navigationEvent.postValue(getSubscriptionType(plan))

  }

}
