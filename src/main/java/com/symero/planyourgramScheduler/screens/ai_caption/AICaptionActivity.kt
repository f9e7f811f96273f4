/*
 * Hosts a two-page AI caption screen whose tab bar is bound to a view pager, and logs a
 * screen-view analytics event on creation and on each page switch, tagged by whether the launching
 * intent set the home-grid flag. A progress overlay follows the caption generator's suggestions
 * value. The web socket view model observes the activity lifecycle from onCreate until onDestroy
 * and also receives every connectivity change.
 */
package com.symero.planyourgramScheduler.screens.ai_caption

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import app.databinding.ActivityAiCaptionBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel
import com.symero.planyourgramScheduler.services.webSocket.WebSocketViewModel
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import javax.inject.Inject
import te.DebugLog
import viewutils.applyNavigationBarPadding
import viewutils.applySystemBarPadding

class AICaptionActivity : BaseActivity() {
    /**
     * Both view models are created lazily with the injected factory on first access, which first
     * happens inside onCreate.
     */
    private val webSocketViewModel: WebSocketViewModel by viewModels { viewModelFactory }
    private val captionGeneratorViewModel: CaptionGeneratorViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The binding attaches to an already inflated hierarchy, so it is read only after
     * setContentView below.
     */
    private val binding: ActivityAiCaptionBinding by viewBinding(ActivityAiCaptionBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_caption)
        with(binding) {
            // The first page gets its event here because selecting a page through the listener is
            // what logs later switches.
            trackEvent("generate-caption")
            imageViewBack.launchClicks(lifecycle = lifecycle) {
                finish()
            }

            viewPagerPages.adapter = AICaptionPagerAdapter(supportFragmentManager)
            viewPagerPages.addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // Positions other than 0 and 1 log nothing.
                        when (position) {
                            0 -> trackEvent("generate-caption")
                            1 -> trackEvent("social starters")
                        }
                    }
                }
            )

            tabLayout.setupWithViewPager(viewPagerPages)
            tabLayout.getTabAt(0)?.let { tab ->
                // The leading spaces leave room for the icon placed over the first character
                tab.text = SpannableString(
                    "  ${getString(R.string.ai_caption_tab_caption_generator)}"
                ).apply {
                    val drawable = ContextCompat.getDrawable(this@AICaptionActivity, R.drawable.ic_ai_caption_16)?.apply {
                        // ImageSpan draws within the drawable's bounds, so bounds left at zero
                        // would leave the icon invisible.
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    // The span covers only index 0, so the icon takes the place of the first
                    // space. A missing drawable makes requireNotNull throw
                    // IllegalArgumentException.
                    setSpan(ImageSpan(requireNotNull(drawable), DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            tabLayout.getTabAt(1)?.let { tab ->
                tab.setText(R.string.ai_caption_tab_caption_templates)
            }

            this@AICaptionActivity.observeInOwner(captionGeneratorViewModel.suggestions) {
                // Only an exact true shows the overlay; false or null hide it.
                progress.root.isVisible = it == true
            }
        }

        lifecycle.addObserver(webSocketViewModel)
        with(binding) {
            layoutContainer.applySystemBarPadding()
            // The top padding equals the status bar height returned by DebugLog.
            textViewOffline.updatePadding(top = DebugLog.getStatusBarHeight(resources))
            layoutContainer.applyNavigationBarPadding()
        }
    }

    override fun onNetworkChanged(isOffline: Boolean) {
        binding.textViewOffline.isGone = isOffline
        // The web socket view model receives the same flag unchanged.
        webSocketViewModel.onInternetConnectivityChanged(isOffline)
    }

    override fun onDestroy() {
        // This undoes the addObserver call in onCreate and runs before super.onDestroy.
        lifecycle.removeObserver(webSocketViewModel)
        super.onDestroy()
    }

    private fun trackEvent(screenName: String) {
        // A null intent or a missing extra falls to "edit". For example, launching with
        // ARG_FROM_GRID=true logs "home grid".
        val entryPoint = if (intent?.getBooleanExtra(ARG_FROM_GRID, false) == true) {
            "home grid"
        } else {
            "edit"
        }
        MixpanelHelper.trackScreenViewed(this, entryPoint, screenName)
    }

    companion object {
        const val ARG_FROM_GRID = "ARG_FROM_GRID"
    }
}
