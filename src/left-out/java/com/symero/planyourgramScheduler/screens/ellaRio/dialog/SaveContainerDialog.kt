/*
 * Shows a choice of where to save a container (post, story or reel grid) from a SaveOptions value
 * passed in the arguments under "option". The option sets the button labels, which buttons are
 * visible and whether the dialog can be cancelled. A type button passes its ContainerType to
 * onSaveContainerOnGrid and then dismisses the dialog. The caller must put the option into the
 * arguments and assign the callback before showing the dialog.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.databinding.DialogMoveToGridBinding
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.SaveOptions

class SaveContainerDialog: DialogFragment() {

    companion object
    /**
     * Bound to the view inflated in onCreateView, so it is only usable from onViewCreated on.
     */
    private val binding by viewBindingFragment(DialogMoveToGridBinding::bind)

    /**
     * The default does nothing, so if no handler is assigned a type button only closes the dialog.
     */
    var onSaveContainerOnGrid : (ContainerType) -> Unit = {}

    private fun getSaveOptions(): SaveOptions {
        // The "option" argument must be present, because a missing value cannot be cast to the
        // non-null SaveOptions.
        return arguments?.getSerializable("option") as SaveOptions
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_move_to_grid, container, false)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    /**
     * The callback runs before the dismissal, so the receiver gets the choice while the dialog is
     * still attached; dismissAllowingStateLoss lets this happen even after state is saved.
     */
    fun setOnActionClick(button: MaterialButton, type : ContainerType){
        debouncedClicks(button, lifecycle){
            onSaveContainerOnGrid(type)
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showButtons = getSaveOptions().withMediaCollectionOption
        // When the option has no media-collection choice, back and outside taps do not close the
        // dialog, so it stays open until one of its buttons is pressed.
        isCancelable = showButtons

        binding.titleText.setText(R.string.save_to_grid)
        val options = getSaveOptions()
        binding.buttonToPost.setText(
            when (options) {
                SaveOptions.FEED_MEDIA_COLLECTIONS -> {
                    R.string.add_to_posts_feed
                }
                SaveOptions.FEED -> {
                    R.string.add_to_posts
                }
                else -> {
                    // Options other than the two FEED variants get the longer grid label only when
                    // showButtons is true.
                    if (showButtons) R.string.add_to_posts_grid else R.string.add_to_posts
                }
            }
        )
        binding.buttonToStories.setText(if (showButtons) R.string.add_to_stories_grid else R.string.add_to_stories)
        binding.buttonToReels.setText(if (showButtons) R.string.add_to_reels_grid else R.string.add_to_reels)

        setOnActionClick(binding.buttonToPost, ContainerType.POST)
        setOnActionClick(binding.buttonToStories, ContainerType.STORY)
        setOnActionClick(binding.buttonToReels, ContainerType.REEL)

        // This button and Cancel only close the dialog and never call onSaveContainerOnGrid.
        debouncedClicks(binding.buttonToEllaRio, lifecycle) {
            dismissAllowingStateLoss()
        }
        debouncedClicks(binding.buttonCancel, lifecycle) {
            dismissAllowingStateLoss()
        }

        val options1 = getSaveOptions()
        // Example: with POST_STORY_REEL, the post, story and reel buttons are shown, while the
        // buttonToEllaRio and Cancel buttons are hidden.
        binding.buttonToStories.isVisible = options1 in setOf(SaveOptions.POST_STORY, SaveOptions.POST_STORY_REEL, SaveOptions.POST_STORY_MEDIA_COLLECTIONS, SaveOptions.POST_STORY_REEL_MEDIA_COLLECTIONS)
        binding.buttonToEllaRio.isVisible = options1 in setOf( SaveOptions.POST_TIKTOK_MEDIA_COLLECTIONS, SaveOptions.POST_MEDIA_COLLECTIONS,
            SaveOptions.FEED_MEDIA_COLLECTIONS, SaveOptions.POST_STORY_MEDIA_COLLECTIONS, SaveOptions.POST_STORY_REEL_MEDIA_COLLECTIONS)
        // Cancel is shown exactly when the buttonToEllaRio button is shown.
        binding.buttonCancel.isVisible = binding.buttonToEllaRio.isVisible
        binding.buttonToPost.isVisible = options1 in setOf(SaveOptions.POST, SaveOptions.FEED, SaveOptions.POST_TIKTOK, SaveOptions.POST_STORY_REEL, SaveOptions.POST_STORY,
            SaveOptions.POST_STORY_MEDIA_COLLECTIONS, SaveOptions.POST_STORY_REEL_MEDIA_COLLECTIONS,  SaveOptions.POST_TIKTOK_MEDIA_COLLECTIONS,
            SaveOptions.POST_MEDIA_COLLECTIONS,  SaveOptions.FEED_MEDIA_COLLECTIONS)
        binding.buttonToReels.isVisible = options1 == SaveOptions.POST_STORY_REEL || options1 == SaveOptions.POST_STORY_REEL_MEDIA_COLLECTIONS
    }
}
