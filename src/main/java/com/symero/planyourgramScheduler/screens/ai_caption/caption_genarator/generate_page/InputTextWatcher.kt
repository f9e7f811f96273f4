package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page

import android.text.Editable
import android.text.TextWatcher
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.widgets.SettingsUserInfoInputView
import androidx.core.view.isVisible
import app.databinding.DialogBrandIndustriesBinding
import com.symero.planyourgramScheduler.widgets.InputWithTitleView
import com.symero.planyourgramScheduler.screens.schedule.pinterest.create_board.PinterestCreateBoardDialog
import com.symero.planyourgramScheduler.screens.schedule.reel_audio_name.ReelAudioNameDialog
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.copy
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.isUrl
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.isValidUrl
// held back until kinds 2, 3 and 8 are registered and kind 7's CategoryInputBinding is in the build
/*
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceActivity
import databinding.CategoryInputBinding
import databinding.SearchBarBinding
*/

/**
 * Dispatches on type to decide how target is cast and updated after each edit, so a type that does
 * not match the target's class throws ClassCastException on the first edit. Any type other than 0
 * to 9 expects a SettingsUserInfoInputView.
 */
class InputTextWatcher(val target: Any, val type: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            1 -> (target as  DialogBrandIndustriesBinding).ivClearSearch.isVisible = !editable.isNullOrEmpty()
            5 -> {
                // Types 5 and 6 both disable the button when the text is empty, not when it is
                // blank. A text of only spaces still enables it.
                val enabled = !editable.isNullOrEmpty()
                val binding = (target as PinterestCreateBoardDialog).binding
                // Disabling sets isClickable and dims alpha to 0.5. Both must change together, or
                // the button looks enabled while it ignores taps, or the reverse.
                if (enabled) {
                    binding.tvSave.isClickable = true
                    binding.tvSave.alpha = 1.0f
                } else {
                    binding.tvSave.isClickable = false
                    binding.tvSave.alpha = 0.5f
                }
            }
            6 -> {
                val enabled = editable.toString().isNotEmpty()
                val binding = (target as ReelAudioNameDialog).binding
                if (enabled) {
                    binding.textViewSave.isClickable = true
                    binding.textViewSave.alpha = 1.0f
                } else {
                    binding.textViewSave.isClickable = false
                    binding.textViewSave.alpha = 0.5f
                }
            }
            // A null editable becomes an empty string, so the count is updated with "" and not
            // with the text "null".
            0 -> (target as CaptionGeneratePageFragment).updateCaptionCount(editable?.toString().orEmpty())
            // held back until kinds 2, 3 and 8 are registered and kind 7's CategoryInputBinding is in the build
            /*
            // editable.toString() on a null editable yields the text "null", which would become
            // the query. Types 2 and 3 share this behaviour.
            2 -> (target as EllaRioFragment).viewModel.let { viewModel ->
                viewModel.state = viewModel.state.copy(query = editable.toString())
                viewModel.publishState()
            }
            3 -> (target as MediaSourceActivity).viewModel.let { viewModel ->
                viewModel.state = viewModel.state.copy(query = editable.toString())
                viewModel.publishState()
            }
            */
            4 -> {
                // The same null-to-"null" conversion applies here, so a null editable would be
                // stored and checked as the link "null".
                val link = editable.toString()
                (target as CreatePageActivity).apply {
                    val pageViewModel = viewModel
                    val pageState = pageViewModel.state
                    // Keeps the typed link on the Pinterest data of the media being edited
                    val media = pageState.updatedContainer?.let { container ->
                        val pinterestData = container.obtainPinterestData()
                        // Only the media is copied with the new link. If there is no media, the
                        // state gets a null media and the rest of it is kept.
                        container.copy(
                            pinterestPinData = pinterestData?.copy(link = if (!isUrl(link)) link else "")
                        )
                    }
                    pageViewModel.state = pageState.copy(updatedContainer = media)
                    binding.mediaBinding.let { binding ->
                        val invalid = !isValidUrl(link)
                        binding.errorText.isVisible = invalid
                        val bg = if (invalid)
                            R.drawable.bg_pinterest_link_error
                        else
                            R.drawable.bg_block_create_page
                        binding.groupFacebook.setBackgroundResource(bg)
                    }
                }
            }
            // held back until kind 8 is registered and kind 7's CategoryInputBinding is in the build
            /*
            // Uses isNullOrBlank, so whitespace-only input keeps the default category background.
            7 -> (target as CategoryInputBinding).inputContainer.setBackgroundResource (if (editable.isNullOrBlank()) R.drawable.bg_social_starter_category_list else R.drawable.bg_stroke_accent_rounded_12dp)
            8 -> (target as SearchBarBinding).ivClearSearch.isVisible = !editable.isNullOrEmpty()
            */
            9 -> (target as InputWithTitleView).setError(null)
            else -> {
                (target as SettingsUserInfoInputView)
                SettingsUserInfoInputView.applyDefaultBackground(target)
                (target.binding.textViewCount).hide()
            }
        }
    }

}
