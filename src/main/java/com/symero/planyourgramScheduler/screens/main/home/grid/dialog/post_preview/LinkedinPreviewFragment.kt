/*
 * Shows a read-only preview of one post, with its image, date, caption and like and comment
 * counts, plus close and repost buttons. The post id is read from the arguments in onCreate.
 * onViewCreated attaches an observer to the view model's post and then asks the view model to load
 * that id, and the observer fills the views from each post it receives. The repost button calls
 * the onRepost callback and then dismisses.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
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
import com.symero.planyourgramScheduler.databinding.FragmentLinkedinPostPreviewBinding

class LinkedinPreviewFragment : BaseFragment() {

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate is lazy and
     * calls this factory on first access, which happens in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var postId: String
    private val viewModel: PostPreviewFragmentViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if there are no arguments or if "post_id" is missing or null, so callers must
        // always supply it.
        postId = requireArguments().getString("post_id")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_linkedin_post_preview, container, false)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    /**
     * Binds to the view inflated in onCreateView, so that layout and this binding class must stay
     * matched.
     */
    private val binding by viewBinding(FragmentLinkedinPostPreviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets a long caption scroll inside its own bounds.
        binding.textViewCaption.movementMethod = android.text.method.ScrollingMovementMethod()

        // dismiss() throws once the state is saved; fall back to the state-loss variant
        binding.buttonClose.launchClicks(getViewLifecycle()) {
            try { dismiss() } catch (_: Exception) { dismissAllowingStateLoss() }
        }
        binding.buttonRepost.launchClicks(getViewLifecycle()) {
            // The callback runs before dismissal, while the fragment is still attached.
            onRepost()
            try { dismiss() } catch (_: Exception) { dismissAllowingStateLoss() }
        }

        viewModel.post.observe(viewLifecycleOwner) { post ->
            post ?: return@observe

            // A thumbnail wins over the media URL, and the image is hidden only when both are
            // null.
            val imageUrl = post.thumbnail ?: post.mediaUrl
            if (imageUrl != null) {
                binding.imageView.loadImageWithOptions(imageUrl, crop = true, R.drawable.ic_empty_container)
            } else {
                binding.imageView.hide()
            }

            val ts = post.timestamp
            // A blank timestamp hides the date, but the caption below is hidden only when it is
            // empty, so a whitespace caption is still shown.
            if (!ts.isNullOrBlank()) {
                binding.textViewDateTime.show()
                // Uses the brand's timezone from the view model, not the device's.
                binding.textViewDateTime.text = formatPostDate(ts, viewModel.brandTimezone)
            } else {
                binding.textViewDateTime.hide()
            }

            val caption = post.caption
            if (!caption.isNullOrEmpty()) {
                binding.textViewCaption.show()
                binding.textViewCaption.text = caption
            } else {
                binding.textViewCaption.hide()
            }

            binding.analyticsLikes.setCount(post.likeCount)
            binding.analyticsComments.setCount(post.commentCount)

            binding.imageView.launchClicks(getViewLifecycle()) {
                // When a post has no permalink, tapping the image does nothing.
                val link = post.permalink ?: return@launchClicks
                activity?.let { AppUtils.openUrl(it, link) }
            }
        }

        // Runs after the observer is attached, so the loaded post is delivered to it.
        viewModel.getPost(postId)
    }

    /**
     * Defaults to a no-op, and the host sets it to react to a repost.
     */
    var onRepost: () -> Unit = {}

    companion object
}
