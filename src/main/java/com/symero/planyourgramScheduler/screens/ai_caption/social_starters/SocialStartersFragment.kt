/*
 * Shows a list of caption starters for a chosen category and hands the selected one back to the
 * calling activity as its result. The view model is scoped to the host activity, so it outlives
 * this fragment's view. onViewCreated first picks the confirm button's label from the activity's
 * intent extras. It then wires the click handlers and binds each view model stream to a view. The
 * confirm click logs an analytics event, sets the selected starter's content as the activity
 * result and closes the activity.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.databinding.FragmentSocialStartersBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption.CaptionAdapter
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption.CaptionCallback
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption.CaptionItemDecoration
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoriesDialog
import com.symero.planyourgramScheduler.screens.plans.PlansActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import base.ScreenFragment
import utils.showToast
import javax.inject.Inject
import org.json.JSONObject

class SocialStartersFragment : ScreenFragment(R.layout.fragment_social_starters),
    CaptionCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val binding by viewBinding(FragmentSocialStartersBinding::bind)

    /**
     * Scoped to the activity; viewModelFactory must already be injected when this delegate is
     * first read, or the lateinit access throws.
     */
    val viewModel: SocialStartersViewModel by activityViewModels { viewModelFactory }

    /**
     * Created once per fragment instance and handed this fragment as its CaptionCallback, then
     * reattached to each new RecyclerView in onViewCreated.
     */
    private val captionAdapter = CaptionAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opened from the grid the button creates a new container, otherwise it adds to the caption
        val buttonTextRes = if ((requireContext() as? BaseActivity)?.intent?.getBooleanExtra(
                "ARG_FROM_GRID",
                false
            ) == true
        ) {
            // valueOf throws for a name that is not a ContainerType constant. A missing extra
            // falls back to "POST", so ARG_FROM_GRID true with no type gives the create post
            // label.
            when (ContainerType.valueOf(
                (requireContext() as? BaseActivity)?.intent?.getStringExtra("ARG_CONTAINER_TYPE")
                    ?: "POST"
            )) {
                ContainerType.POST -> {
                    R.string.ai_caption_create_post
                }

                ContainerType.STORY -> {
                    R.string.ai_caption_create_story
                }

                ContainerType.REEL -> {
                    R.string.ai_caption_create_reel
                }
            }
        } else {
            R.string.ai_caption_add_to_caption
        }
        binding.btnAddToCaption.setText(buttonTextRes)
        binding.rvCaptions.adapter = captionAdapter
        binding.rvCaptions.addItemDecoration(CaptionItemDecoration())

        binding.btnAddToCaption.launchClicks(lifecycle) {
            val context = requireContext()
            val props = JSONObject()
            // A null category is logged as an empty string, so the Purpose key is always present
            // in the event.
            props.put("Purpose", viewModel.state.selectedCategory ?: "")
            props.put("Platform", viewModel.state.accountPlatform)
            val mixpanel = MixpanelHelper.getMixpanelInstance(context)
            mixpanel.track(props, "Used social starter")
            // The result is set before finish so the caller receives it; with no starter selected
            // the caption extra is null.
            requireActivity().setResult(
                Activity.RESULT_OK,
                Intent().putExtra("caption", viewModel.state.selectedSocialStarter?.content)
            )
            requireActivity().finish()
        }
        binding.btnUpgrade.launchClicks(lifecycle) {
            PlansActivity.start(requireContext())
        }
        binding.containerCategory.launchClicks(lifecycle) {
            // Shown through the child fragment manager, so the dialog belongs to this fragment
            // rather than the activity.
            CategoriesDialog.showDialog(childFragmentManager)
        }

        observeInFragment(viewModel.categories) {
            // isInvisible hides the category row but keeps its space, so an empty category list
            // leaves the layout unchanged.
            binding.containerCategory.isInvisible = it.isEmpty()
        }
        observeInFragment(viewModel.searchQuery) {
            binding.tvCategory.setText(it)
        }
        observeInFragment(viewModel.hasSelectedStarter) {
            binding.containerSelected.isVisible = it
        }
        observeInFragment(viewModel.selectedCategoryStarters) {
            // submitList hands each new list to the adapter whenever the selected category's
            // starters change.
            captionAdapter.submitList(it)
        }

        observeInFragment(viewModel.loading) {
            binding.progress.root.isVisible = it
        }

        observeInFragment(viewModel.showLimits) {
            binding.containerUpgrade.isVisible = it
        }

        observeInFragment(viewModel.errorMessage) {
            // Each emitted message shows one toast.
            showToast(requireContext(), it)
        }

        // Adds the view model as an observer of this fragment's lifecycle, after all the streams
        // above are bound.
        lifecycle.addObserver(viewModel)
    }

}
