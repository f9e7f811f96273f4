/*
 * Builds a ThreeTextBinding from a fragment's existing view by looking up the description, link
 * and title TextViews in that order, and fails fast when any of them is absent. The nested checks
 * update missingId before each lookup, so the thrown message names the first view that was not
 * found.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.symero.planyourgramScheduler.R
import app.databinding.ThreeTextBinding
import views.ViewFinder

class BlockDialogBinder : (Fragment) -> j5.a {

    override fun invoke(fragment: Fragment): j5.a {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // after onCreateView and before onDestroyView.
        val rootView = fragment.requireView()
        // id of the view currently looked up, reported if it is missing
        var missingId = R.id.text_view_description
        val textViewDescription = ViewFinder.findChildViewById(R.id.text_view_description, rootView) as TextView?
        if (textViewDescription != null) {
            missingId = R.id.text_view_link
            val textViewLink = ViewFinder.findChildViewById(R.id.text_view_link, rootView) as TextView?
            if (textViewLink != null) {
                missingId = R.id.text_view_title
                val textViewTitle = ViewFinder.findChildViewById(R.id.text_view_title, rootView) as TextView?
                if (textViewTitle != null) {
                    // the root view must be a LinearLayout
                    rootView as LinearLayout
                    // The arguments go in title, description, link order, which differs from the
                    // lookup order.
                    return ThreeTextBinding(textViewTitle, textViewDescription, textViewLink)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
