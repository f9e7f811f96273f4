/*
 * Loads platform-specific data for the create page on request. Each fetch looks up the local
 * user's active account, stops unless that account is on the expected platform, and then calls the
 * data source. Pinterest boards and TikTok limits go into pageData. TikTok's interaction
 * checkboxes go into the observed state flow.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreatePageViewModel(
     private val dataSource: DataSource
): ViewModel() {

     // Page data (edited container, Pinterest boards, TikTok limits); replaced as a whole on every change
     private var pageData = CreatePageData()

     /**
      * The mutable backing flow. The screen sees only the read-only view below, and writes go
      * through update, so each copy starts from the latest value.
      */
     private val _state = MutableStateFlow(CreatePageState())
     val state = _state.asStateFlow()

    /**
     * Each missing piece ends the coroutine without touching pageData: no local user, no active
     * account id, another platform, or no data in the result.
     */
    fun fetchPinterestBoards() {
        viewModelScope.launch {
            val localUser = dataSource.getLocalUser()
            val currentUser = localUser ?: return@launch
            val activeAccountId = currentUser.activeAccountId ?: return@launch

            // Only fetch if it's a Pinterest account
            val activeAccount = dataSource.getActiveUserAccountWithId(activeAccountId)
            // A null account also fails this check, because null never equals the platform string.
            if (activeAccount?.platform != "PINTEREST") return@launch

            val result = dataSource.fetchPinterestBoards(activeAccountId)
            result.success?.data?.let { pinterestBoardResponse ->
                pageData = pageData.copy(
                    pinterestBoards = pinterestBoardResponse.items ?: emptyList()
                )
                // Select the first board of the edited container, if it has one
                selectPinterestBoard(pageData.updatedContainer?.pinterestBoards?.firstOrNull())
            }
        }
    }

    /**
     * Follows the same guard chain as fetchPinterestBoards, but only for a TikTok account.
     */
    fun fetchTikTokCreatorInfo() {
        viewModelScope.launch {
            val localUser = dataSource.getLocalUser()
            val currentUser = localUser ?: return@launch
            val activeAccountId = currentUser.activeAccountId ?: return@launch
            val activeAccount = dataSource.getActiveUserAccountWithId(activeAccountId)
            if (activeAccount?.platform != "TIKTOK") return@launch

            val result = dataSource.getTikTokCreatorInfo(activeAccountId)
            // On success, pageData takes the maximum duration, or 300 when it is absent, and the
            // privacy options, or an empty list when they are absent.
            result.success?.data?.let { tikTokCreatorInfoResponse ->
                pageData = pageData.copy(
                    tiktokMaxVideoDuration = tikTokCreatorInfoResponse.maxVideoDuration ?: 300,
                    tiktokPrivacyLevelOptions = tikTokCreatorInfoResponse.tiktokPrivacyLevelOptions ?: listOf(),
                )
                // Each missing interaction flag falls back to true, so an absent answer sets all
                // three disable flags.
                _state.update { currentState ->
                    currentState.copy(
                        tikTokCheckBoxesState = currentState.tikTokCheckBoxesState.copy(
                           disableComment = tikTokCreatorInfoResponse.tiktokDisableComment ?: true,
                           disableStitch =  tikTokCreatorInfoResponse.tiktokDisableStitch ?: true,
                           disableDuet =  tikTokCreatorInfoResponse.tiktokDisableDuet ?: true
                        )
                    )
                }
            }
        }
    }



}
