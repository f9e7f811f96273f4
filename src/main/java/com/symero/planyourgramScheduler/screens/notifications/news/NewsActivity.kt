/*
 * Shows the news list. The view model's live data feeds a list adapter, and tapping an item opens
 * that item's link. Header buttons either open a fixed news page or close the screen, and a screen
 * view is logged on creation. Because the layout is drawn edge to edge, the container and the
 * offline banner are padded by the status and navigation bar heights.
 */
package com.symero.planyourgramScheduler.screens.notifications.news

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingActivity
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.databinding.ActivityNotificationsBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import androidx.activity.enableEdgeToEdge
import util.navigationBarHeight
import util.statusBarHeight

class NewsActivity : BaseActivity() {

    /**
     * Shows the offline banner only when isOnline is false.
     */
    fun setOffline(isOnline: Boolean) {
        binding.textViewOffline.visibility = if (isOnline) View.GONE else View.VISIBLE
    }

    /**
     * Must be assigned before onCreate reads viewModel, because the lazy viewModels delegate calls
     * it on first access and an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<NewsViewModel> { viewModelFactory }
    private val binding by viewBindingActivity(ActivityNotificationsBinding::bind)
    private val newsAdapter = NewsAdapter(::onUrl)

    /* Methods */

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notifications)
        observeInOwner(viewModel.liveData) { newsAdapter.submitList(it) }
        binding.tvSeeAll.debouncedClicks(lifecycle) {
            AppUtils.openUrl(this, getString(R.string.plann_news))
        }
        binding.imageViewBack.debouncedClicks(lifecycle) {
            finish()
        }
        binding.recyclerViewNews.adapter = newsAdapter
        MixpanelHelper.trackScreenViewed(this, "side menu", "news")

        /* apply window insets */

        with(binding.container) {
            setPadding(paddingLeft, this@NewsActivity.resources.statusBarHeight(), paddingRight, this@NewsActivity.resources.navigationBarHeight())
        }
        with(binding.textViewOffline) {
            // The banner gets only top padding, and its bottom padding stays as it was.
            setPadding(paddingLeft, this@NewsActivity.resources.statusBarHeight(), paddingRight, paddingBottom)
        }
    }

    private fun onUrl(url: String) {
        AppUtils.openUrl(this, url)
    }

    companion object
}
