/*
 * Binds a fragment's existing view to a RefreshListBinding. It treats the root as a FrameLayout
 * and looks up the recycler view, then the swipe refresh layout, then the empty-state text view.
 * The first child that is missing stops the lookup, and a NullPointerException naming that child's
 * resource is thrown.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.symero.planyourgramScheduler.R
import app.databinding.RefreshListBinding

class GridFragmentViewBindingDefault1 : Function1<Fragment, RefreshListBinding> {
    override fun invoke(fragment: Fragment): RefreshListBinding {
        // requireView throws IllegalStateException when the fragment has no view yet.
        val view = fragment.requireView()
        // A root of any other type fails here with ClassCastException.
        val root = view as FrameLayout
        // Tracks the view id that was last looked up, for the error message
        var id = R.id.recycler_view
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler_view) as RecyclerView?
        if (recyclerView != null) {
            id = R.id.swipe_refresh_layout
            val swipeRefreshLayout = ViewBindings.findChildViewById<View>(view, R.id.swipe_refresh_layout) as SwipeRefreshLayout?
            if (swipeRefreshLayout != null) {
                id = R.id.tv_empty_state_facebook
                val emptyStateView = ViewBindings.findChildViewById<View>(view, R.id.tv_empty_state_facebook) as TextView?
                if (emptyStateView != null) {
                    return RefreshListBinding(root, recyclerView, swipeRefreshLayout, emptyStateView)
                }
            }
        }
        // For example, if the recycler view is found but the swipe layout is not, id holds
        // swipe_refresh_layout, so the message names that resource.
        val name = view.getResources().getResourceName(id)
        val message = "Missing required view with ID: ".plus(
            name
        )
        val npe = NullPointerException(message)
        throw npe
    }
}
