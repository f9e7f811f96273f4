/*
 * Hosts the reply grid shared by the comments and mentions tabs, with subclasses supplying the
 * view model and the tab flag. onCreate builds the view model, so it exists before onViewCreated
 * wires the list, requests the first page for postId and starts observing. Each posts update is
 * filtered to this account's POST containers and copied into the adapter. The list is then padded
 * with placeholder cells to full rows and redrawn. Single events end the pull-to-refresh spinner,
 * and loading messages appear as toasts.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.data.model.ContainerType
import app.databinding.FragmentGridReplyBinding
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments
import com.symero.planyourgramScheduler.screens.main.home.grid.GridScrollListener
import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity
import com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsFragment
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.widgets.NpaGridLayoutManager
import toast.ToastUtils

/**
 * postId is matched against each post's accountId; when it is null no page is requested.
 */
abstract class ReplyGridBaseFragment(val platform: String, private val postId: Int?) : ScreenFragment(R.layout.fragment_grid_reply) {
    private val binding by viewBindingFragment(FragmentGridReplyBinding::bind)
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: GridViewModel
    /**
     * Created once per fragment instance, so it outlives view recreation and gets new content on
     * every posts emission.
     */
    private val gridAdapter = ReplyGridAdapter(platform)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onResume() {
        super.onResume()

        // The screen label comes from the concrete subclass type rather than from isCommentsTab.
        MixpanelHelper.trackScreenViewed(
            requireContext(),
            "reply",
            if (this is MentionsFragment) "mentions" else "comments"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvManager = NpaGridLayoutManager(requireContext()).apply {
            spanCount = 3
        }
        binding.recyclerView.layoutManager = rvManager
        binding.recyclerView.adapter = gridAdapter
        binding.recyclerView.setEmptyView(binding.emptyView)
        binding.emptyView.text = if (isCommentsTab()) getString(R.string.reply_empty_comments) else getString(
            R.string.reply_empty_mentions
        )
        gridAdapter.onItemClick = {
            startActivity(
                ReplyActivity.createIntent(
                    requireContext(),
                    it.post.id
                )
            )
        }
        binding.recyclerView.addOnScrollListener(GridScrollListener(this, 1, rvManager, binding))

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh loads the first page again, only when an account id was given; otherwise the
            // spinner stays on until the next single event.
            postId?.let { it1 ->
                viewModel.fetchNextPosts(it1, platform, null)
            }
        }
        postId?.let {
            viewModel.fetchNextPosts(it, platform, null)
        }

        // The observed LiveData is cast, so the view model must emit a list of PostWithComments.
        observeInFragment(viewModel.postsLive as LiveData<List<PostWithComments>>) { posts ->
            val filteredList = posts.filter {
                // Only posts of this account with container type POST are kept, whatever the view
                // model has loaded.
                it.post.accountId == postId && it.post.containerType == ContainerType.POST
            }.toList()
            gridAdapter.items.clear()
            gridAdapter.items.addAll(filteredList)
            // Taken before padding, so a placeholder can never become lastPost.
            gridAdapter.lastPost = filteredList.firstOrNull()

            if (gridAdapter.items.isNotEmpty()) {
                // Pad with placeholders up to at least 18 cells and complete rows of three
                while (gridAdapter.items.size < 18 || gridAdapter.items.size % 3 != 0) {
                    if (gridAdapter.items.size % 3 == 0) {
                        gridAdapter.items.add(ReplyGridAdapter.createPlaceholderPost())
                    }

                    if (gridAdapter.items.isNotEmpty() && gridAdapter.items.size % 3 == 1) {
                        gridAdapter.items.add(ReplyGridAdapter.createPlaceholderPost())
                    }

                    if (gridAdapter.items.isNotEmpty() && gridAdapter.items.size % 3 == 2) {
                        gridAdapter.items.add(ReplyGridAdapter.createPlaceholderPost())
                    }
                }

                // A full rebind is used because the list is rebuilt from scratch on every
                // emission.
                gridAdapter.notifyDataSetChanged()
            } else {
                // The empty case still notifies so that stale cells disappear and the empty view
                // can show.
                gridAdapter.notifyDataSetChanged()
            }
        }

        observeInFragment(viewModel.singleEvents as LiveData<Any?>) {
            // Any single event stops the spinner, whatever the event carries.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        observeInFragment(viewModel.loadingLive as LiveData<String?>) { data ->
            ToastUtils.showToast(requireContext(), data)
        }
    }

    /**
     * Called from onCreate, before the view exists.
     */
    abstract fun createViewModel(): GridViewModel
    /**
     * Picks the empty-state text; true shows the comments message.
     */
    abstract fun isCommentsTab(): Boolean
}
