/*
 * Shows a dialog of post, stories and reels buttons whose title and visible buttons follow a
 * MoveToGridOptions value that newInstance stores in the arguments. A tap on a visible button
 * reports its ContainerType through onMoveContainerToGrid and closes the dialog; cancel closes it
 * without reporting.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.databinding.DialogMoveToGridBinding
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.MoveToGridOptions

class MoveToGridDialog : DialogFragment() {

    private val binding by viewBindingFragment(DialogMoveToGridBinding::bind)

    /**
     * The caller sets this after newInstance. It is a plain field and is not kept in the
     * arguments, so a recreated dialog holds this no-op default until the caller sets it again.
     */
    var onMoveContainerToGrid: (ContainerType) -> Unit = {}

    /**
     * Read again on every access. The cast to a non-null type throws if the dialog was built
     * without the "option" argument.
     */
    val options: MoveToGridOptions
        get() = arguments?.getSerializable("option") as MoveToGridOptions

    /**
     * Reports the type first, then dismisses with state loss allowed, so the close still goes
     * through after the host has saved its state.
     */
    fun MaterialButton.setOnActionClick(containerType: ContainerType) {
        debouncedClicks(lifecycle) {
            onMoveContainerToGrid(containerType)
            dismissAllowingStateLoss()
        }
    }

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
            buttonToPost.setOnActionClick(ContainerType.POST)
            buttonToStories.setOnActionClick(ContainerType.STORY)
            buttonToReels.setOnActionClick(ContainerType.REEL)

            cancelButton.setOnClickListener { dismiss() }
        }
        with(binding) {
            titleText.setText(if (options == MoveToGridOptions.FEED) R.string.add_to_feed else R.string.add_to_grid)

            // Example: POST_STORY shows post and stories and hides reels; FEED shows only the post
            // button, under the add-to-feed title.
            buttonToPost.visibility = if (options == MoveToGridOptions.POST
                || options == MoveToGridOptions.POST_STORY_REEL || options == MoveToGridOptions.FEED || options == MoveToGridOptions.POST_STORY) View.VISIBLE else View.GONE
            buttonToStories.visibility = if (options == MoveToGridOptions.POST_STORY || options == MoveToGridOptions.POST_STORY_REEL) View.VISIBLE else View.GONE
            buttonToReels.visibility = if (options == MoveToGridOptions.POST_STORY_REEL) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    companion object {
        fun newInstance(options: MoveToGridOptions) = MoveToGridDialog().apply {
            arguments = bundleOf("option" to options)
        }
    }
}
