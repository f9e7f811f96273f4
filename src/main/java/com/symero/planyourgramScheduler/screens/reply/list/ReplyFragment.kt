/*
 * Shows the reply screen as two tabs, comments and mentions, over a view pager, or a limit panel
 * in their place when the account is personal. Clicks on either tab label and page changes in the
 * pager both go through updateTabColors, so the highlighted label follows the current page. The
 * account summary from the activity-scoped view model drives the screen: each distinct summary
 * resets to the first tab, then either shows the limit panel with its links or builds a new pager
 * adapter for that account's platform and id.
 */
package com.symero.planyourgramScheduler.screens.reply.list

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager.widget.ViewPager

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import app.databinding.FragmentReplyBinding
import com.symero.planyourgramScheduler.screens.reply.list.grid.ReplyPagerAdapter

import base.ScreenFragment

import javax.inject.Inject

class ReplyFragment : ScreenFragment(
    R.layout.fragment_reply
) {
    /**
     * Must be injected before viewModel is first read, because the delegate below calls this
     * factory lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the hosting activity, so other fragments of that activity that ask for the same
     * type get this same instance.
     */
    val viewModel: ReplyListViewModel by activityViewModels { viewModelFactory }

    private val binding by viewBinding(FragmentReplyBinding::bind)

    /**
     * Gives the chosen label and its compound drawables the primary color and the other label the
     * unselected color; a view that is neither label matches no branch and nothing changes.
     */
    fun updateTabColors(selectedTab: View) {
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.text_unselected)
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        val commentsTab = binding.textViewComments
        val mentionsTab = binding.textViewMentions

        when (selectedTab) {
            commentsTab -> {
                commentsTab.setTextColor(selectedColor)
                // compoundDrawables holds the left, top, right and bottom slots, and empty slots
                // are null, hence the safe call.
                commentsTab.compoundDrawables.forEach { it?.setTint(selectedColor) }
                mentionsTab.setTextColor(unselectedColor)
                mentionsTab.compoundDrawables.forEach { it?.setTint(unselectedColor) }
            }
            mentionsTab -> {
                mentionsTab.setTextColor(selectedColor)
                mentionsTab.compoundDrawables.forEach { it?.setTint(selectedColor) }
                commentsTab.setTextColor(unselectedColor)
                commentsTab.compoundDrawables.forEach { it?.setTint(unselectedColor) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            textViewComments.setOnClickListener {
                // Page index 0 is the comments page and index 1 the mentions page, the same
                // mapping the page listener below uses to pick a label.
                viewPagerGrids.currentItem = 0
                updateTabColors(textViewComments)
            }

            textViewMentions.setOnClickListener {
                viewPagerGrids.currentItem = 1
                updateTabColors(textViewMentions)
            }
            // distinctUntilChanged drops a summary equal to the one before it, so the tab reset
            // and pager rebuild below run only when the account data changes.
            observeInFragment((viewModel.accountSummary as LiveData<AccountSummary>).distinctUntilChanged()) { account ->
                val isPersonal = account.isNude || account.platform == "IG_PERSONAL"

                with(binding) {
                    // always force TAB 1
                    textViewComments.callOnClick()

                    // Personal accounts see only the limit panel; the divider and pager are
                    // hidden, not emptied.
                    containerDivider.isVisible = !isPersonal
                    viewPagerGrids.isVisible = !isPersonal

                    replyLimitView.root.isVisible = isPersonal

                    if (isPersonal) {
                        // Upgrade opens account creation, while the skip link leads to business
                        // account connection.
                        // held back until the reply list's navigation (ReplyFragmentDirections, the view model's
                        // navigate) is in the build
                        /*
                        replyLimitView.textViewUpgrade.setOnClickListener {
                            viewModel.navigate(ReplyFragmentDirections.actionReplyFragmentToCreateAccountFragment())
                        }
                        */
                        // The fragment's own listener opens the business accounts' connection, and the switch's help link.
                        replyLimitView.textViewUpgrade.setOnClickListener(BusinessConnectClickListener(this@ReplyFragment, 0))
                        replyLimitView.textViewSkip.run {
                            // held back with the upgrade link above
                            /*
                            setOnClickListener {
                                viewModel.navigate(ReplyFragmentDirections.actionReplyFragmentToBusinessConnectFragment())
                            }
                            */
                            setOnClickListener(BusinessConnectClickListener(this@ReplyFragment, 1))
                            // Underlines the whole learn text with a span from 0 to its full
                            // length; the flags argument of 0 adds no extra span behavior.
                            val content = getString(R.string.limitation_dialog_learn)
                            val learnSpannable = SpannableString(content)
                            learnSpannable.setSpan(
                                UnderlineSpan(),
                                0,
                                learnSpannable.length,
                                0
                            )
                            text = learnSpannable
                        }
                    } else {
                        with(binding) {
                            val sectionsPagerAdapter =
                                ReplyPagerAdapter(
                                    childFragmentManager,
                                    account.platform,
                                    account.accountId
                                )
                            viewPagerGrids.apply {
                                // Clears views left from an earlier adapter before the new
                                // adapter, built for this account's platform and id, is set.
                                removeAllViews()
                                adapter = sectionsPagerAdapter
                                // A new listener is added on each non-personal summary; it maps
                                // position 0 to the comments label and any other position to
                                // mentions, so moving to page 1 highlights mentions.
                                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                                    override fun onPageSelected(position: Int) {
                                        updateTabColors(if (position == 0) {
                                            textViewComments
                                        } else {
                                            textViewMentions
                                        })
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}
