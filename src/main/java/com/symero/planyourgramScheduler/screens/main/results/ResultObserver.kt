/*
 * Reacts to LiveData emissions for the results screen, with an integer kind fixed at construction
 * choosing the branch. Kind 0 takes a user account. It fills the header, switches between a
 * personal and a business layout, and for business accounts starts metric fetches and observes
 * post and story history. Every other kind takes a list that is stored in one fragment field and
 * refreshes only the sections that read it. All state lives on the fragment.
 */
package com.symero.planyourgramScheduler.screens.main.results

import androidx.lifecycle.Observer
import android.view.View
import android.view.ViewGroup
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.result.Period
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils

class ResultObserver(
    val fragment: ResultFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null emission leaves the screen untouched.
                val account = value as UserAccount? ?: return
                // An account equal to the one shown is ignored, so fetches and observers are not
                // set up twice.
                if (account == fragment.userAccount) return
                fragment.userAccount = account

                fragment.binding.footerView.text =
                    AppUtils.formatHandle(account.userName ?: "", account.platform)
                MediaUtils.loadUserAvatar(fragment.binding.closeIcon, account.avatar ?: "")
                if (account.getPlatformRes() != null) {
                    fragment.binding.logoView.visibility = View.VISIBLE
                    fragment.binding.logoView.setImageResource(account.getPlatformRes()!!)
                } else {
                    fragment.binding.logoView.visibility = View.GONE
                }

                // Personal, isNude and IG-login business accounts get the selector screen and
                // start no fetches.
                if (account.isPersonal || account.isNude == true || account.isAccountBusinessWithIGLogin) {
                    // Show Personal Screen
                    fragment.binding.apply {
                        scrollView.visibility = View.GONE
                        contentLayout.hide()
                        selectorSection.scrollRoot.visibility = View.VISIBLE
                    }
                } else {
                    // Show Business Screen

                    fragment.binding.apply {
                        scrollView.visibility = View.VISIBLE
                        contentLayout.show()
                        selectorSection.scrollRoot.visibility = View.GONE

                        val platform = account.platform
                        // Only the exact string "FB" counts as Facebook; the flag hides the option
                        // group and several sections below.
                        val isFacebook = (platform == "FB")

                        optionGroup.visibility = if (isFacebook) View.GONE else View.VISIBLE

                        // Update container type
                        fragment.containerType = when {
                            isFacebook -> ContainerType.POST
                            optionThree.isChecked -> ContainerType.STORY
                            else -> ContainerType.POST
                        }

                        // Adjust margins
                        (contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // The top margin passes 4 for Facebook and 20 otherwise through c_2.k;
                            // reassigning layoutParams makes the view lay out again.
                            topMargin = com.bumptech.glide.c_2.k(if (platform == "FB") 4 else 20)
                            contentLayout.layoutParams = this
                        }

                        // The first, twelfth, fourteenth and eighteenth sections show only for
                        // non-Facebook accounts, and the thirteenth only for Facebook.
                        firstSection.root.visibility = if (isFacebook) View.GONE else View.VISIBLE
                        twelfthSection.root.visibility = if (isFacebook) View.GONE else View.VISIBLE
                        fourteenthSection.root.visibility =
                            if (isFacebook) View.GONE else View.VISIBLE
                        eighteenthSection.root.visibility =
                            if (isFacebook) View.GONE else View.VISIBLE
                        thirteenthSection.root.visibility =
                            if (isFacebook) View.VISIBLE else View.GONE
                    }

                    // Adjust container type
                    fragment.adjustContainerType()

                    // Trigger data fetching
                    val accountId = fragment.userAccount?.id!!
                    // Metric requests run only when the account has a facebookId; demographics
                    // always use Period.LIFETIME, and the rest use the fragment's current period.
                    fragment.userAccount?.facebookId?.toLong()?.let { facebookId ->
                        fragment.resultViewModel.getAudienceDemographicMetrics(
                            accountId,
                            facebookId,
                            Period.LIFETIME
                        )
                        fragment.resultViewModel.getAccountInsightsMetrics(
                            accountId, fragment.isPostContent(),
                            fragment.period,
                        )
                        fragment.resultViewModel.getUserAccountInsightsMetrics(
                            accountId,
                            fragment.period
                        )
                        fragment.resultViewModel.getPostHistoryMetrics(
                            accountId,
                            facebookId,
                            fragment.period,
                        )
                        // Story history is requested only for IG_BUSINESS accounts.
                        if (fragment.userAccount?.platform == "IG_BUSINESS") {
                            fragment.resultViewModel.getStoryHistoryMetrics(
                                accountId,
                                facebookId,
                                fragment.period
                            )
                        }
                    }

                    // These lifecycle-bound observers are attached even without a facebookId, and
                    // they hand each emission straight to the fragment.
                    fragment.resultViewModel.getPostHistoryMetricsLive(accountId)
                        .observe(fragment) { media ->
                            fragment.setupPostSortInflater(media)
                        }

                    fragment.resultViewModel.getStoryHistoryMediaLive(fragment.userAccount?.id!!)
                        .observe(fragment) { media ->
                            fragment.handleStoryHistoryMedia(media)
                        }
                }
            }

            else -> {
                // Any kind but 0 expects a nullable list; a non-list value throws
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (applyList(value as List<Any?>?))
            }
        }
    }

    /**
     * The != check compares lists by content, so an equal re-emitted list, or null after null,
     * triggers no refresh.
     */
    fun applyList(value: List<Any?>?) {
        when (kind) {
            // Range insights drive the widest refresh: overview, reach, all three graphs,
            // engagement and interactions.
            1 -> {
                if (fragment.rangeInsights != value) {
                    fragment.rangeInsights = value
                    fragment.updateOverview()
                    fragment.updateReachSection()
                    fragment.updateFollowersGraph()
                    fragment.updateImpressionsGraph()
                    fragment.updateProfileViewsGraph()
                    fragment.updateEngagementSection()
                    fragment.updateInteractionsSection()
                }
            }

            // Graph insights refresh only the three graphs, which kind 1 also refreshes.
            2 -> {
                if (fragment.graphInsights != value) {
                    fragment.graphInsights = value
                    fragment.updateFollowersGraph()
                    fragment.updateImpressionsGraph()
                    fragment.updateProfileViewsGraph()
                }
            }

            // User insights add the user summary but touch no graph.
            3 -> {
                if (fragment.userInsights != value) {
                    fragment.userInsights = value
                    fragment.updateOverview()
                    fragment.updateUserSummary()
                    fragment.updateReachSection()
                    fragment.updateEngagementSection()
                    fragment.updateInteractionsSection()
                }
            }

            else -> {
                // Any unmatched kind, such as 4, is treated as post history media.
                if (fragment.postHistoryMedia != value) {
                    fragment.postHistoryMedia = value
                    fragment.updateTopPosts()
                    fragment.updatePostsChart()
                    fragment.updatePostHistory()
                }
            }
        }
    }

}
