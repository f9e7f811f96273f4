/*
 * Shows a workspace's team members in a list and turns the view model's events into dialogs. Once
 * the view exists, it observes three streams: team items go to the list adapter, message events
 * carry a business id that opens the add-member dialog, and limit events are matched by type to
 * pick a limit or upgrade dialog, most of them after logging the limit in Mixpanel. onMember, the
 * WorkspaceActions callback handed to the adapter, opens the member details dialog. Both member
 * dialogs report success through callbacks that show a snackbar on the list view.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.databinding.FragmentSettingsTeamBinding
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddTeamMemberDialog
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter.TeamListItemDecoration
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter.WorkspaceActions
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter.WorkspaceListAdapter
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.ExtraMembers
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.LinktreeSubscriptionLimitType
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.PlannSubscriptionLimitType
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class SettingsTeamFragment : ScreenFragment(R.layout.fragment_settings_team), WorkspaceActions {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built through the injected factory, so injection must finish before viewModel is first read
     * in onViewCreated.
     */
    val viewModel: SettingsTeamViewModel by viewModels { viewModelFactory }

    private val binding by viewBindingFragment(FragmentSettingsTeamBinding::bind)
    /**
     * Created once per fragment on first use, so it outlives view recreation and keeps its
     * submitted list; NONE skips locking because it is only reached from main-thread lifecycle
     * code.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { WorkspaceListAdapter(this, lifecycleScope) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // The emitted value is cast to List<*> before it is handed to the adapter.
            observeInFragment(viewModel.teamItems) { teamList ->
                adapter.submitList(teamList as List<*>)
            }
            observeInFragment(viewModel.messageEvents) {
                // The event value is cast to Int and used as the business id; any other type would
                // throw ClassCastException here.
                showAddTeamMemberDialog(it as Int)
            }
            // The three type checks are independent ifs, so a limit message that matches none of
            // them is silently ignored.
            observeInFragment(viewModel.limitEvents) { message ->

                if (message is PlannSubscriptionLimitType) {
                    val context = requireContext()
                    // Example: a target of plann_grow gives isGrow true and isBuild false, so the
                    // dialog gets isBuild false and "ignore_build" true; a target of plann_build
                    // gives the reverse.
                    val isGrow = message.targetSubscriptionType == SubscriptionType.plann_grow

                    val isBuild = message.targetSubscriptionType == SubscriptionType.plann_build

                    MixpanelHelper.trackLimitReached(
                        SubscriptionCategory.plann_default,
                        context = context,
                        source = "team-members",
                        featureType = LimitationFeatureType.users,
                        available = message.limitValue
                    )

                    val title = context.getString(R.string.dialog_limitations_upgradable_member_title)
                    val subtitle = context.getString(R.string.dialog_limitations_upgradable_member_subtitle)
                    val upgrade = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, subtitle, isBuild, 0)
                    // requireArguments throws if the factory call left no arguments bundle; these
                    // extra keys must be written before show.
                    upgrade.requireArguments().putBoolean("ignore_build", isGrow)
                    upgrade.requireArguments().putInt("business_id", message.businessId)
                    upgrade.show(childFragmentManager, "")
                }

                // This branch hands the limit and business id to MediaUtils and logs no analytics
                // event here.
                if (message is LinktreeSubscriptionLimitType) {
                    MediaUtils.showTeamMembersLimitDialog(
                        requireContext(),
                        message.limitValue,
                        message.businessId,
                        childFragmentManager
                    )
                }

                // Unlike the Plann branch, which always logs plann_default, this branch logs the
                // category carried by the message.
                if (message is ExtraMembers) {
                    val context = requireContext()
                    MixpanelHelper.trackLimitReached(
                        message.subscriptionCategory,
                        context = context,
                        source = "team-members",
                        featureType = LimitationFeatureType.users,
                        available = message.limitValue
                    )

                    val title = getString(R.string.dialog_settings_more_members_title)
                    val subtitle = getString(R.string.dialog_settings_more_members_subtitle)

                    val info = RegularBottomTwoOptionsDialog.newInstance(
                        icon = R.drawable.ic_dialog_bottom_info,
                        title = title,
                        subtitle = subtitle,
                        accentButtonText = R.string.dialog_settings_more_members_set_it_up,
                        grayButtonText = R.string.dialog_settings_more_members_close
                    )

                    // The accent button opens the desktop login page URL, and requireContext is
                    // resolved at click time, not when the dialog is built.
                    info.onAccentButtonCallback = {
                        AppUtils.openUrl(
                            requireContext(), getString(R.string.plann_desktop_login_page)
                        )
                    }
                    info.show(childFragmentManager, "")
                }
            }
        }

        // The binding's root view is the RecyclerView itself.
        binding.root.adapter = adapter
        val itemDecor = TeamListItemDecoration()

        // A new decoration is added to each freshly inflated view, so decorations do not pile up
        // across view recreation.
        binding.root.addItemDecoration(itemDecor)
    }

    private fun showAddTeamMemberDialog(it: Int) {
        val dialog = AddTeamMemberDialog.newInstance().apply {
            // The business id goes under "arg_business_id", the same key the details dialog
            // receives in onMember.
            arguments = bundleOf(
                "arg_business_id" to it
            )
            // Inside apply, this is the dialog, so the qualified this is needed to reach the
            // fragment's binding and strings; it is the value the dialog passes back, formatted
            // into the success message.
            onAddTeamMemberCallback = {
                showSnackbar(
                    this@SettingsTeamFragment.binding.root,
                    this@SettingsTeamFragment.getString(R.string.success_setings_added_member, it)
                )
            }
            // Shown with the child fragment manager, so the dialog belongs to this fragment.
            show(this@SettingsTeamFragment.childFragmentManager, "")
        }
    }


    /**
     * Opens the details dialog for one member; the removal callback shows a snackbar built from
     * the value the dialog returns.
     */
    override fun onMember(memberId: Int, businessId: Int) {
        val dialog = SettingsTeamDetailsDialogFragment().apply {
            arguments = bundleOf(
                "member_id" to memberId,
                "arg_business_id" to businessId
            )
            removeMemberCallback = {
                showSnackbar(
                    this@SettingsTeamFragment.binding.root,
                    this@SettingsTeamFragment.getString(R.string.success_setings_removed_member, it)
                )
            }
            show(this@SettingsTeamFragment.childFragmentManager, "")
        }
    }
}
