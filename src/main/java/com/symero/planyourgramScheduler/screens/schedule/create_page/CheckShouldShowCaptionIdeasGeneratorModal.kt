/*
 * Decides whether to fire scheduleEvent, which shows the caption ideas modal for a container. It
 * fires only when all of these hold: the account has not opted out, the container is not a story,
 * it holds exactly one non-video media item and is not a carousel, its caption is empty, the modal
 * has not been recorded for this container, and the user can manage content in the current
 * workspace. Once it fires, the container id is recorded so the same container does not trigger it
 * again.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero

suspend fun CreatePageViewModel.checkShouldShowCaptionIdeasGeneratorModal(containerId: Int) {
    // An unknown container id ends the check silently.
    val (container, medias) = dataSource.getMediaContainerAndMediasWithId(containerId) ?: return
    val isOneImage = medias.size == 1 && medias.none { it.isVideoResource } && !MediaContainerKt.isCarouselContainer(container)
    val dontShowAIIdeasGeneratorModal = account.dontShowAIIdeasGeneratorModal
    // These cheap exits come before the user, account and workspace lookups below.
    if (dontShowAIIdeasGeneratorModal || container.containerType == ContainerType.STORY) return
    val captionEmpty = container.caption.isNullOrEmpty()
    val hasContainerIdLastSeenForPostIdeasGeneratorModal =
        account.hasContainerIdLastSeenForPostIdeasImageGenerator(containerId)
    val user = dataSource.getLocalUser()
    val activeAccountId = user?.activeAccountId.intOrZero()
    val userAccount = dataSource.getActiveUserAccountWithId(activeAccountId)
    val currentWorkspace = dataSource.getCurrentWorkspace(userAccount?.businessId.intOrZero())
    val canManageContent = MediaUtils.canManageContent(
        currentWorkspace?.business, currentWorkspace?.teamMembers?.firstOrNull {
            // The team member must match both the active account id and the local user id; if none
            // matches, null goes to canManageContent.
            it.accountId == activeAccountId && it.id == user?.id
        })

    if (isOneImage && captionEmpty && !hasContainerIdLastSeenForPostIdeasGeneratorModal && canManageContent) {
        scheduleEvent.postValue(Unit)
        // Recording the id makes the last-seen check true on later calls for this container.
        account.addContainerIdLastSeenForPostIdeasImageGenerator(containerId)
    }
}
