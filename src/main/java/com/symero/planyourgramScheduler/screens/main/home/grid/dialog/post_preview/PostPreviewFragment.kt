/*
 * Shows one grid post in a dialog-styled screen: the post id and container type come from the
 * arguments, the view model loads the post, and each non-null post it emits fills the image, date,
 * caption and counts. Clicks lead elsewhere: close dismisses, comment opens the reply screen for
 * the post id, the image opens the post's permalink, and the missing-placeholder text passes the
 * post id to the parent grid fragment. An error event from the view model dismisses the screen.
 * Arguments must exist by onCreate, and the view model exists only from onViewCreated on.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.databinding.FragmentPostPreviewBinding
import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment
import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option.PostOptionHost
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.formatPostDate
import com.symero.planyourgramScheduler.utils.loadImageWithOptions
import base.BaseFragment
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import javax.inject.Inject

class PostPreviewFragment : BaseFragment() {

    private val binding by viewBindingFragment(FragmentPostPreviewBinding::bind)

    /**
     * Must be set before onViewCreated, which reads it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Null when neither the parent fragment nor the context implements PostOptionHost; the
     * placeholder click then does nothing.
     */
    private var parentListener: PostOptionHost? = null
    private lateinit var postId: String
    private lateinit var viewModel: PostPreviewFragmentViewModel
    private lateinit var containerType: ContainerType

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener is the parent fragment, or the host context when there is none
        val parent = parentFragment ?: context
        parentListener = parent as? PostOptionHost?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when arguments are missing or hold no post id, so callers must pass KEY_POST_ID.
        postId = requireArguments().getString(KEY_POST_ID)!!
        // Callers must also store a ContainerType under grid_type; the non-null cast throws when
        // that entry is absent.
        containerType = (arguments?.getSerializable("grid_type") as ContainerType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate binds to this inflated view once it exists.
        return inflater.inflate(R.layout.fragment_post_preview, container, false)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model outlives view recreation while the fragment
        // lives.
        viewModel = ViewModelProvider(this, viewModelFactory) [PostPreviewFragmentViewModel::class.java]

        // Lets a long caption scroll inside the text view's bounds.
        binding.textViewCaption.movementMethod = ScrollingMovementMethod()

        binding.buttonClose.launchClicks(lifecycle = viewLifecycle) {
            // If dismiss throws, the variant that tolerates state loss is tried instead.
            try {
                dismiss()
            } catch (ex: Exception) {
                dismissAllowingStateLoss()
            }
        }

        binding.buttonComment.launchClicks(lifecycle = viewLifecycle) {
            // open the reply screen for this post
            activity?.let {
                ReplyActivity.createIntent(it, postId).let { intent -> it.startActivity(intent) }
            }
        }

        binding.buttonTooltip.launchClicks(lifecycle = viewLifecycle) {
            // The tooltip's fade, in milliseconds.
            val X_TOOLTIP = 300L
            // A touch inside or outside closes it, and the touch goes on to what lies below.
            val overlay = ClosePolicy.Builder().consume(false).inside(true).outside(true).build()
            // tooltip anchored to the missing placeholder layout, 80% of the screen width
            val tooltipBuilder = Tooltip.Builder(requireContext())
            tooltipBuilder.text(getString(R.string.post_preview_tooltip_description))
            tooltipBuilder.arrow(true)
            tooltipBuilder.anchor(binding.layoutMissingPlaceholder, 0, 0, true)
            tooltipBuilder.styleId(R.style.placeholderToolTipStyle)
            tooltipBuilder.overlay(false)
            // Caps the tooltip width; on a 1080-pixel-wide screen this gives 864 pixels.
            tooltipBuilder.maxWidth((resources.displayMetrics.widthPixels * 0.8).toInt())
            tooltipBuilder.closePolicy(overlay)
            tooltipBuilder.fadeDuration(X_TOOLTIP)
            tooltipBuilder.create().show(binding.root, Tooltip.Gravity.TOP, false)
        }

        // The tooltip button and the placeholder layout are shown only for POST containers and
        // hidden for every other type.
        if(containerType == ContainerType.POST) {
            binding.buttonTooltip.visibility = View.VISIBLE
        } else {
            binding.buttonTooltip.visibility = View.GONE
        }
        if(containerType == ContainerType.POST) {
            binding.layoutMissingPlaceholder.visibility = View.VISIBLE
        } else {
            binding.layoutMissingPlaceholder.visibility = View.GONE
        }

        binding.tvMissingPlaceholder.launchClicks(lifecycle = viewLifecycle) {
            // Result is null when there is no listener, so only an explicit true from the grid
            // fragment dismisses this screen.
            val result = parentListener?.let { parent ->
                (parent as PostGridFragment).showAddPlaceholderDialog(postId)
            }
            if (result == true) {
                try {
                    dismiss()
                } catch (ex: Exception) {
                    dismissAllowingStateLoss()
                }
            }
        }

        // Null emissions are ignored, leaving whatever was bound before.
        viewModel.post.observe(viewLifecycleOwner) {
            it?.let { post -> setupData(post) }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }

        // Starts the load; the outcome arrives through the post or error observers above.
        viewModel.getPost(postId)
    }

    private fun setupData(post: InstaGridImage) {
        // bind image
        binding.imageView.loadImageWithOptions(
            post.thumbnail ?: post.mediaUrl,
            crop = true,
            placeholder = R.drawable.ic_empty_container
        )

        // bind timestamp
        val timestamp = post.timestamp
        // A null or blank timestamp hides the date instead of being formatted.
        if (timestamp.isNullOrBlank()) {
            binding.textViewDateTime.hide()
        } else {
            binding.textViewDateTime.show()
            // Formatted in the brand timezone held by the view model.
            val dateTime = formatPostDate(timestamp, viewModel.brandTimezone)
            binding.textViewDateTime.text = dateTime
        }

        // bind caption
        if (post.caption.isNullOrEmpty()) {
            binding.textViewCaption.hide()
        } else {
            binding.textViewCaption.show()
            binding.textViewCaption.text = post.caption
        }

        // setup analytics
        val isBusinessAccount = requireArguments().getBoolean(PARAM_IS_BUSINESS, false)

        binding.analyticsLikes.visibility = if (isBusinessAccount) View.VISIBLE else View.GONE
        // Counts are set even when the views are hidden.
        binding.analyticsLikes.setCount(post.likeCount)

        binding.buttonComment.visibility = if (isBusinessAccount) View.VISIBLE else View.GONE
        binding.analyticsComments.visibility = if (isBusinessAccount) View.VISIBLE else View.GONE
        binding.analyticsComments.setCount(post.commentCount)

        // open the post's permalink
        binding.imageView.launchClicks(lifecycle = viewLifecycle) {
            val permalink = post.permalink
            // With no permalink, a click on the image does nothing.
            if (permalink != null) {
                activity?.let {
                    AppUtils.openUrl(it, permalink)
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys the caller must use when building this fragment's bundle.
         */
        const val PARAM_IS_BUSINESS = "is_business"
        const val KEY_POST_ID = "post_id"
    }
}
