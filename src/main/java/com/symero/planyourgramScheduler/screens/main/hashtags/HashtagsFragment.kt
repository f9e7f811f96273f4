/*
 * Hashtags screen: it inflates its layout, wires the header and help clicks, builds a two-tab
 * pager of saved and suggested hashtag sets, and reacts to view-model data. mainViewModel is
 * scoped to the activity, and its user alias drives hashtagViewModel's fetch of hashtag sets. The
 * selected brand fills the header. hashtagViewModel reports save results as toasts and its set
 * list keeps tagSetCount current. factory must be assigned before either view model is first read,
 * because both delegates create their model lazily through it.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.data.model.RequestResult
import app.databinding.FragmentHashtagsBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.main.MainActivity
import com.symero.planyourgramScheduler.screens.main.MainFragmentCallbacks
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.UserViewState
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import te.DebugLog.getStatusBarHeight

class HashtagsFragment : ScreenState(), MainFragmentCallbacks {

    /**
     * Reading it before assignment throws, and the first access to either view model reads it.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Activity scope lets this fragment share one MainViewModel instance with the hosting
     * activity.
     */
    val mainViewModel: MainViewModel by activityViewModels { factory }
    val hashtagViewModel: HashtagViewModel by viewModels { factory }
    /**
     * Stays 0 until setsWithTagsLive first emits, then holds the number of sets in the latest
     * list.
     */
    var tagSetCount = 0

    private val binding: FragmentHashtagsBinding by viewBindingFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_hashtags, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three listeners share a class and are told apart by the index passed with this
        // fragment.
        binding.textViewHelpHashtag.setOnClickListener(HashtagsFragmentClickListener(this, 0))

        binding.plannLogo.secondView.setOnClickListener(HashtagsFragmentClickListener(this, 1))

        binding.textViewCreate.setOnClickListener(HashtagsFragmentClickListener(this, 2))

        binding.textViewUser.setOnClickListener {
            (activity as? MainActivity)?.navigateToProfile()
        }

        with(binding) {
            // attach() below removes these tabs and builds one per adapter page with an empty
            // configure callback, so their text is overwritten afterwards.
            tabsHashtags.addTab(tabsHashtags.newTab().setText("Saved"))
            tabsHashtags.addTab(tabsHashtags.newTab().setText("Suggested"))

            viewpagerHashtags.adapter = HashtagsPagerAdapter(this@HashtagsFragment)

            // Tab titles are set right after attaching
            TabLayoutMediator(tabsHashtags, viewpagerHashtags) { _, _ -> }.attach()
            // getTabAt returns null if the adapter has fewer pages, and the safe call then skips
            // the title.
            tabsHashtags.getTabAt(0)?.setText(R.string.hashtag_tab_saved)
            tabsHashtags.getTabAt(1)?.setText(R.string.hashtag_tab_suggested)
        }

        // Null aliases are ignored, and each non-null alias starts a new fetch.
        observeInFragment(mainViewModel.userAlias) { userId ->
            userId?.let(hashtagViewModel::fetchHashtagsSets)
        }

        observeInFragment(mainViewModel.selectedBrandAlias, ::setUserData)

        // A timeout shows the generic connectivity message instead of the pair's own message in
        // first.
        hashtagViewModel.saveStatus.observe(viewLifecycleOwner) { result ->
            if (result.second == RequestResult.FailureType.REQUEST_TIMEOUT) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.check_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
                return@observe
            }
            Toast.makeText(requireContext(), result.first, Toast.LENGTH_SHORT).show()
        }

        observeInFragment(hashtagViewModel.setsWithTagsLive) { setsWithTags ->
            tagSetCount = setsWithTags.size
        }

        // This runs again every time the view is recreated.
        hashtagViewModel.subscribeFeatureLimitationValues()

        // Keep the content below the status bar
        binding.root.updatePadding(top = getStatusBarHeight(resources))

    }

    /**
     * Returns true in every case after asking the activity to select home navigation, which is
     * skipped when the host is not a MainActivity.
     */
    override fun isReady(): Boolean {
        (activity as? MainActivity)?.selectHomeNavigation()
        return true
    }

    private fun setUserData(userData: UserViewState) = with(binding) {
        val userName = AppUtils.formatHandle(userData.userName, userData.platform)
        textViewUser.text = userName
        MediaUtils.loadUserAvatar(imageViewUser, userData.avatarUrl.orEmpty())
        // The platform icon is hidden when there is no resource, and it is shown and set
        // otherwise.
        imageViewPlatform.visibility = if (userData.platformRes != null) View.VISIBLE else View.GONE
        userData.platformRes?.let { resId -> imageViewPlatform.setImageResource(resId) }
    }
}
