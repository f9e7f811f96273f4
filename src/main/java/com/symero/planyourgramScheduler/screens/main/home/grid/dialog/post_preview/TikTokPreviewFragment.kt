/*
 * Shows a read-only preview of one TikTok post as a dialog, loading the post by the id passed in
 * the fragment arguments. onCreate reads the id, onViewCreated wires the close button, observes
 * the view model's post and error streams, and then asks the view model to load the post. Each
 * post emission fills the thumbnail, video marker, date, caption and four analytics counters, and
 * makes the image open the post's permalink. Any error event closes the dialog.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.formatPostDate
import com.symero.planyourgramScheduler.utils.loadImageWithOptions
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogPreviewTiktokPostBinding
import com.symero.planyourgramScheduler.utils.loadImageWithOptions
import base.BaseFragment
import javax.inject.Inject

class TikTokPreviewFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so injection must finish before viewModel is first
     * touched in onViewCreated.
     */
    private val viewModel: PostPreviewFragmentViewModel by viewModels { viewModelFactory }
    lateinit var postId: String
    private val binding by viewBinding(DialogPreviewTiktokPostBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // The !! throws if the arguments lack a post id, so callers must always supply
        // ARG_POST_ID.
        postId = arguments.getString(ARG_POST_ID)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_preview_tiktok_post, container, false)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets a long caption scroll inside the text view's fixed bounds.
        binding.textViewCaption.movementMethod = ScrollingMovementMethod()
        // Tied to the view lifecycle, so clicks stop being collected once the view is destroyed.
        binding.buttonClose.launchClicks(getViewLifecycle()) {
            try {
                dismiss()
            } catch (e: Exception) {
                // The state may already be saved; close without committing it
                dismissAllowingStateLoss()
            }
        }
        viewModel.post.observe(viewLifecycleOwner) {
            // A null post is ignored and leaves the views as inflated.
            if (it != null) {
                binding.ivVideo.isVisible = it.isVideo()
                // Prefers the thumbnail and falls back to the media URL, with a placeholder
                // drawable.
                binding.imageView.loadImageWithOptions(it.thumbnail ?: it.mediaUrl, false,
                    R.drawable.ic_empty_container)
                val timestamp = it.timestamp
                // isNullOrBlank hides the date for whitespace-only timestamps such as "  ".
                if (timestamp.isNullOrBlank()) {
                    binding.textViewDateTime.hide()
                } else {
                    binding.textViewDateTime.show()
                    binding.textViewDateTime.text = formatPostDate(timestamp, viewModel.brandTimezone)
                }
                val caption = it.caption
                // Unlike the date, isNullOrEmpty means a whitespace-only caption is still shown.
                if (caption.isNullOrEmpty()) {
                    binding.textViewCaption.hide()
                } else {
                    binding.textViewCaption.show()
                    binding.textViewCaption.text = caption
                }
                binding.analyticsLikes.setCount(it.likeCount)
                binding.analyticsComments.setCount(it.commentCount)
                binding.analyticsViews.setCount(it.viewCount)
                binding.analyticsShare.setCount(it.shareCount)
                // Re-registered on every emission; a null permalink or a detached activity makes
                // the tap do nothing.
                binding.imageView.launchClicks(getViewLifecycle()) { _ ->
                    it.permalink?.let { url ->
                        activity?.let { hostActivity -> AppUtils.openUrl(hostActivity, url) }
                    }
                }
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }
        // Requested after both observers are registered, so they receive the result.
        viewModel.getPost(postId)
    }

    companion object {
        private const val ARG_POST_ID = "post_id"
    }
}
