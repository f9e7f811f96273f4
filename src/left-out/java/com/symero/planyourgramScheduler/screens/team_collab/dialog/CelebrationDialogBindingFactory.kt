/*
 * Builds a view binding for a fragment's already-created view by looking up three required
 * children in a fixed order: the gif image, the main image and the title text. Each lookup first
 * records its ID in missingId. When a lookup returns null, the later lookups are skipped and the
 * error names exactly that ID.
 */
package com.symero.planyourgramScheduler.screens.team_collab.dialog

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.databinding.PostSortBinding
import com.google.android.material.textview.MaterialTextView
import com.symero.planyourgramScheduler.R
import viewbinding.ViewBinding
import viewlookup.ViewLookup

class CelebrationDialogBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws if the fragment has no view yet, so this may only be called once the
        // view has been created.
        val view = fragment.requireView()

        var missingId = R.ViewIds.iv_gif
        val imageViewCelebration = ViewLookup.findChildViewById(R.ViewIds.iv_gif, view) as AppCompatImageView?
        if (imageViewCelebration != null) {
            missingId = R.ViewIds.iv_main
            val imageViewMain = ViewLookup.findChildViewById(R.ViewIds.iv_main, view) as AppCompatImageView?
            if (imageViewMain != null) {
                missingId = R.ViewIds.text_view_title
                val textViewTitle = ViewLookup.findChildViewById(R.ViewIds.text_view_title, view) as MaterialTextView?
                if (textViewTitle != null) {
                    return PostSortBinding(
                        view as ConstraintLayout,
                        imageViewCelebration,
                        imageViewMain,
                        textViewTitle,
                        2
                    )
                }
            }
        }

        val id = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $id")
    }
}
