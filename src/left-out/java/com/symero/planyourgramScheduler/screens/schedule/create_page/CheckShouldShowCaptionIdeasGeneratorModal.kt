package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.isCarouselContainer
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero

/**
 * Shows the caption ideas modal at most once per container, and only for a single non-video,
 * non-carousel item with an empty caption, outside stories, unless the account opted out.
 */
private suspend fun CreatePageViewModel.checkShouldShowCaptionIdeasGeneratorModal(containerId: Int) {
    val (container, medias) = dataSource.getMediaContainerAndMediasWithId(containerId)
    val isOneImage = medias.size == 1 && medias.none { it.isVideoResource() } && !container.isCarouselContainer()
    val dontShowAIIdeasGeneratorModal = account.dontShowAIIdeasGeneratorModal
    if (dontShowAIIdeasGeneratorModal || container.containerType == ContainerType.STORY) return
    val captionEmpty = container.caption.isNullOrEmpty()
    val hasContainerIdLastSeenForPostIdeasGeneratorModal =
        account.hasContainerIdLastSeenForPostIdeasImageGenerator(containerId)
    val user = dataSource.getLocalUser()
    val activeAccountId = intOrZero(user?.activeAccountId)
    val userAccount = dataSource.getActiveUserAccountWithId(activeAccountId)
    val currentWorkspace = dataSource.getCurrentWorkspace(intOrZero(userAccount?.businessId))
    val canManageContent = MediaUtils.canManageContent(
        currentWorkspace?.business, currentWorkspace?.teamMembers?.firstOrNull {
            it.accountId == activeAccountId && it.id == user?.id
        })

    // The container id is recorded right after the event fires, so reopening the same container
    // never shows the modal again.
    if (isOneImage && captionEmpty && !hasContainerIdLastSeenForPostIdeasGeneratorModal && canManageContent) {
        scheduleEvent.value = Unit
        account.addContainerIdLastSeenForPostIdeasImageGenerator(containerId)
    }
}
