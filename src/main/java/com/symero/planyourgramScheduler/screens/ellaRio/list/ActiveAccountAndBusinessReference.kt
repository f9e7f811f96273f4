/*
 * Folds the loaded user, account, business and brand into the view model state. It picks the team
 * member that matches both the active account and the user, and derives edit permission from that
 * member's role. It also maps the account platform to a platform type. The state is then written
 * twice: first with the account fields, then with each collection's items re-flagged as enabled
 * for that platform. After that, select-all and the list items are recomputed.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isInstagramOrNude
import com.symero.planyourgramScheduler.utils.Role
import ellario.MediaCollection
import grid.photo.PlatformTypeMapper
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.orZero
import ui.collection.ContainerDeleteModel
import ui.collection.ContainerMoveModel
import java.util.ArrayList

// Applies the active account, brand and permission to the state and then
// re-evaluates which collection items are enabled for the active platform.
internal fun EllaRioViewModel.getActiveAccountAndBusiness(userWithAccount: UserWithAccountWithBusinessWithBrand?) {
	val userId = userWithAccount?.user?.id
	// A null user, or one with no active account id, returns here with nothing changed.
	val activeAccountId = userWithAccount?.user?.activeAccountId ?: return
	val account = userWithAccount.accountWithBusinessAndBrand?.account
	val brand = userWithAccount.accountWithBusinessAndBrand?.brand
	val business = userWithAccount.accountWithBusinessAndBrand?.business
	// If no member matches, getRole receives null.
	val teamMember = userWithAccount.accountWithBusinessAndBrand?.teamMembers?.firstOrNull {
		it.accountId == activeAccountId && it.id == userId
	}
	// Every role except VIEW_ONLY counts as able to edit.
	val hasEditPermission = MediaUtils.getRole(business, teamMember) != Role.VIEW_ONLY
	dirtyLive.value = hasEditPermission
	val platformType = PlatformTypeMapper.fromApiName(account?.platform)
	val newState = state.copy(
		activeUser = userWithAccount.user,
		activeAccount = account,
		currentBrand = brand,
		brandId = brand?.id.orZero(),
		isEditor = hasEditPermission,
		platform = account?.platform ?: "",
		platformType = platformType,
		uploadedVideosCountMonth = brand?.uploadedVideosCountMonth.orZero()
	)
	state = newState
	// Building from newState means the checks see the new account's platform. On PINTEREST a photo
	// carousel of 10 is enabled but 11 is not, and a video carousel is never enabled. Unknown
	// platforms only cap the count at 10.
	state = newState.copy(
		ellaRio = newState.ellaRio.map { collection ->
			MediaCollection.`copy$default`(collection,
				collection.containers.mapTo(ArrayList()) { item ->
					when (item) {
						// Each platform has its own rules on media type and media count
						is ContainerDeleteModel -> ContainerDeleteModel.copy(item, item.isSelected,
							when (newState.platform) {
								"TIKTOK" -> !(!item.isVideo && item.isCarousel)
								"PINTEREST" -> !(item.isVideo && item.isCarousel || item.mediasCount > 10)
								"LINKEDIN_PAGES", "LINKEDIN_PERSONAL" ->
									!(!item.isVideo && item.isCarousel || item.mediasCount > 9)
								"YOUTUBE" -> item.isVideo
								"FB" -> !(!item.isVideo && item.isCarousel || item.mediasCount > 10)
								else -> item.mediasCount <= 10
							}, 16351
						)
						is ContainerMoveModel -> ContainerMoveModel.copy(item, item.isSelected,
							isInstagramOrNude(newState.platform), 991)
						else -> item
					}
				}, false, false, false, false, 495
			)
		}
	)
	// Runs after the re-flagged items are in state, so select-all reflects them.
	updateSelectAllEnabled()
	refreshCollectionItems()
}
