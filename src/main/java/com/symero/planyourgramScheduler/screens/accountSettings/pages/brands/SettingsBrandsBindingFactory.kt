/*
 * Builds the action-list view binding from a fragment's root view. It looks up the create button,
 * the progress include and the workspace list in that order, and fails with the resource name of
 * the first view it cannot find.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
// ActionListBinding is one of the bindings on j5.a, the tree's name of the view-binding marker.
import j5.a as ViewBinding
import app.databinding.ActionListBinding
import app.databinding.ProgressBarMediaBinding
import com.google.android.material.button.MaterialButton
import com.symero.planyourgramScheduler.R
import views.ViewFinder.findChildViewById
import kotlin.jvm.internal.Lambda

class SettingsBrandsBindingFactory : Lambda<ViewBinding>(1), Function1<Fragment, ViewBinding> {
  override operator fun invoke(fragment: Fragment): ViewBinding {
    // requireView throws if the fragment has no view yet, so this must run only after the view
    // exists.
    val view: View = fragment.requireView()
    // id of the view that is reported as missing
    var id = R.id.btn_create_workspace
    val button = findChildViewById(R.id.btn_create_workspace, view) as MaterialButton?
    if (button != null) {
      // Each view found moves id on to the next one checked, so the throw always names the lookup
      // that actually failed.
      id = R.id.progress
      val progressView: View? = findChildViewById(R.id.progress, view)
      if (progressView != null) {
        val progress = ProgressBarMediaBinding.bind(progressView)
        val recyclerViewWorkspaces =
          findChildViewById(R.id.recycler_view_workspaces, view) as RecyclerView?
        if (recyclerViewWorkspaces != null) {
          // The cast checks that the root is a ConstraintLayout and throws ClassCastException if
          // it is not; its result is not used.
          view as ConstraintLayout
          return ActionListBinding(button, progress, recyclerViewWorkspaces)
        }
        id = R.id.recycler_view_workspaces
      }
    }
    // Reached when any lookup fails; for example, a missing progress view leaves id at
    // R.id.progress, so that name is reported.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }
}
