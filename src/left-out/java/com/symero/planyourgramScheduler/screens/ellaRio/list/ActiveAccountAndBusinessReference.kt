package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.data.model.user.isInstagramOrNude
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.orZero
import mediaCollectionItems.CollectionInstagramItem
import mediaCollectionItems.CollectionMediaItem

// Applies the active account, brand and permission to the state and then
// re-evaluates which collection items are enabled for the active platform.
internal fun EllaRioViewModel.getActiveAccountAndBusiness(userWithAccount: UserWithAccountWithBusinessWithBrand?) {
	val userId = userWithAccount?.user?.id
	// Without an active account id nothing is applied, so state and enablement stay as they were.
	val activeAccountId = userWithAccount?.user?.activeAccountId ?: return
	val account = userWithAccount.accountWithBusinessAndBrand?.account
	val brand = userWithAccount.accountWithBusinessAndBrand?.brand
	val business = userWithAccount.accountWithBusinessAndBrand?.business
	// Only the team member entry matching both the active account and the current user counts
	// toward edit permission.
	val teamMember = userWithAccount.accountWithBusinessAndBrand?.teamMembers?.firstOrNull {
		it.accountId == activeAccountId && it.id == userId
	}
	val hasEditPermission = MediaUtils.hasEditPermission(business, teamMember)
	dirtyLive.value = hasEditPermission
	val platformType = PlatformType.fromPlatform(account?.platform)
	// A missing brand yields brand id 0 and a zero monthly video count; a missing platform yields
	// an empty string.
	val newState = state.copy(
		activeUser = userWithAccount.user,
		activeAccount = account,
		activeBrand = brand,
		brandId = brand?.id.orZero(),
		hasEditPermission = hasEditPermission,
		platform = account?.platform ?: "",
		platformType = platformType,
		uploadedVideosCountMonth = brand?.uploadedVideosCountMonth.orZero()
	)
	// State is assigned before the item pass so observers see the new account and permission even
	// if the pass is slow.
	state = newState
	state = newState.copy(
		ellaRio = newState.ellaRio.map { collection ->
			collection.copy(
				items = collection.items.map { item ->
					when (item) {
						// Each platform has its own rules on media type and media count
						is CollectionMediaItem -> item.copy(
							isEnabled = when (newState.platform) {
								"TIKTOK" -> !(!item.isVideo() && item.isCarousel)
								"PINTEREST" -> !(item.hasVideo && !item.hasOnlyVideo || item.mediaCount > 10)
								"LINKEDIN_PAGES", "LINKEDIN_PERSONAL" ->
									!(!item.isVideo() && item.isCarousel || item.mediaCount > 9)
								"YOUTUBE" -> item.isVideo()
								"FB" -> !(!item.isVideo() && item.isCarousel || item.mediaCount > 10)
								else -> item.mediaCount <= 10
							}
						)
						is CollectionInstagramItem -> item.copy(
							isEnabled = isInstagramOrNude(newState.platform)
						)
						else -> item
					}
				}
			)
		}
	)
	// Select-all and preview depend on the enabled flags just computed, so they must run after the
	// final state.
	updateSelectAllEnabled()
	refreshPreviewList()
}
