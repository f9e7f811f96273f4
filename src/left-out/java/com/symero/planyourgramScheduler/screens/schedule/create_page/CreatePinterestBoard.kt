/*
 * Creates a Pinterest board for the active account through the data source. On success it puts the
 * board first in the state's board list, selects it by id and fires pinterestEvent. A failure
 * result posts its message to errorMessage.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestBoard
import extensions.intOrZero

private suspend fun CreatePageViewModel.createPinterestBoard(name: String, isPrivate: Boolean) {
    val createPinterestBoard =
        dataSource.createPinterestBoard(intOrZero(state.activeAccountId), name, isPrivate)
    (createPinterestBoard.success as BaseDataModel<PinterestBoard>?)?.let { success ->
        // A missing board or board id means the name is already taken
        val board = success.data ?: run {
            errorMessage.value = "Try a different name. You already have a board with this name!"
            return
        }
        val id = board.id ?: run {
            errorMessage.value = "Try a different name. You already have a board with this name!"
            return
        }
        // The new board goes ahead of the existing boards, and the state is replaced by a copy
        // rather than changed in place.
        val newList = arrayListOf(board) + state.pinterestBoards
        state = state.copy(pinterestBoards = newList)
        selectPinterestBoard(id)
        pinterestEvent.value = Unit
    }
    // Success and failure are checked separately, so if a result carries both, both branches run.
    createPinterestBoard.failure?.let { errorMessage.value = it.message }
}
