/*
 * Shows a dialog previewing one post: its thumbnail, date, caption and like, comment and view
 * counts. The post id travels in the arguments bundle built by the companion's show and is read in
 * onCreate. In onViewCreated the observer on viewModel.post is registered first, then getPost is
 * called with that id. Each non-null emission refills the views, a tap on the image opens the
 * post's permalink, and the close button dismisses the dialog.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.formatPostDate
import com.symero.planyourgramScheduler.utils.loadImageWithOptions
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.FragmentYoutubePostPreviewBinding
import javax.inject.Inject

class YouTubePreviewFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so viewModelFactory must already be injected when
     * onViewCreated first touches viewModel.
     */
    private val viewModel by viewModels<PostPreviewFragmentViewModel> { viewModelFactory }

    private val binding by viewBindingFragment<FragmentYoutubePostPreviewBinding>()

    private lateinit var postId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment was built without the argument, so create
        // it through show rather than the bare constructor.
        postId = requireArguments().getString(ARG_POST_ID)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_youtube_post_preview,
            container,
            false
        )
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets a long caption scroll inside its own TextView instead of being cut off.
        binding.textViewCaption.movementMethod = ScrollingMovementMethod()

        binding.buttonClose.launchClicks(getViewLifecycle()) {
            try {
                dismiss()
            } catch (e: Exception) {
                // Dismissing can fail once the state is saved
                dismissAllowingStateLoss()
            }
        }

        // Null emissions are ignored, so the views keep whatever the last non-null post put there.
        viewModel.post.observe(viewLifecycleOwner) { postImage ->
            postImage ?: return@observe
            with(binding) {
                ivVideo.isGone = !postImage.isVideo()
                // When the post has no thumbnail, the media URL itself is loaded into the image.
                val thumbnail = postImage.thumbnail ?: postImage.mediaUrl
                binding.imageView.loadImageWithOptions(
                    thumbnail,
                    crop = true,
                    placeholder = R.drawable.ic_empty_container
                )

                val timeStamp = postImage.timestamp
                // A blank timestamp such as a single space hides the date, while the caption check
                // below uses isNullOrEmpty, so a caption of only spaces is still shown.
                if (timeStamp.isNullOrBlank()) {
                    textViewDateTime.hide()
                } else {
                    textViewDateTime.show()
                    textViewDateTime.text = formatPostDate(timeStamp, viewModel.brandTimezone)
                }

                val caption = postImage.caption
                if (caption.isNullOrEmpty()) {
                    textViewCaption.hide()
                } else {
                    textViewCaption.show()
                    textViewCaption.text = caption
                }

                analyticsLikes.setCount(postImage.likeCount)
                analyticsComments.setCount(postImage.commentCount)
                analyticsViews.setCount(postImage.viewCount)

                // The listener is set again on every emission and captures that emission's post,
                // so a tap always opens the latest permalink; a null permalink or a detached
                // fragment makes the tap do nothing.
                imageView.launchClicks(getViewLifecycle()) {
                    val url = postImage.permalink
                    if (url != null) {
                        val activity = activity
                        if (activity != null) {
                            AppUtils.openUrl(activity, url)
                        }
                    }
                }
            }
        }
        // Called after the observer is registered, so the result of this request reaches the
        // views.
        viewModel.getPost(postId)
    }


    companion object {
        private const val ARG_POST_ID = "post_id"

        /** Shows the preview of the published Short postId on fragmentManager. */
        fun show(fragmentManager: FragmentManager, postId: String) {
            // The dialog is added under a fixed tag.
            YouTubePreviewFragment().apply { arguments = bundleOf(ARG_POST_ID to postId) }.show(fragmentManager, "youtube_preview_dialog")
        }
    }
}
