/*
 * Builds a MediaCollectionsBinding for a fragment whose view already exists. It looks up each
 * required child by ID under the fragment's root view and casts it to its widget type. A missing
 * view throws at its lookup, and a view of the wrong type throws ClassCastException at its cast,
 * so the layout and these IDs must stay in step.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.symero.planyourgramScheduler.R
import databinding.MediaCollectionsBinding
import views.ViewFinder

class EllaRioBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = with(fragment) {
        // requireView throws IllegalStateException when the fragment has no view, so invoke this
        // only between view creation and view destruction.
        val root = requireView()
        // Looks up a child view the layout must contain; fails with the resource name of the first missing one
        fun requireChild(id: Int): View = ViewFinder.findChildViewById(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val etSearch = requireChild(R.id.et_search) as AppCompatEditText
        val ivCloseSearch = requireChild(R.id.iv_close_search) as AppCompatImageView
        val ivSearch = requireChild(R.id.iv_search) as AppCompatImageView
        val rvEllaRio = requireChild(R.id.rv_media_collections) as RecyclerView
        val swipeRefreshLayout = requireChild(R.id.swipe_refresh_layout) as SwipeRefreshLayout
        val tvCollectionsCount = requireChild(R.id.tv_collections_count) as TextView
        val tvCreateCollection = requireChild(R.id.tv_create_collection) as TextView
        val tvEmptyState = requireChild(R.id.tv_empty_state) as TextView
        val tvEmptyStateSearch = requireChild(R.id.tv_empty_state_search) as TextView
        val tvSelect = requireChild(R.id.tv_select) as TextView
        // Arguments are positional, so their order must match MediaCollectionsBinding's
        // constructor. The root itself is cast to ConstraintLayout, so the layout's top view must
        // be one.
        MediaCollectionsBinding(
            root as ConstraintLayout,
            etSearch,
            ivCloseSearch,
            ivSearch,
            rvEllaRio,
            swipeRefreshLayout,
            tvCollectionsCount,
            tvCreateCollection,
            tvEmptyState,
            tvEmptyStateSearch,
            tvSelect
        )
    }
}
