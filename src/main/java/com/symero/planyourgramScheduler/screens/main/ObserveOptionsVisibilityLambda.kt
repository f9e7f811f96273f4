/*
 * Each emission reconfigures the photos options menu in one pass. Enabled states come from the
 * MultiSelectOption flags. Recreate and pin visibility also depend on the activity's containerType
 * and on the main view model's brand accounts and current platform filter. The recreate platform
 * list and its click handler are rebuilt from scratch on every call, so they always match the
 * latest emission. The click runs RecreateOptionClick in a coroutine of the activity's
 * lifecycleScope, which is cancelled along with that lifecycle.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import com.symero.planyourgramScheduler.screens.main.home.PinAction
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.model.RecreatePlatform

/**
 * Observer lambda that updates multi-select options menu item visibility and enabled
 * states based on the emitted [MultiSelectOption] flags.
 *
 * Supported options are:
 * - "convert to media"
 * - "delete"
 * - "swap dates"
 * - "recreate"
 *
 * The recreate option is only shown for posts and reels when at least one other platform
 * account is available; its click handler receives the platforms that can be recreated on.
 * It also updates the pin/unpin menu items.
 *
 * @param activity Host activity used to access menu views and update UI state.
 */
internal class ObserveOptionsVisibilityLambda(
    private val activity: MainActivity
) : (MultiSelectOption) -> Unit {
    override fun invoke(option: MultiSelectOption) = with(activity) {
        // Convert-to-media needs selected items that have a URL, not just any selection.
        setOptionEnabled(binding.photosOptions.optionToMedia, option.isNotEmptyWithUrlSelectedItems)
        setOptionEnabled(binding.photosOptions.optionDelete, option.isNotEmptySelectedItems)
        setOptionEnabled(binding.photosOptions.optionSwap, option.swapOptionEnabled)

        val menu = binding.photosOptions
        // Only the first matching account of each kind is kept, and each one is later handed to
        // the click handler.
        val availableAccounts = mainViewModel.accountsForBrand
        val availableTiktokAccount = availableAccounts.firstOrNull { account ->
            account.isTiktok
        }
        // Personal and business accounts both count as the Instagram account, so either one lets
        // the IG entry appear.
        val availableBusinessAccount = availableAccounts.firstOrNull { account ->
            account.isPersonal || account.isAccountBusiness
        }
        val availableFacebookAccount = availableAccounts.firstOrNull { account ->
            account.isFacebook
        }
        val availablePinterestAccount = availableAccounts.firstOrNull { account ->
            account.isPinterest
        }
        val availableYoutubeAccount = availableAccounts.firstOrNull { account ->
            account.isYouTubeShorts
        }
        val availableLinkedinAccount = availableAccounts.firstOrNull { account ->
            account.isLinkedin
        }
        val selectedFilter = mainViewModel.uiState.platform
        // Both Instagram filter values count as Instagram, so with a personal filter the
        // IG_BUSINESS entry is also left out.
        val isInstagramSelected = selectedFilter == "IG_PERSONAL" ||
                selectedFilter == "IG_BUSINESS"
        val isFacebookSelected = selectedFilter == "FB"
        val isTiktokSelected = selectedFilter == "TIKTOK"
        val isYoutubeSelected = selectedFilter == "YOUTUBE"
        val isLinkedinSelected = isLinkedin(selectedFilter)
        // Except for Pinterest, a platform is offered only when an account for it exists and it is
        // not the current filter, so items are not offered back to the platform being viewed.
        val shouldShowIgRecreateOption = availableBusinessAccount != null && !isInstagramSelected
        val shouldShowFbRecreateOption = availableFacebookAccount != null && !isFacebookSelected
        val shouldShowTiktokRecreateOption = availableTiktokAccount != null && !isTiktokSelected
        val shouldShowYoutubeRecreateOption = availableYoutubeAccount != null && !isYoutubeSelected
        val shouldShowLinkedinRecreateOption = availableLinkedinAccount != null && !isLinkedinSelected
        // Pinterest ignores the filter: any Pinterest account makes it offered, even while
        // Pinterest is selected.
        val shouldShowPinterestRecreateOption = availablePinterestAccount != null
        // Stories never get the recreate option; any other container type needs just one offerable
        // platform. Example: a POST container, filter FB and only a Facebook account gives false,
        // so the row is gone.
        val shouldShowRecreateOption = containerType != ContainerType.STORY &&
                (shouldShowTiktokRecreateOption ||
                        shouldShowIgRecreateOption ||
                        shouldShowFbRecreateOption ||
                        shouldShowPinterestRecreateOption ||
                        shouldShowYoutubeRecreateOption ||
                        shouldShowLinkedinRecreateOption)
        menu.optionRecreate.visibility = if (shouldShowRecreateOption) View.VISIBLE else View.GONE
        val bottomSheetRecreate = menu.optionRecreate
        // Visibility and enabled state are separate: the row can be visible yet disabled when no
        // selected item has a URL.
        setOptionEnabled(bottomSheetRecreate, option.isNotEmptyWithUrlSelectedItems)
        // Entries are appended in a fixed order: IG, FB, LinkedIn, TikTok, Pinterest, YouTube.
        // Each entry's isEnabled comes from its own flag, so an offered platform can still appear
        // disabled.
        val platforms = arrayListOf<RecreatePlatform>().apply {
            if (shouldShowIgRecreateOption) {
                add(
                    RecreatePlatform(
                        platform = "IG_BUSINESS",
                        isEnabled = option.instagramPostRecreateEnabled
                    )
                )
            }
            if (shouldShowFbRecreateOption) {
                add(
                    RecreatePlatform(
                        platform = "FB",
                        isEnabled = option.facebookRecreateEnabled
                    )
                )
            }
            if (shouldShowLinkedinRecreateOption) {
                add(
                    RecreatePlatform(
                        platform = "LINKEDIN_PAGES",
                        isEnabled = option.linkedinRecreateEnabled
                    )
                )
            }
            if (shouldShowTiktokRecreateOption) {
                add(
                    RecreatePlatform(
                        platform = "TIKTOK",
                        isEnabled = option.tikTokRecreateEnabled
                    )
                )
            }
            if (shouldShowPinterestRecreateOption) {
                val pinterestRecreatePlatform = RecreatePlatform(
                    platform = "PINTEREST",
                    isEnabled = option.pinterestRecreateEnabled
                )
                // The currently selected platform goes first
                if (selectedFilter == "PINTEREST") {
                    // Index 0 puts Pinterest ahead of any IG, FB, LinkedIn and TikTok entries
                    // already added, while YouTube still follows it.
                    add(0, pinterestRecreatePlatform)
                } else {
                    add(pinterestRecreatePlatform)
                }
            }
            if (shouldShowYoutubeRecreateOption) {
                add(
                    RecreatePlatform(
                        platform = "YOUTUBE",
                        isEnabled = option.youtubeRecreateEnabled
                    )
                )
            }
        }
        // The handler receives the list and every found account, any of which may be null when no
        // such account exists.
        val recreateClick = RecreateOptionClick(
            activity, platforms, availableBusinessAccount, availableFacebookAccount, availableTiktokAccount,
            availablePinterestAccount, availableYoutubeAccount, availableLinkedinAccount
        )
        // Setting a listener on each emission replaces the previous one, so an older platform list
        // is not used by later clicks.
        bottomSheetRecreate.setOnClickListener { view -> lifecycleScope.launch { recreateClick(view) } }

        val isPostContainerType = containerType == ContainerType.POST
        val bottomSheetPin = menu.optionPin
        // On posts, pin shows for PIN and for PIN_DISABLED, and the next line disables it in the
        // second case. Example: UNPIN on a post hides pin and shows unpin.
        bottomSheetPin.visibility = if (
            (option.pinAction == PinAction.PIN_DISABLED || option.pinAction == PinAction.PIN) && isPostContainerType
        ) View.VISIBLE else View.GONE
        setOptionEnabled(bottomSheetPin, option.pinAction != PinAction.PIN_DISABLED)
        val bottomSheetUnpin = menu.optionUnpin
        // Outside posts, both pin and unpin stay hidden whatever the pinAction.
        bottomSheetUnpin.visibility =
            if (option.pinAction == PinAction.UNPIN && isPostContainerType) View.VISIBLE else View.GONE
    }
}
