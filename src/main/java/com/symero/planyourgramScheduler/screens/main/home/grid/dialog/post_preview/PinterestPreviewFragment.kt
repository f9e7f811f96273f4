/*
 * Shows a preview of one stored post as a dialog. onCreate reads the post id from the arguments
 * that the companion show puts in. onViewCreated gets the view model, subscribes to its post
 * LiveData and only then asks it to load that id. Each post it receives fills the image, date,
 * caption and title, and hides any text view with nothing to show. Tapping the image opens the
 * post's permalink.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.formatPostDate
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import app.databinding.FragmentPinterestPreviewBinding
import com.symero.planyourgramScheduler.utils.loadImageWithOptions
import javax.inject.Inject

class PinterestPreviewFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBindingFragment<FragmentPinterestPreviewBinding>()

    private lateinit var viewModel: PostPreviewFragmentViewModel

    private lateinit var postId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one set in show. The !! throws if the fragment was created
        // without it.
        postId = requireArguments().getString("post_id")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pinterest_preview, container, false)

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so a loaded post outlives view recreation
        // while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[PostPreviewFragmentViewModel::class.java]
        binding.buttonClose.launchClicks(lifecycle = viewLifecycle) {
            try {
                dismiss()
            } catch (e: Exception) {
                dismissAllowingStateLoss()
            }
        }
        // Null posts are ignored, so a failed load leaves the views as inflated.
        viewModel.post.observe(viewLifecycleOwner) { p ->
            if (p == null) return@observe
            // The thumbnail is preferred, and mediaUrl is used only when thumbnail is null.
            binding.imageView.loadImageWithOptions(p.thumbnail ?: p.mediaUrl, crop = true, placeholder = R.drawable.ic_empty_container)
            val timestamp = p.timestamp
            if (timestamp.isNullOrBlank()) binding.textViewDateTime.hide() else {
                binding.textViewDateTime.show()
                // brandTimezone is set by the view model before it publishes the post, and it may
                // be null if no brand was found.
                binding.textViewDateTime.text = formatPostDate(timestamp, viewModel.brandTimezone)
            }
            // The listener is set inside the observer, so it captures the current post. Nothing
            // happens if permalink is null or the fragment has no activity.
            binding.imageView.launchClicks(lifecycle = viewLifecycle) {
                p.permalink?.let {
                    activity?.run {
                        AppUtils.openUrl(this, it)
                    }
                }
            }
            binding.textViewCaption.apply {
                // GONE makes a blank caption or title take no layout space.
                visibility = if (p.caption.isNullOrBlank()) View.GONE else View.VISIBLE
                text = p.caption
            }
            binding.textViewTitle.apply {
                visibility = if (p.title.isNullOrBlank()) View.GONE else View.VISIBLE
                text = p.title
            }
        }
        // The load starts after the observer is attached.
        viewModel.getPost(postId)
    }

    companion object {
        /** Shows the preview of the published pin postId on fragmentManager. */
        fun show(fragmentManager: FragmentManager, postId: String) {
            // The id goes into the arguments bundle under the key onCreate reads.
            PinterestPreviewFragment().apply { arguments = bundleOf("post_id" to postId) }.show(fragmentManager, "pinterest_preview_dialog")
        }
    }
}
