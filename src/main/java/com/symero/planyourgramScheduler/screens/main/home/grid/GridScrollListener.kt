package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentGridReplyBinding
import com.symero.planyourgramScheduler.screens.reply.list.grid.ReplyGridAdapter
import com.symero.planyourgramScheduler.screens.reply.list.grid.ReplyGridBaseFragment

/**
 * A grid's next page: scrolled down to its last item, the grid asks for the page of published posts after
 * those it shows, once, until it has grown. Kind 0 is the home grid (GridFragment: its account's posts of its
 * type, through the main screen), kind 1 the reply grid (ReplyGridBaseFragment: after its last post's cursor).
 */
class GridScrollListener(
    private val fragment: Fragment,
    private val kind: Int,
    private val layoutManager: LinearLayoutManager,
    private val binding: Any
) : RecyclerView.OnScrollListener() {

    /** The grid's item count when the last page was asked for. */
    private var askedAt = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (dy <= 0 || total == askedAt || layoutManager.findLastVisibleItemPosition() < total - 1) return
        askedAt = total
        when (kind) {
            0 -> (fragment as GridFragment).run { mainViewModel.fetchNextInstagram(containerType, platform) }
            1 -> {
                val host = fragment as ReplyGridBaseFragment
                val last = ((binding as FragmentGridReplyBinding).recyclerView.adapter as ReplyGridAdapter).lastPost ?: return
                val nextToken = last.post.nextToken ?: return
                host.viewModel.fetchNextPosts(last.post.accountId ?: return, host.platform, nextToken)
            }
        }
    }
}
