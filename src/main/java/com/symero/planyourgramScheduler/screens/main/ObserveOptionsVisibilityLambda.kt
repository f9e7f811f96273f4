package com.symero.planyourgramScheduler.screens.main

import android.view.View
import androidx.core.os.bundleOf
// held back with the recreate option below
// import com.symero.planyourgramScheduler.core.ktx.widget.setOnSingleClickListener
import com.symero.planyourgramScheduler.data.model.ContainerType
// import com.symero.planyourgramScheduler.data.model.user.isLinkedin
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
        setOptionEnabled(binding.photosOptions.optionToMedia, option.isNotEmptyWithUrlSelectedItems)
        setOptionEnabled(binding.photosOptions.optionDelete, option.isNotEmptySelectedItems)
        setOptionEnabled(binding.photosOptions.optionSwap, option.swapOptionEnabled)

        // Recreate targets are the account types on the brand other than the one the grid is
        // filtered to, so the user is never offered recreating a post on the platform it already
        // belongs to.
        val menu = binding.photosOptions
        // held back until the recreate dialog (RecreateDialog) and MainViewModel's brand accounts and account filter are in the build
        /*
        val availableAccounts = mainViewModel.getAccountsForBrand()
        val availableTiktokAccount = availableAccounts.firstOrNull { account ->
            account.isTiktok()
        }
        // Personal and business Instagram accounts both count as the Instagram target, and both IG
        // filter values suppress it.
        val availableBusinessAccount = availableAccounts.firstOrNull { account ->
            account.isPersonal() || account.isAccountBusiness()
        }
        val availableFacebookAccount = availableAccounts.firstOrNull { account ->
            account.isFacebook()
        }
        val availablePinterestAccount = availableAccounts.firstOrNull { account ->
            account.isPinterest()
        }
        val availableYoutubeAccount = availableAccounts.firstOrNull { account ->
            account.isYouTubeShorts()
        }
        val availableLinkedinAccount = availableAccounts.firstOrNull { account ->
            account.isLinkedin()
        }
        val selectedFilter = mainViewModel.uiState.selectedAccountFilter
        val isInstagramSelected = selectedFilter == "IG_PERSONAL" ||
                selectedFilter == "IG_BUSINESS"
        val isFacebookSelected = selectedFilter == "FB"
        val isTiktokSelected = selectedFilter == "TIKTOK"
        val isYoutubeSelected = selectedFilter == "YOUTUBE"
        val isLinkedinSelected = selectedFilter.isLinkedin()
        val shouldShowIgRecreateOption = availableBusinessAccount != null && !isInstagramSelected
        val shouldShowFbRecreateOption = availableFacebookAccount != null && !isFacebookSelected
        val shouldShowTiktokRecreateOption = availableTiktokAccount != null && !isTiktokSelected
        val shouldShowYoutubeRecreateOption = availableYoutubeAccount != null && !isYoutubeSelected
        val shouldShowLinkedinRecreateOption = availableLinkedinAccount != null && !isLinkedinSelected
        // Pinterest is not excluded when it is the selected filter; instead it is moved to the
        // front of the list below.
        val shouldShowPinterestRecreateOption = availablePinterestAccount != null
        // Stories never offer recreate; any other container type shows the item only if at least
        // one target platform exists.
        val shouldShowRecreateOption = containerType != ContainerType.STORY &&
                (shouldShowTiktokRecreateOption ||
                        shouldShowIgRecreateOption ||
                        shouldShowFbRecreateOption ||
                        shouldShowPinterestRecreateOption ||
                        shouldShowYoutubeRecreateOption ||
                        shouldShowLinkedinRecreateOption)
        menu.optionRecreate.visibility = if (shouldShowRecreateOption) View.VISIBLE else View.GONE
        val bottomSheetRecreate = menu.optionRecreate
        // Recreate shares the convert-to-media flag, so it is visible but disabled whenever
        // conversion is not allowed.
        setOptionEnabled(bottomSheetRecreate, option.isConvertToMedia)
        // List order sets the order the dialog receives: IG, FB, LinkedIn, TikTok, Pinterest,
        // YouTube, except that Pinterest goes first when it is the selected filter.
        val platforms = arrayListOf<RecreatePlatform>().apply {
            if (shouldShowIgRecreateOption) {
                add(
                    RecreatePlatform(
                        platformName = "IG_BUSINESS",
                        isVisible = option.isIgBusiness
                    )
                )
            }
            if (shouldShowFbRecreateOption) {
                add(
                    RecreatePlatform(
                        platformName = "FB",
                        isVisible = option.isFb
                    )
                )
            }
            if (shouldShowLinkedinRecreateOption) {
                add(
                    RecreatePlatform(
                        platformName = "LINKEDIN_PAGES",
                        isVisible = option.isLinkedinPages
                    )
                )
            }
            if (shouldShowTiktokRecreateOption) {
                add(
                    RecreatePlatform(
                        platformName = "TIKTOK",
                        isVisible = option.isTikTok
                    )
                )
            }
            if (shouldShowPinterestRecreateOption) {
                val pinterestRecreatePlatform = RecreatePlatform(
                    platformName = "PINTEREST",
                    isVisible = option.isPinterest
                )
                // The currently selected platform goes first
                if (mainViewModel.uiState.selectedAccountFilter == "PINTEREST") {
                    // Inserting at index 0 shifts any platforms already added one place later.
                    add(0, pinterestRecreatePlatform)
                } else {
                    add(pinterestRecreatePlatform)
                }
            }
            if (shouldShowYoutubeRecreateOption) {
                add(
                    RecreatePlatform(
                        platformName = "YOUTUBE",
                        isVisible = option.isYoutubeShort
                    )
                )
            }
        }
        // The listener is replaced on every emission, so it always captures the platform list from
        // the latest option state.
        bottomSheetRecreate.setOnSingleClickListener(lifecycle = lifecycle) {
            RecreateDialog().apply {
                // The selection is copied with toList when clicked, so later changes to the
                // selection do not alter the dialog arguments.
                arguments = bundleOf(
                    MEDIA_GRID_ARGUMENTS_KEY to mainViewModel.multiSelectStates.toList(),
                    RECREATE_PLATFORM_NAMES_ARGUMENTS_KEY to platforms
                )
            }.also { recreateDialog ->
                recreateDialog.show(supportFragmentManager, RecreateDialog.TAG)
            }
        }
        */

        val isPostContainerType = containerType == ContainerType.POST
        val bottomSheetPin = menu.optionPin
        // Pin stays visible but disabled for PIN_DISABLED, while unpin appears only for UNPIN;
        // neither is shown outside post containers.
        bottomSheetPin.visibility = if (
            (option.pinAction == PinAction.PIN_DISABLED || option.pinAction == PinAction.PIN) && isPostContainerType
        ) View.VISIBLE else View.GONE
        setOptionEnabled(bottomSheetPin, option.pinAction != PinAction.PIN_DISABLED)
        val bottomSheetUnpin = menu.optionUnpin
        bottomSheetUnpin.visibility =
            if (option.pinAction == PinAction.UNPIN && isPostContainerType) View.VISIBLE else View.GONE
    }
}
