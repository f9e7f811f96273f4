/*
 * Shows a full-screen, dialog-like pager of slides chosen by the type named in the launch intent,
 * and falls back to NEW_UPDATES when that extra is missing or unknown. onCreate builds the
 * SliderPhoto list for that type, submits it to WhatsNewAdapter, and wires up the ViewPager2, the
 * tab dots and the buttons. Each page change calls showPage, which copies the selected slide's
 * tip, title and subtitle into the views and chooses between the single next button and the
 * left-action plus right-next pair. The next buttons advance one page and close the screen from
 * the last page.
 */
package com.symero.planyourgramScheduler.screens.whatsNew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingActivity
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.databinding.ActivityDialogNewsBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import java.util.Locale

class WhatsNewActivityDialog : AppCompatActivity() {

    /**
     * Built from ActivityDialogNewsBinding::bind, so it reads views from the layout set in
     * onCreate and should only be used after setContentView.
     */
    private val binding by viewBindingActivity(ActivityDialogNewsBinding::bind)

    /**
     * Assigned once in onCreate before showPage first reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: WhatsNewType
    /**
     * Its currentList sets the page count used by the click handlers and showPage, so all of them
     * follow whatever list was last submitted.
     */
    private val pagerAdapter = WhatsNewAdapter()

    /**
     * Applies the fade pair after finishing, so every close path fades: the close button and next
     * on the last page.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_300, R.anim.fade_out_300)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView so the window may draw past the normal
        // screen limits from its first layout.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        overridePendingTransition(R.anim.fade_in_300, R.anim.fade_out_300)

        super.onCreate(null)
        setContentView(R.layout.activity_dialog_news)

        val typeString = intent.getStringExtra("whats_new_type")
        // Matches the extra against enum names, which is the form newIntent writes. For example,
        // "NEW_PURCHASE" gives NEW_PURCHASE, while null or "FOO" gives NEW_UPDATES.
        type = WhatsNewType.values().firstOrNull { it.name == typeString }
            ?: WhatsNewType.NEW_UPDATES

        binding.buttonNext.launchClicks(lifecycle) {
            // With five slides lastIndex is 4, so a tap on page 2 moves to page 3 and a tap on
            // page 4 finishes. With one slide lastIndex is 0, so the first tap finishes.
            if (binding.viewPager.currentItem < pagerAdapter.currentList.lastIndex) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else {
                finish()
            }
        }

        // Same stepping as buttonNext, for the right-hand button shown instead of it on slides
        // that carry a LeftButtonStyle.
        binding.buttonNextRight.launchClicks(lifecycle) {
            if (binding.viewPager.currentItem < pagerAdapter.currentList.lastIndex) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else {
                finish()
            }
        }

        binding.buttonClose.launchClicks(lifecycle) {
            finish()
        }

        // The when has no else, so adding a WhatsNewType value will not compile until a branch for
        // it is added here.
        val sliderPhotos = when (type) {
            WhatsNewType.NEW_UPDATES -> {
                listOf(
                    SliderPhoto(
                        R.string.whats_up_tip_schedule_linktree,
                        2131231792,
                        getString(R.string.whats_up_title_schedule_linktree),
                        R.string.whats_up_subtitle_schedule_linktree
                    )
                )
            }
            WhatsNewType.REACTIVATE_TRIAL -> {
                // Runs on every onCreate for this type, so a recreated activity passes the event
                // label again.
                MixpanelHelper.setPushToken(this, "Viewed Free Trial Reactivation Modal Apr2024")
                // The username extra may be absent; an empty string is then put into the title
                // format.
                val username = intent.getStringExtra("username")
                listOf(
                    SliderPhoto(
                        R.string.whats_up_tip_trial_reactivation,
                        2131231795,
                        getString(R.string.whats_up_title_trial_reactivation, username ?: ""),
                        R.string.whats_up_subtitle_trial_reactivation
                    )
                )
            }
            WhatsNewType.NEW_PURCHASE -> {
                listOf(
                    SliderPhoto(
                        R.string.whats_up_tip_welcome_plann_plus,
                        2131231797,
                        getString(R.string.whats_up_title_welcome_plann_plus),
                        R.string.whats_up_subtitle_welcome_plann_plus
                    ),
                    SliderPhoto(
                        R.string.whats_up_tip_connect_social_platforms,
                        2131231791,
                        getString(R.string.whats_up_title_connect_social_platforms),
                        R.string.whats_up_subtitle_connect_social_platforms
                    ),
                    SliderPhoto(
                        R.string.whats_up_tip_social_starters_daily_prompts,
                        2131231794,
                        getString(R.string.whats_up_title_social_starters_daily_prompts),
                        R.string.whats_up_subtitle_social_starters_daily_prompts
                    ),
                    SliderPhoto(
                        R.string.whats_up_tip_self_guided_learning,
                        2131231793,
                        getString(R.string.whats_up_title_self_guided_learning),
                        R.string.whats_up_subtitle_self_guided_learning,
                        R.drawable.background_whats_new_tip,
                        LeftButtonStyle(
                            {
                                // Only this fourth purchase slide has a LeftButtonStyle; its
                                // action opens the URL held in the plann_trainings string.
                                AppUtils.openUrl(
                                    this,
                                    getString(R.string.plann_trainings)
                                )
                            }
                        )
                    ),
                    SliderPhoto(
                        R.string.whats_up_tip_unlocked,
                        2131231796,
                        getString(R.string.whats_up_title_unlocked),
                        R.string.whats_up_subtitle_unlocked
                    )
                )
            }
        }

        // showPage(0) indexes currentList straight away, so the list must be submitted first and
        // must be non-empty; each branch above yields at least one slide.
        pagerAdapter.submitList(sliderPhotos)
        showPage(0)

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.clipToOutline = true
        // The dots are hidden for the one-slide NEW_UPDATES and REACTIVATE_TRIAL lists and shown
        // for the five purchase slides.
        binding.tabLayout.isVisible =
            sliderPhotos.size > 1

        // The empty configure lambda leaves the tabs without text, so they act only as position
        // dots tied to the pager.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { _, _ -> }.attach()

        // Fires for swipes as well as button steps, which keeps the header texts and buttons in
        // line with the visible page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showPage(position)
            }
        })
        binding.root.layoutTransition.enableTransitionType(4)
    }

    /**
     * The position must be a valid index into currentList; the callers pass 0 or a pager position.
     */
    private fun showPage(position: Int) {
        val sliderPhoto = pagerAdapter.currentList[position]
        binding.textViewNew.text = getString(sliderPhoto.tipResId).uppercase(Locale.ROOT)
        binding.textViewNew.setBackgroundResource(sliderPhoto.tipBackgroundResId)
        binding.textViewTitle.text = sliderPhoto.title
        binding.textViewSubtitle.setText(sliderPhoto.subtitleResId)
        val nextButton = binding.buttonNext

        // REACTIVATE_TRIAL keeps one label on every page. Other types show next until the last
        // page and then try-it-now, so for purchase page 3 reads next and page 4 reads try-it-now.
        when (type) {
            WhatsNewType.REACTIVATE_TRIAL -> {
                nextButton.setText(R.string.whats_up_button_trial_reactivation)
            }
            else -> {
                nextButton.text = if (position < pagerAdapter.currentList.lastIndex) {
                    getString(R.string.whats_up_action_next)
                } else {
                    getString(R.string.whats_up_try_it_now)
                }
            }
        }
        // The else branch restores the single next button, so moving from a slide with a left
        // action back to one without it resets the layout. The left click handler is set again
        // each time so it runs the current slide's action.
        sliderPhoto.leftButtonStyle?.let {
            binding.buttonNext.isGone = true
            binding.buttonActionLeft.isVisible = true
            binding.buttonNextRight.isVisible = true
            binding.buttonActionLeft.launchClicks(lifecycle) {
                sliderPhoto.leftButtonStyle?.action?.invoke()
            }
            binding.buttonActionLeft.setText(it.titleResId)
        } ?: run {
            binding.buttonNext.isVisible = true
            binding.buttonActionLeft.isGone = true
            binding.buttonNextRight.isGone = true
        }
    }

    companion object {
        /** The screen showing the slides of [type]. */
        @JvmStatic
        fun newIntent(context: Context, type: WhatsNewType): Intent =
            Intent(context, WhatsNewActivityDialog::class.java).putExtra("whats_new_type", type.name)

        /** Opens the notes of a new purchase, as the plans' prompts do once a bought plan is validated. */
        @JvmStatic
        fun start(context: Context) = context.startActivity(newIntent(context, WhatsNewType.NEW_PURCHASE))
    }

    /**
     * Runs every time the activity becomes visible, not only on first launch.
     */
    override fun onStart() {
        super.onStart()
        overridePendingTransition(R.anim.fade_in_300, R.anim.fade_out_300)
    }
}
