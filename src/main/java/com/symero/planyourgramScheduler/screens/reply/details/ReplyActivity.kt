/*
 * Shows one post with its comments and their replies for the account loaded by
 * ReplyDetailsViewModel, and lets the user reply to or delete them. onCreate wires all the view
 * model observers: each account emission fetches the comments for the POST_ID extra, and each
 * replyPost emission rebinds the post header and resizes a pool of CommentView rows to match the
 * comment list before binding each row. Reply, send and delete clicks call back into the view
 * model, and replies are gated by the subscription check. After rows are bound, a one-shot
 * LATEST_ID extra picks a comment to flash or a reply to focus.
 */
package com.symero.planyourgramScheduler.screens.reply.details

import android.animation.ArgbEvaluator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.reply.BodyReply
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import app.databinding.ActivityReplyBinding
import android.content.Context
import android.content.Intent
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import com.symero.planyourgramScheduler.widgets.comment.CommentView
import javax.inject.Inject
import util.navigationBarHeight
import util.statusBarHeight
import toast.ToastUtils

class ReplyActivity : BaseActivity() {

    private val binding by viewBinding(ActivityReplyBinding::bind)

    /**
     * The factory lambda runs only when viewModel is first read, so viewModelFactory must already
     * be injected by then.
     */
    private val viewModel by viewModels<ReplyDetailsViewModel> { viewModelFactory }
    /**
     * Pool of CommentView rows kept in the same order as the children of linearCommentsContainer,
     * so index i always renders comments[i]; rows are reused across emissions rather than rebuilt.
     */
    private val commentViews = ArrayList<View>()

