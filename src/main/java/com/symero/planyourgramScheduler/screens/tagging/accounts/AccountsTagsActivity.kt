/*
 * Hosts the account and collaborator tagging flow in a single fragment container. On first
 * creation it adds a preview fragment fed with the media URL and video flag from the launching
 * intent, and seeds a fresh AccountTagViewModel with initial and editable copies of the tag lists
 * plus their limits. It then listens to view-model events: a save returns the tags as the activity
 * result and finishes, a search request stacks a search fragment on the back stack, and a limit
 * event shows a one-button warning dialog.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.tagging.accounts.preview.AccountsTagsPreviewFragment
import com.symero.planyourgramScheduler.screens.tagging.accounts.search.AccountsTagsSearchFragment
import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem
import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import base.BaseActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class AccountsTagsActivity: BaseActivity() {

    companion object {
        const val requestCode = 0
    }

    /**
     * The viewModels delegate is lazy, so viewModelFactory is read only on first access of
     * viewModel, which comes after injection in onCreate.
     */
    private val viewModel: AccountTagViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before the first viewModel access below, because the lazy delegate
        // reads the injected factory at that moment.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        val fm: FragmentManager = supportFragmentManager
        // savedInstanceState is null only on first creation; after recreation the fragment manager
        // restores the preview fragment itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
        val fragmentPreviewAccountsTags = fm.beginTransaction()
        fragmentPreviewAccountsTags.add(
            R.id.fragment_container_view,
            AccountsTagsPreviewFragment().apply {
                // Missing extras fall back to an empty URL and false, and are repacked under the
                // same keys as the fragment's arguments.
                val mediaUrl = intent.extras?.getString("media_url") ?: ""
                val isVideo = intent.extras?.getBoolean("is_video") ?: false
                arguments = bundleOf(
                    "media_url" to mediaUrl,
                    "is_video" to isVideo
                )
            },
            null
        )
        fragmentPreviewAccountsTags.commit()
        }
        // Runs on every onCreate, so a recreation logs another screen view.
        MixpanelHelper.trackScreenViewed(this, "edit", "tag-accounts")

        // Tags and their temp copies read the same extras, so both start equal; missing lists
        // become empty and missing limits become 0. Only a new view model is seeded, so a
        // retained one keeps the user's edits when the activity is recreated.
        if (viewModel.state == AccountTagState(emptyList(), emptyList(), emptyList(), emptyList(), 0, 0)) {
        viewModel.state = viewModel.state.copy(
            initAccountTags = intent.getParcelableArrayListExtra<AccountTagItem>("account_tags")
                ?: emptyList(),
            initCollaboratorTags = intent.getParcelableArrayListExtra<CollaboratorTagItem>("collaborator_tags")
                ?: emptyList(),
            accountTags = intent.getParcelableArrayListExtra<AccountTagItem>("account_tags")
                ?: emptyList(),
            collaboratorTags = intent.getParcelableArrayListExtra<CollaboratorTagItem>("collaborator_tags")
                ?: emptyList(),
            accountLimit = intent.getIntExtra("account_limit", 0),
            collaboratorLimit = intent.getIntExtra("collaborator_limit", 0)
        )
        }
        // Called after the seeding step on every creation, so it works from either the freshly
        // seeded lists or the retained ones.
        viewModel.updateCombinedTags()

        // Handles three event kinds from the view model's event stream; anything else is ignored
        // by the when.
        observeInOwner(viewModel.events) { event ->
            when (event) {
                is SaveAccountTags -> {
                    // The media_id from the launching intent, or 0 when absent, is echoed back
                    // alongside the edited account and collaborator tags.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtras(
                            bundleOf(
                                "media_id" to (intent?.extras?.getInt("media_id") ?: 0),
                                "account_tags" to event.accountTags,
                                "collaborator_tags" to event.collaboratorTags
                            )
                        )
                    )
                    // Finishing right after setResult delivers the result to the launching screen.
                    finish()
                }
                is ShowSearchAccountTagEvent -> {
                    // The search fragment is added over the preview rather than replacing it, and
                    // pushed on the back stack so Back pops it and shows the preview again.
                    val fm: FragmentManager = supportFragmentManager
                    val fragmentAccountSearch = fm.beginTransaction()
                    fragmentAccountSearch.add(
                        R.id.fragment_container_view,
                        AccountsTagsSearchFragment().apply {
                            // acc_id defaults to 0 when absent; the tag item carried by the event
                            // is handed to the search fragment.
                            arguments = bundleOf(
                                "acc_id" to (intent?.extras?.getInt("acc_id") ?: 0),
                                "media_tag" to event.tagItem
                            )
                        },
                        null
                    )
                    fragmentAccountSearch.addToBackStack("fragment_accounts_tags_search")
                    fragmentAccountSearch.commit()
                }
                is ShowLimitDialog -> {
                    // Shown with an empty tag; the subtitle comes from the event's string
                    // resource, so each limit case can supply its own message.
                    RegularBottomOneButtonDialog.newInstance(
                        title = getString(R.string.accounts_tags_preview_dialog_limit_reached_title),
                        icon = R.drawable.ic_dialog_bottom_warning_red,
                        subtitle = getString(event.messageRes),
                        grayButtonText = R.string.accounts_tags_preview_dialog_limit_reached_call_to_action
                    ).show(supportFragmentManager, "")
                }
            }
        }
    }
}
