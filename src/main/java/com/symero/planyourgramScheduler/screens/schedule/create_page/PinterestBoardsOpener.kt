package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list.PinterestBoardsDialog

/**
 * Opens the boards dialog with the current board id so it can mark it; with no board chosen the
 * argument is null.
 */
fun CreatePageActivity.openPinterestBoards() {
    val previousSelectedPinterestBoardId = viewModel.state.selectedPinterestBoard?.id
    PinterestBoardsDialog().apply {
        arguments = bundleOf("arg_prev_board_id" to previousSelectedPinterestBoardId)
    }.show(supportFragmentManager, "PinterestBoardsDialog")
}