    /**
     * Set in onCreate before any observer can read it, because the account observer passes it to
     * fetchComments.
     */
    private lateinit var extraPostId: String

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shows the offline banner only while there is no connection.
     */
    override fun onNetworkChanged(isConnected: Boolean) {
        binding.textViewOffline.isGone = isConnected
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Passing null instead of savedInstanceState means the activity restores no saved state,
        // including fragments such as open upgrade dialogs.
        super.onCreate(null)
        setContentView(R.layout.activity_reply)
        extraPostId = intent.getStringExtra("POST_ID").orEmpty()
        with(binding) {
            imageViewBack.launchClicks(lifecycle) { finish() }
            // CHANGING transitions animate size changes of children, such as a row expanding its
            // replies. Both containers must already have a LayoutTransition from the layout, or
            // these calls fail.
            linearCommentsContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            linearScrollContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        // Runs on every account emission, so switching accounts refetches the comments and
        // refreshes the header. A null platformRes hides the platform icon.
        observeInOwner(viewModel.account) {
            viewModel.fetchComments(extraPostId)
            binding.textViewUser.text = AppUtils.formatHandle(it.userName, it.platform)
            MediaUtils.loadUserAvatar(binding.imageViewUser, it.avatarUrl)
            it.platformRes?.let { platformRes ->
                binding.imageViewPlatform.show()
                binding.imageViewPlatform.setImageResource(platformRes)
            } ?: binding.imageViewPlatform.hide()
        }

        // A timeout shows the connection message; any other failure shows the type text as the
        // toast.
        observeInOwner(viewModel.error) { (type, error) ->
            if (error == RequestResult.FailureType.REQUEST_TIMEOUT)
                ToastUtils.showToast(this, getString(R.string.check_internet_connection))
            else
                ToastUtils.showToast(this, type)
        }

        // Binds the header from a plain post emission, which carries no comments.
        observeInOwner(viewModel.post) {
            bindPost(it)
        }
        observeInOwner(viewModel.replyPost) { list ->
            bindPost(list.post)

            // Snapshot of the comments, so indices stay stable while rows and callbacks are bound.
            val comments = list.comments.toList()

            // Trims or grows the pool from the end until it matches. For example, 5 rows and 3
            // comments remove the last 2 rows; 2 rows and 4 comments add 2 new full-width rows.
            if (commentViews.size > comments.size)
                repeat(commentViews.size - comments.size) {
                    binding.linearCommentsContainer.removeView(commentViews.last())
                    commentViews.removeAt(commentViews.size - 1)
                }
            else if (commentViews.size < comments.size)
                repeat(comments.size - commentViews.size) {
                    val view = CommentView(this@ReplyActivity)
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    commentViews.add(view)
                    binding.linearCommentsContainer.addView(view)
                }

            if (comments.size != commentViews.size) return@observeInOwner

            // With no comments, the empty view replaces the list.
            if (comments.isEmpty()) {
                binding.emptyView.show()
            } else {
                binding.emptyView.hide()
                // Every row is rebound on each emission with fresh callbacks that capture the
                // current list, so reply and delete calls use the latest post id.
                commentViews.forEachIndexed { i, view ->
                    (view as CommentView).setIsEditorCheck {
                        if (!viewModel.accountState.isEditor) MediaUtils.showInvalidRoleToast(this)
                        viewModel.accountState.isEditor
                    }

                    view.bind(comments[i], viewModel.accountState.platform)

                    // Delete shows only for an editor, and only when the post belongs to the
                    // current account id.
                    view.setIsAbleToDelete(
                        viewModel.accountState.isEditor && list.post.accountId == viewModel.accountState.accountId
                    )

                    // Returns isReplyAllowed to the row. When replies are not allowed, it logs the
                    // limit and opens the upgrade dialog for the category. Categories other than
                    // linktree and plann_default get no dialog.
                    view.onReplyClick = {
                        if (!viewModel.accountState.isReplyAllowed) {
                            val category = getSubscriptionCategory(viewModel.accountState.subscriptionType)
                            MixpanelHelper.trackLimitByCategory(
                                category,
                                this,
                                LimitationFeatureType.reply_to_comments_and_mentions.type,
                                LimitationFeatureType.reply_to_comments_and_mentions,
                                null
                            )
                            when (category) {
                                SubscriptionCategory.linktree -> {
                                    val dialog: UpgradeLinktreeDialog = UpgradeLinktreeDialog.newInstance(
                                        getString(R.string.linktree_dialog_limitation_ugradable_default_title),
                                        getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle),
                                        subscriptionType = LimitationFeatureType.reply_to_comments_and_mentions.type
                                    )
                                    dialog.show(supportFragmentManager, "")
                                }

                                SubscriptionCategory.plann_default -> {
                                    val dialog: UpgradeDialog = UpgradeDialog.newInstance(
                                        getString(R.string.linktree_dialog_limitation_ugradable_default_title),
                                        getString(R.string.linktree_dialog_limitation_ugradable_default_subtitle),
                                    )
                                    dialog.show(supportFragmentManager, "")
                                }

                                else -> {}
                            }

                        }
                        viewModel.accountState.isReplyAllowed
                    }
                    // Builds the reply from the typed text, the target comment id and the post id,
                    // sends it, then hides the keyboard.
                    view.onSendClick = { text, id ->
                        val bodyReply = BodyReply(
                            accountUuid = viewModel.accountState.accountUuid,
                            reply = text,
                            commentId = id,
                            mediaId = list.post.id
                        )

                        viewModel.sendReply(bodyReply)
                        hideKeyboard()
                    }

                    // Deletes the comment with the given id from this post under the current
                    // account.
                    view.onDeleteClick = {
                        viewModel.deleteComment(viewModel.accountState.accountId, it, list.post.id)
                    }
                }

                // Focus the comment or reply the screen was opened for
                intent.getStringExtra("LATEST_ID")?.let { latestId ->
                    intent.removeExtra("LATEST_ID")
                    // A value of -1 means not found. The extra was removed just before, so later
                    // emissions skip this block.
                    var commentIndex = -1
                    var replyIndex = -1

                    // A reply match sets both indices; a comment match sets only the comment
                    // index. For example, if LATEST_ID is the id of reply 2 under comment 1, the
                    // result is commentIndex 1 and replyIndex 2. A later match overwrites an
                    // earlier one.
                    comments.forEachIndexed { commentPosition, replies ->
                        if (replies.comment.id == latestId) commentIndex = commentPosition

                        replies.replies.forEachIndexed { replyPosition, reply ->
                            if (reply.id == latestId) {
                                commentIndex = commentPosition
                                replyIndex = replyPosition
                            }
                        }
                    }

                    // With no match, nothing is focused.
                    if (commentIndex == -1) return@let

                    // commentIndex is valid here because the pool was just sized to comments.
                    val commentView = commentViews[commentIndex] as CommentView
                    if (replyIndex == -1) {
                        commentView.isFocusableInTouchMode = true
                        // Waits for the row's next layout, since it may not be measured yet. The
                        // listener removes itself first, so the flash plays only once.
                        commentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                v?.removeOnLayoutChangeListener(this)
                                val color =
                                    ContextCompat.getColor(this@ReplyActivity, R.color.select_highlight)
                                val colorId =
                                    ContextCompat.getColor(this@ReplyActivity, R.color.colorAccent)
                                // The "BackgroundColor" property makes the animator call
                                // setBackgroundColor, fading from the highlight colour to the
                                // accent colour through ArgbEvaluator with the default duration.
                                val colorAnimation =
                                    ObjectAnimator.ofObject(
                                        v,
                                        "BackgroundColor",
                                        ArgbEvaluator(),
                                        color,
                                        colorId
                                    )

                                colorAnimation.start()
                            }
                        })
                    } else {
                        // Expands the replies and switches the toggle label to its hide text, so
                        // the focused reply is shown.
                        commentView.recyclerView.isVisible = true
                        commentView.textViewMore.text =
                            resources.getString(R.string.reply_hide_replies)
                        commentView.repliesAdapter?.let {
                            // The adapter may be null and may hold fewer items than the data, so
                            // focus is set only for an index that is in range.
                            if (replyIndex in 0..<it.itemCount) {
                                it.focusedPosition = replyIndex
                                it.notifyItemChanged(replyIndex)
                            }
                        }
                    }
                }
            }
        }

        // This emission is a loading flag that drives the progress overlay.
        observeInOwner(viewModel.comments) { isLoading ->
            binding.layoutProgressbar.root.isVisible = isLoading
        }

        MixpanelHelper.trackScreenViewed(this, "reply", "reply-to-comments")
        // Starts the view model's collection of limitation features, which the reply gate reads
        // through accountState.
        viewModel.subscribeLimitationFeatureFlow()

        // The activity draws edge to edge, so the container is padded by the system bar heights to
        // keep content clear of them.
        val container = binding.container
        container.setPadding(
            container.paddingLeft,
            resources.statusBarHeight(),
            container.paddingRight,
            resources.navigationBarHeight()
        )
        // The offline banner gets only top padding, keeping it below the status bar.
        val textViewOffline = binding.textViewOffline
        textViewOffline.setPadding(
            textViewOffline.paddingLeft,
            resources.statusBarHeight(),
            textViewOffline.paddingRight,
            textViewOffline.paddingBottom
        )

    }

    /**
     * Fills the post header. The thumbnail is preferred over mediaUrl, and if both are null no
     * image is loaded. Null counts leave their labels blank, and the repost count shows only when
     * the platform is "FB". The timestamp is shown in the account's time zone, with a fallback
     * when none is set.
     */
    private fun ReplyActivity.bindPost(post: InstaGridImage) {
        with(binding) {
            (post.thumbnail ?: post.mediaUrl)?.let { MediaUtils.loadImage(imageViewPhoto, it) }
            // Tapping the photo opens the post's permalink, or an empty url when it has none.
            imageViewPhoto.launchClicks(lifecycle) {
                AppUtils.openUrl(
                    this@ReplyActivity,
                    post.permalink.orEmpty()
                )
            }

            tvLikesCount.text = post.likeCount?.toLong()?.let(AppUtils::formatCompactNumber)
            tvCommentsCount.text = post.commentCount?.toLong()?.let(AppUtils::formatCompactNumber)
            tvRepostsCount.isVisible = viewModel.accountState.platform == "FB"
            tvRepostsCount.text = post.shareCount?.toLong()?.let(AppUtils::formatCompactNumber)
            textViewPostOwner.isVisible = post.username.isNotEmpty()
            textViewPostOwner.text =
                AppUtils.formatHandle(post.username, viewModel.accountState.platform)
            customTvCaption.isVisible = !post.caption.isNullOrEmpty()
            customTvCaption.text = post.caption
            tvTimestamp.text = post.timestamp?.let { DateTimeUtils.reformatDate(
                it, "E, d MMMM, h:mm a",
                DateTimeUtils.getTimeZoneOrDefault(viewModel.accountState.timezone)
            ) }
        }
    }

    companion object {
        /** Opens the replies to the comments of the post with postId (the grid's and the post preview's route). */
        fun createIntent(context: Context, postId: String): Intent =
            Intent(context, ReplyActivity::class.java).putExtra("POST_ID", postId)
    }
}
