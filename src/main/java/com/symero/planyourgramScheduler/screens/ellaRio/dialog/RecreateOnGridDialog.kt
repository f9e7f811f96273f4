/*
 * Shows the move dialog's layout but relabels the title and buttons to ask where a container
 * should be recreated. The MoveToGridOptions value that newInstance stores under "option" decides
 * the post button label and which buttons are visible. A visible button reports its ContainerType
 * once through onRecreateContainerOnGrid and closes the dialog; cancel closes it without a report.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.databinding.DialogMoveToGridBinding
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.MoveToGridOptions

class RecreateOnGridDialog : DialogFragment() {

    private val binding by viewBindingFragment(DialogMoveToGridBinding::bind)

    /**
     * Assigned by the caller. It is not stored in the arguments, so a recreated dialog falls back
     * to this no-op.
     */
    var onRecreateContainerOnGrid: (ContainerType) -> Unit  = {}

    /**
     * Shared by all three buttons, so the first tap on any of them blocks the others. It is not
     * saved, so a recreated dialog starts at false.
     */
    private var choiceMade = false

    /**
     * Throws on the cast if the "option" argument is missing, since null cannot become a non-null
     * MoveToGridOptions.
     */
    val options: MoveToGridOptions
        get() = arguments?.getSerializable("option") as MoveToGridOptions

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_move_to_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Plain click listeners; a flag keeps a quick double tap from calling the callback
            // more than once.
            buttonToPost.setOnClickListener {
                if (choiceMade) return@setOnClickListener
                choiceMade = true
                onRecreateContainerOnGrid(ContainerType.POST)
                dismissAllowingStateLoss()
            }
            buttonToStories.setOnClickListener {
                if (choiceMade) return@setOnClickListener
                choiceMade = true
                onRecreateContainerOnGrid(ContainerType.STORY)
                dismissAllowingStateLoss()
            }
            buttonToReels.setOnClickListener {
                if (choiceMade) return@setOnClickListener
                choiceMade = true
                onRecreateContainerOnGrid(ContainerType.REEL)
                dismissAllowingStateLoss()
            }
            cancelButton.setOnClickListener { dismiss() }
        }
        with(binding) {
            titleText.setText(R.string.recreate_on_grid_title)
            // Only FEED picks the feed wording for the post button; every other option gets the
            // grid wording.
            val feedLabel = if (options == MoveToGridOptions.FEED) R.string.on_posts_feed else R.string.on_posts_grid

            buttonToPost.setText(feedLabel)
            buttonToStories.setText(R.string.on_stories_grid)
            buttonToReels.setText(R.string.on_reels_grid)
            // Same visibility sets as the move dialog: POST_STORY_REEL shows all three buttons,
            // POST_STORY hides reels, and POST and FEED show only the post button.
            buttonToPost.visibility = if (options == MoveToGridOptions.FEED || options == MoveToGridOptions.POST_STORY
                || options == MoveToGridOptions.POST || options == MoveToGridOptions.POST_STORY_REEL) View.VISIBLE else View.GONE
            buttonToStories.visibility = if (options == MoveToGridOptions.POST_STORY_REEL || options == MoveToGridOptions.POST_STORY) View.VISIBLE else View.GONE
            buttonToReels.visibility = if (options == MoveToGridOptions.POST_STORY_REEL) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    companion object {
        fun newInstance(options: MoveToGridOptions) = RecreateOnGridDialog().apply {
            arguments = bundleOf("option" to options)
        }
    }
}
