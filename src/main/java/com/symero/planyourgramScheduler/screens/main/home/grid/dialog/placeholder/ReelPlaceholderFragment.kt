/*
 * Shows a reel post's thumbnail in a dialog-styled fragment, opens its media on tap, and lets the
 * user unpublish it. The post id is put into the arguments by newInstance and read in onCreate.
 * onViewCreated wires the click handlers, subscribes to three view-model streams and only then
 * requests the post. The published flag, fed by editorLiveData, decides whether an unpublish tap
 * is sent, while uiState drives the progress overlay and either closes the dialog or shows an
 * error.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.FragmentReelPlaceholderBinding
import com.symero.planyourgramScheduler.screens.imageViewer.ImageViewerActivity
import com.symero.planyourgramScheduler.screens.schedule.videoPlayer.VideoActivity
import com.symero.planyourgramScheduler.utils.loadImageWithOptions
import com.symero.planyourgramScheduler.utils.showInvalidRoleToast
import javax.inject.Inject
import toast.ToastUtils

class ReelPlaceholderFragment : BaseFragment() {

    private val binding by viewBindingFragment(FragmentReelPlaceholderBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var postId: String

    private lateinit var viewModel: ReelPlaceholderFragmentViewModel

    private var published = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reel_placeholder, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments or no POST_ID entry, so it should be created
        // through newInstance.
        postId = requireArguments().getString(POST_ID)!!
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[ReelPlaceholderFragmentViewModel::class.java]

        // dismiss can throw once the fragment state has been saved, so the catch falls back to
        // dismissAllowingStateLoss.
        binding.buttonClose.launchClicks(lifecycle = getViewLifecycle(), onClickListener = {
            try {
                dismiss()
            } catch (e: Exception) {
                dismissAllowingStateLoss()
            }
        })

        binding.buttonUnpublish.launchClicks(lifecycle = getViewLifecycle(), onClickListener = {
            if (!published) {
                requireContext().showInvalidRoleToast()
            } else {
                // Disabled so repeat taps cannot send a second unpublish while one is pending.
                // A result (ContentPlaceholder) turns it back on.
                it.isEnabled = false
                viewModel.unbuplishPost(postId)
            }
        })

        viewModel.postLiveData.observe(viewLifecycleOwner, { response ->
            val post = response?.post
            // Falls back to the media URL when the post has no thumbnail; if both are null, the
            // empty-container drawable is shown.
            val thumbnail = post?.thumbnail ?: post?.mediaUrl

            binding.imageView.loadImageWithOptions(thumbnail, placeholder = R.drawable.ic_empty_container)

            // Each emission attaches a new click handler that captures the post from that
            // emission.
            binding.imageView.launchClicks(lifecycle = getViewLifecycle(), onClickListener = {
                post?.mediaUrl?.let { mediaUrl ->
                    if (post.isVideoMediaUrl()) {
                        activity?.let {
                            it.startActivity(VideoActivity.newIntent(it, mediaUrl))
                        }
                    } else {
                        activity?.let {
                            val intent = Intent(it, ImageViewerActivity::class.java).apply {
                                putExtra("IMAGE_URL", mediaUrl)
                            }
                            it.startActivity(intent)
                        }
                    }
                }
            })
        })


        // Observed with the fragment itself as owner rather than the view lifecycle; a null
        // emission throws at the !! below.
        viewModel.editorLiveData.observe(this, { isPublishedByCurrentUser ->
            published = isPublishedByCurrentUser!!
        })

        // Turns the uiState flow into LiveData on the view model's coroutine context so it can be
        // observed against the view lifecycle.
        viewModel.uiState.asLiveData(viewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner, { uiState ->

                when (uiState) {
                    is InitialState -> {
                        setProgressVisible(false)
                    }

                    is LoadingState -> {
                        setProgressVisible(true)
                    }

                    is ContentPlaceholder -> {
                        setProgressVisible(false)
                        binding.buttonUnpublish.isEnabled = true

                        // Success closes the dialog, using the same fallback as the close button,
                        // while an error keeps it open and toasts the message.
                        if (uiState is NoErrorState) {
                            try {
                                dismiss()
                            } catch (e: Exception) {
                                dismissAllowingStateLoss()
                            }
                        } else if (uiState is ErrorState) {
                            ToastUtils.showToast(requireContext(), uiState.message)
                        }
                    }
                }
            })

        // Called last so that every observer is attached before the first result arrives.
        viewModel.getPost(postId)
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val POST_ID = "post_id"

        /**
         * Takes the id of the post to show, which onCreate later reads back from the arguments.
         */
        fun newInstance(postId: String): ReelPlaceholderFragment {
            val args = Bundle().apply {
                putString(POST_ID, postId)
            }

            return ReelPlaceholderFragment().apply {
                arguments = args
            }
        }
    }
}
