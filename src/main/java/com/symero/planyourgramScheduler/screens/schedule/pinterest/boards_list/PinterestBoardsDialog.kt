/*
 * Shows a full-screen dialog that lists Pinterest boards from the activity-shared
 * CreatePageViewModel, filtered by the search text. The search field and the observed board list
 * both submit the same case-insensitive name filter to the adapter, so the list always reflects
 * the latest text and data. Cancel restores the board id passed in the arguments, while back and
 * save just close the dialog. Adding a board opens a create dialog whose callback attaches a
 * highlight layout listener to the list.
 */
package com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeNonNullInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.screens.reply.details.HighlightOnLayoutListener
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.textString
import com.symero.planyourgramScheduler.screens.schedule.pinterest.create_board.PinterestCreateBoardDialog
import boards.BoardAdapter
import boards.BoardCallback
import boards.SpacingItemDecoration
import app.databinding.DialogPinterestBoardsBinding
import base.BaseFragment
import dialogs.setupFullScreen
import util.navigationBarHeight
import util.statusBarHeight

class PinterestBoardsDialog : BaseFragment(), BoardCallback {

	companion object {
		const val ARG_PREV_BOARD_ID = "arg_prev_board_id"
	}

	val binding by viewBindingFragment(DialogPinterestBoardsBinding::bind)
	/**
	 * Scoped to the activity, so a board chosen here is still held by the view model after this
	 * dialog closes.
	 */
	val viewModel by activityViewModels<CreatePageViewModel>()
	/**
	 * The adapter reports item events back to this fragment through BoardCallback.
	 */
	@JvmField val adapter = BoardAdapter(this)

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation).apply {
			setupFullScreen()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.dialog_pinterest_boards, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.ivBack.debouncedClicks(lifecycle) {
			dismiss()
		}
		binding.tvSave.debouncedClicks(lifecycle) {
			dismiss()
		}

		binding.ivClearSearch.debouncedClicks(lifecycle) {
			binding.etSearch.setText("")
		}

		binding.layoutAddBoard.debouncedClicks(lifecycle) {
			PinterestCreateBoardDialog().apply {
				// Once a board is created, react to the next layout pass of the boards list
				onCreatedBoardEvent = {
					this@PinterestBoardsDialog.binding.rvBoards.addOnLayoutChangeListener(
						HighlightOnLayoutListener(this@PinterestBoardsDialog, 1)
					)
				}
			}.show(parentFragmentManager, "")
		}

		binding.tvCancel.debouncedClicks(lifecycle) {
			// If the key is absent, prevBoardId is null and null is passed on as the selection.
			val prevBoardId = arguments?.getString(ARG_PREV_BOARD_ID)
			viewModel.selectPinterestBoard(prevBoardId)
			dismiss()
		}

		binding.etSearch.doAfterTextChanged {
			// A null list value becomes empty; typing "tr" keeps "Travel" and "Street" but drops
			// "Food".
			adapter.submitList(viewModel.pinterestBoardItemsLive.value.orEmpty().filter {
				it.name.contains(binding.etSearch.textString(), ignoreCase = true)
			})
		}
		binding.rvBoards.apply {
			adapter = this@PinterestBoardsDialog.adapter
			addItemDecoration(SpacingItemDecoration())
		}

		observeNonNullInFragment(viewModel.pinterestBoardItemsLive) {
			adapter.submitList(it.filter { item -> item.name.contains(binding.etSearch.textString(), ignoreCase = true) })
		}

		val root = binding.root
		val statusBarSize = resources.statusBarHeight()
		val navBarSize = resources.navigationBarHeight()
		// Keeps the side padding but sets top and bottom to the system bar heights so content
		// clears both bars in full screen.
		root.setPadding(root.paddingLeft, statusBarSize, root.paddingRight, navBarSize)
	}

}
