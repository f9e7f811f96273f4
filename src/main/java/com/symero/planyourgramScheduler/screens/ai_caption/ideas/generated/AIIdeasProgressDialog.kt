/*
 * A progress dialog that the user cannot cancel, titled with a string resource passed in its
 * arguments bundle. The companion's showDialog puts the resource id in the bundle and shows the
 * dialog. onViewCreated reads the id back, with a default caption-progress string if the key is
 * missing.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogAiIdeasProgressBinding

class AIIdeasProgressDialog : DialogFragment(R.layout.dialog_ai_ideas_progress) {

    private val binding by viewBindingFragment(DialogAiIdeasProgressBinding::bind)

    /**
     * Styling runs before super.onStart, which is where DialogFragment shows its dialog.
     */
    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and touches outside the dialog do not close it, so it stays until code
        // dismisses it.
        this.isCancelable = false
        binding.tvTitle.setText(requireArguments().getInt("title", R.string.ai_caption_sit_tight_we_re_crafting_the_perfect_caption))
    }

    companion object {
        /** Shows the dialog with the title given, under the tag its callers dismiss it by. */
        fun showDialog(@StringRes title: Int, fragmentManager: FragmentManager) =
            AIIdeasProgressDialog().apply { arguments = bundleOf("title" to title) }
                .show(fragmentManager, "AIIdeasProgressDialog")
    }

}
