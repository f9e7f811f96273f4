package listeners

import android.view.View
import android.widget.EditText
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.HideOnClickListener
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PermalinkClickListener
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PostHistoryMediaBinder
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import settings.ToastUtils
import app.databinding.StoryCountBinding
import com.symero.planyourgramScheduler.data.model.reply.Reply
import com.symero.planyourgramScheduler.widgets.comment.EditorViewHolder
import com.symero.planyourgramScheduler.widgets.comment.RepliesAdapter
import com.symero.planyourgramScheduler.widgets.comment.ReplyViewHolder
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersFragment
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption.CaptionViewHolder
import model.CaptionItem

/**
 * Click listener of list rows that runs one of several handlers picked by kind; the other
 * arguments are the row's binding, holder and item as that kind passes them.
 */
class PhotoClickListener(
    @JvmField val first: Any,
    @JvmField val kind: Int,
    @JvmField val second: Any,
    @JvmField val third: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                // A top post of the results: its details open over the card, its date in the brand's time zone.
                val details = (first as PostHistoryMediaBinder).binding.layoutPostDetails
                val post = second as PostHistoryMedia
                details.viewHider.visibility = View.VISIBLE
                details.containerDetails.visibility = View.VISIBLE
                details.textCaption.text = post.caption.toString()
                details.textLikesCount.text = AppUtils.formatCompactNumber((post.likeCount ?: 0).toLong())
                details.textCommentsCount.text = AppUtils.formatCompactNumber((post.commentsCount ?: 0).toLong())
                details.textEngagementRate.text = "${((post.engagementRate ?: 0f) * 100).toInt()}%"
                MediaUtils.loadImageWithDefaultPlaceholder(details.imageViewPost, post.thumbnailUrl ?: post.mediaUrl.toString())
                details.textPostDate.text = ToastUtils.formatTimestamp(post.timestamp, third as String)
                details.imageViewClose.setOnClickListener(HideOnClickListener(details, 0))
                details.imageViewPost.setOnClickListener(PermalinkClickListener(post, details, 0))
            }
            1 -> {
                // A social starter's row picks it (a second tap on the picked one clears the pick);
                // one the plan locks stays blurred and cannot be picked.
                val holder = second as CaptionViewHolder
                val item = third as CaptionItem
                if (item.isFree) {
                    (holder.callback as SocialStartersFragment).viewModel.selectSocialStarter(item)
                }
            }
            7 -> {
                // A reply's Reply opens the editor row under it (an item with an empty id, holding the
                // handle to answer), for editors and as the plan allows; one editor row at a time.
                val adapter = first as RepliesAdapter
                val reply = second as Reply
                val holder = third as ReplyViewHolder
                if (adapter.isEditorCheck.invoke() && adapter.onReplyClick.invoke() && !adapter.hasPendingFocus) {
                    val position = holder.absoluteAdapterPosition + 1
                    adapter.replies.add(position, Reply(id = "", text = reply.username))
                    adapter.notifyItemInserted(position)
                    adapter.hasPendingFocus = true
                    adapter.pendingPosition = position
                }
            }
            8 -> {
                // The editor row's Send: the row goes and its text is sent as a reply to the comment.
                val adapter = first as RepliesAdapter
                val binding = second as StoryCountBinding
                val holder = third as EditorViewHolder
                val text = (binding.tvMessagesUnread as EditText).text.toString()
                adapter.replies.removeAt(holder.absoluteAdapterPosition)
                adapter.notifyItemRemoved(holder.absoluteAdapterPosition)
                adapter.hasPendingFocus = false
                adapter.pendingPosition = -1
                adapter.onDeleteClick.invoke(text)
            }
            else -> throw IllegalArgumentException("no click handler in the build for kind $kind")
        }
    }
}
