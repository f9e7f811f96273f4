/*
 * Copies the text typed in the title field into the view model state, then refreshes the status
 * counter against a 100-character limit. The target field depends on the account platform:
 * Pinterest titles go into the pin data, and YouTube titles go into the container data. Any other
 * platform leaves the state unchanged. Only the counter updates for those platforms.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.text.Editable
import android.text.TextWatcher
import app.databinding.ScheduleBinding
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.setCounterText
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.trimmedLength

internal class TitleTextWatcher(
    private val activity: CreatePageActivity,
    private val binding: ScheduleBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The body runs with the view model as receiver, so state reads and writes here go to the view
     * model.
     */
    override fun afterTextChanged(s: Editable?) = activity.viewModel.run {
        // A null Editable becomes the literal string "null" through Kotlin's nullable toString.
        val title = s.toString()
        when {
            state.accountPlatform == "PINTEREST" -> state.run {
                state = copy(
                    updatedContainer = updatedContainer?.run {
                        copy(
                            pinterestPinData = obtainPinterestData().run { copy(title = title) },
                        )
                    },
                )
            }
            state.accountPlatform == "YOUTUBE" -> state.run {
                state = copy(
                    updatedContainer = updatedContainer?.run {
                        copy(
                            containerData = obtainContainerData().run { copy(youtubeTitle = title) },
                        )
                    },
                )
            }
        }
        // Runs for every platform, including those skipped by the when above.
        binding.statusView.setCounterText(s.trimmedLength, TITLE_MAX_LENGTH)
    }

    companion object {
        private const val TITLE_MAX_LENGTH = 100
    }
}
