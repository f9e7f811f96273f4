/*
 * Shows a preview of one post: its image, date, caption and like, comment and share counts,
 * fetched by post id through a view model. newInstance puts the id in the arguments and the repost
 * callback on the instance. onCreate reads the id back. onViewCreated wires the buttons, observes
 * the view model's post and then asks it to load that id. Each emitted post refills the views.
 * Close and repost dismiss the fragment, and comment opens a reply screen for the same id.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview

import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.formatPostDate
import com.symero.planyourgramScheduler.utils.loadImageWithOptions
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.FragmentFacebookPostPreviewBinding
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import javax.inject.Inject

class FacebookPreviewFragment : BaseFragment() {

    /**
     * Created lazily on first access in onViewCreated, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: PostPreviewFragmentViewModel by viewModels { viewModelFactory }

    private lateinit var postId: String

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        private const val POST_ID = "post_id"

        fun newInstance(id: String, repostCb: () -> Unit): FacebookPreviewFragment {
            val args = Bundle()
            args.putString(POST_ID, id)
            val fragment = FacebookPreviewFragment()
            fragment.arguments = args
            // The callback lives only in this field, not in the Bundle, so an instance recreated
            // by the system holds the empty default lambda declared below.
            fragment.onRepost = repostCb
            return fragment
        }
    }

    private val binding: FragmentFacebookPostPreviewBinding by viewBindingFragment(FragmentFacebookPostPreviewBinding::bind)

    internal var onRepost: (() -> Unit) = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws when the fragment was built without the post_id argument that newInstance
        // supplies.
        postId = requireArguments().getString(POST_ID)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_facebook_post_preview, container, false)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets a long caption scroll inside the TextView's bounds.
        binding.textViewCaption.movementMethod = ScrollingMovementMethod()

        binding.buttonClose.launchClicks(lifecycle = getViewLifecycle()) {
            // dismiss() throws IllegalStateException once the host state is saved, so the fallback
            // dismisses without committing that state.
            try {
                dismiss()
            } catch (e: Exception) {
                dismissAllowingStateLoss()
            }
        }

        binding.buttonComment.launchClicks(lifecycle = getViewLifecycle()) {
            // If the fragment is detached, activity is null and the tap does nothing.
            activity?.let { context ->
                context.startActivity(ReplyActivity.createIntent(context, postId))
            }
        }

        binding.buttonRepost.launchClicks(lifecycle = getViewLifecycle()) {
            // The callback runs before dismissal, while the fragment is still attached.
            onRepost.invoke()
            try {
                dismiss()
            } catch (e: Exception) {
                dismissAllowingStateLoss()
            }
        }

        // The observer is registered before getPost(postId) runs, so the loaded post reaches it.
        // Observation is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.apply {
            // A null result leaves the views as they are. The image click listener is set inside
            // this observer, so it opens the permalink of the latest emitted post, and a null
            // permalink makes the tap do nothing.
            post.observe(viewLifecycleOwner) { result ->
                result?.let {
                    binding.imageView.run {
                        // Uses the thumbnail when present and falls back to mediaUrl.
                        // ic_empty_container is the placeholder drawable.
                        val imageUrl = it.thumbnail ?: it.mediaUrl
                        loadImageWithOptions(imageUrl, true, R.drawable.ic_empty_container)
                    }

                    // Hide the date when the timestamp is null or blank
                    it.timestamp?.takeIf { timestamp -> timestamp.isNotBlank() }?.let { timestamp ->
                        binding.textViewDateTime.text = formatPostDate(timestamp, brandTimezone)
                        binding.textViewDateTime.show()
                    } ?: run {
                        binding.textViewDateTime.hide()
                    }

                    // Handle caption and metrics
                    it.caption?.takeIf { caption -> caption.isNotEmpty() }?.let { caption ->
                        binding.textViewCaption.text = caption
                        binding.textViewCaption.show()
                    } ?: run {
                        binding.textViewCaption.hide()
                    }

                    // Each count is passed to its metric view exactly as the post holds it.
                    binding.analyticsLikes.setCount(it.likeCount)
                    binding.analyticsComments.setCount(it.commentCount)
                    binding.analyticsShare.setCount(it.shareCount)

                    // Add click listener to open post permalink
                    binding.imageView.launchClicks(lifecycle = getViewLifecycle()) { _ ->
                        it.permalink?.let { permalink ->
                            activity?.let { context ->
                                AppUtils.openUrl(context, permalink)
                            }
                        }
                    }
                }
            }

            // Load the post data
            getPost(postId)
        }
    }
}
