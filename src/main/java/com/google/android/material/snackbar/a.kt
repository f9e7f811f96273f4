package com.google.android.material.snackbar

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.login.fragments.recovery.RecoveryFragment
import com.symero.planyourgramScheduler.screens.login.fragments.setNewPass.SetNewPassFragment
import com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment
import com.symero.planyourgramScheduler.utils.AppUtils
import app.databinding.FragmentSetNewPassBinding
import app.databinding.ListBinding
import com.symero.planyourgramScheduler.databinding.FragmentLoginRecoveryBinding
import app.survey.model.ItemGroup
import com.symero.planyourgramScheduler.R
import app.grid.PhotoContainerDelegate
import app.grid.PhotoContainerItemModel
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.AICaptionAssistantDialog
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.AssistantData
import app.aiassistant.AIAssistantItem
import app.assistant.adapter.AssistantItemViewHolder
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersFragment
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoriesDialog
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoryItem
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoryViewHolder
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.screens.calendar.CalendarPhotoAdapter
import com.symero.planyourgramScheduler.screens.models.Photo
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog
import app.divider.BrandIndustryViewHolder
import industryitems.BrandIndustryItem
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog
import app.ui.connect.ConnectViewHolder
import items.ConnectAccount
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.SettingsDialog
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.copy
import decoration.SettingsItemViewHolder
import app.industry.IndustryItem
import app.industry.SelectableItem
import app.industry.Tone
import app.industry.ToneItem
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasImageGeneratedDialog
import app.audience.AudienceViewHolder
import ai.idea.AIIdeaItem
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixDialog
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixItem
import rensalix.RensaLixViewHolder
import toast.ToastUtils
import com.symero.planyourgramScheduler.screens.googleDrive.DriveFileItem
import com.symero.planyourgramScheduler.screens.googleDrive.DriveFilesClickCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.InstagramAccount
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookPageItem
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter.WorkspaceViewHolder
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.AddNewMemberItemModel
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.MemberItemModel
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamItemModel
import app.team.AddMemberDelegate
import app.team.MemberItemDelegate
import app.brand.model.BrandItemModel
import teamsettings.BrandViewHolder
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectSocialAccountsDialog
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.EmptyAccount
import adapters.AccountViewHolder
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.adapter.AdjustItem
import adjust.AdjustViewHolder
import app.capture.ScreenRecordingFabController
import com.instabug.library.util.TimeUtils
import recording.CacheFileHolder
import recording.UriHolder
import recordingevents.RecordingEvents
import recordingsession.RecordingSession
import androidx.camera.camera2.internal.r1_2
import capture.CaptureFactory
import com.instabug.library.session.b_2
import screenshot.ExtraScreenshotButton
import viewtracking.ViewTracker
/* held back with the branches that use them

import chat.ui.ChatConversationPresenter
import chat.ui.MessageListAdapter
import app.chat2.ChatButtonAction
import com.instabug.library.util.h_2
import com.symero.planyourgramScheduler.ExceptionLogger
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardPlanPlusFragment
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep
import com.symero.planyourgramScheduler.screens.imagePicker.CustomUIActivity
import app.databinding.DashboardPlanPlusBinding
import app.databinding.FragmentContinueWithFreeStep1Binding
import app.databinding.FragmentSignUpBinding
import socialstarter.CaptionItem
import captionlist.CaptionViewHolder
import businessaccount.BusinessAccountViewHolder
import facebookpage.FacebookPageViewHolder
import androidx.core.content.ContextCompat
import permission.PermissionRequests
*/

/**
 * Single click listener that runs one of many handlers picked by kind. The casts of host and
 * payload in each branch assume the pair passed for that kind, so a mismatched pair throws
 * ClassCastException on the first click, not at construction. Any kind not matched below falls
 * through to the PhotoContainerDelegate branch.
 */
class a(
    @JvmField val kind: Int,
    @JvmField val host: Any,
    @JvmField val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Snackbar.setAction's click: the action's listener runs, then the bar is dismissed as an action.
                (payload as View.OnClickListener).onClick(v)
                (host as Snackbar).dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }
            22 -> {
                val holder = host as BrandIndustryViewHolder
                val item = payload as BrandIndustryItem
                val dialog = holder.callback as BrandIndustriesDialog
                val category = item.category
                val dataModel = com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel.Data(
                    item.id,
                    item.name,
                    com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel.Data.Category(
                        category?.id,
                        category?.name,
                        category?.slug
                    )
                )
                dialog.onSelectIndustry.invoke(dataModel)
                dialog.dismiss()
            }
            5 -> {
                val item = host as RensaLixItem
                val holder = payload as RensaLixViewHolder
                val callback = holder.callback
                // Brand access is removed only when the item has accounts. Otherwise a warning
                // toast is shown and nothing changes.
                if (item.hasAccounts) {
                    val brandId = item.id
                    (callback as RensaLixDialog).viewModel.removeRensaLix(brandId)
                } else {
                    val ctx = (callback as RensaLixDialog).requireContext()
                    ToastUtils.show(ctx, ctx.getString(R.string.settings_add_brand_no_member_warning))
                }
            }
            1 -> {
                // Stops an active screen recording and reports its duration and file.
                val host = host as ScreenRecordingFabController
                val activity = payload as Activity
                // A second tap after recording has stopped does nothing, so the duration and file
                // are never reported twice.
                if (!host.recording) return
                // held back until util.h_2.R is in its stand-in (its one call, here, tells nothing of what it does)
                // h_2.R(activity)
                val listener = host.listener
                if (listener != null) {
                    // Duration is measured from host.startTime, so a start at 10 000 ms and a tap
                    // at 25 500 ms give 15 500 ms before conversion to seconds.
                    val duration = java.lang.System.currentTimeMillis() - host.startTime
                    val seconds = TimeUtils.millisToSeconds(duration)
                    val session = listener as RecordingSession
                    // The event is posted only while the session is active. The Uri is null when
                    // there is no cache holder or file, and receivers must accept that.
                    if (session.isActive) {
                        val eventBus = RecordingEvents.bus()
                        eventBus.post(
                            UriHolder(
                                seconds,
                                (session.cacheHolder as CacheFileHolder?)?.file?.let { f ->
                                    Uri.fromFile(f)
                                }
                            )
                        )
                        // The session is finished only after the event has been posted, so
                        // subscribers see the result before it ends.
                        session.finish()
                    }
                }
                // The recording flag is cleared even with no listener, which keeps later taps from
                // reaching the block above. Removing the pending hide callback keeps it from
                // firing after the stop.
                host.recording = false
                host.handler.removeCallbacks(host.hideRunnable)
            }
            3 -> {
                val btn = host as ExtraScreenshotButton
                val activity = payload as Activity
                // The button is removed before the capture is submitted, so it cannot be tapped
                // again while the capture runs.
                btn.removeButton()
                val listener = btn.listener
                val tracker = ViewTracker.instance
                val callback = b_2(16, btn, listener)
                tracker.submit(CaptureFactory.create(r1_2(1, activity, callback)))
            }
            /* held back until the bug-report SDK's chat list and the caption list's
               holder (captionlist.CaptionViewHolder, in no file) are in the build
            2 -> {
                val adapter = host as MessageListAdapter
                val action = payload as ChatButtonAction
                val defaultPosition = MessageListAdapter.DEFAULT_POSITION
                val url = action.url
                val presenter = adapter.actions as ChatConversationPresenter
                // Any failure to start the viewer, such as no app handling the Uri or a malformed
                // url, is logged under the "IBG-BR" tag rather than thrown from the click.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    presenter.startActivity(intent)
                } catch (e: Exception) {
                    ExceptionLogger.log(
                        e,
                        StringBuilder("Unable to view this url ").append(url).append("\nError message: "),
                        "IBG-BR"
                    )
                }
            }
            4 -> {
                val holder = host as CaptionViewHolder
                val item = payload as ItemGroup
                val listener = holder.actionListener
                if (listener != null) {
                    listener.onAction(item)
                }
            }
            */
            6 -> {
                val item = host as BrandItemModel
                val holder = payload as BrandViewHolder
                val canEdit = item.canEdit
                val callback = holder.callback
                // Users who cannot edit get the owner limitation dialog in place of the role
                // editor. The final false is passed through unchanged.
                if (canEdit) {
                    val frag = callback as SettingsTeamDetailsDialogFragment
                    frag.onEditRole(item.brandId, item.role, false)
                } else {
                    (callback as SettingsTeamDetailsDialogFragment).showOwnerLimitationDialog()
                }
            }
            7 -> {
                val holder = host as WorkspaceViewHolder
                val item = payload as TeamItemModel
                val listener = holder.callback as SettingsTeamFragment
                listener.viewModel.toggleWorkspace(item.teamId)
            }
            8 -> {
                val viewHolder = host as AddMemberDelegate
                val item = payload as AddNewMemberItemModel
                val listener = viewHolder.callback as SettingsTeamFragment
                listener.viewModel.checkHasLimitType(item.businessId)
            }
            9 -> {
                val holder = host as MemberItemDelegate
                val item = payload as MemberItemModel
                val frag = holder.callback as SettingsTeamFragment
                frag.onMember(item.memberId, item.workspaceId)
            }
            10 -> {
                // Marks the clicked option as the only selected one and enables continuing.
                val holder = host as AssistantItemViewHolder
                val item = payload as AIAssistantItem
                val dialog = holder.callback as AICaptionAssistantDialog
                val selectedType = item.type
                val vm = dialog.viewModel
                val currentData = vm.data
                // Every item is copied with its flag recomputed, so at most the items sharing the
                // clicked type stay selected and any earlier selection is cleared.
                val updatedItems = currentData.items.map { existing ->
                    AIAssistantItem(existing.titleRes, existing.subtitleRes, existing.iconRes, existing.type, existing.type == selectedType)
                }
                // vm.data is replaced before the new list is published, so observers that read
                // vm.data see the same selection.
                vm.data = AssistantData(selectedType, updatedItems)
                vm.mutableState.postValue(vm.data.items)
                val buttonContinue = dialog.binding.buttonContinue
                // Continue becomes usable only after a pick. Full alpha matches the enabled state.
                buttonContinue.isEnabled = true
                buttonContinue.alpha = 1.0f
            }
            11 -> {
                val holder = host as SettingsItemViewHolder
                val item = payload as SelectableItem
                val dialog = holder.callback as SettingsDialog
                val vm = dialog.viewModel
                // Items that are neither IndustryItem nor ToneItem change nothing, but the dialog
                // still closes.
                if (item is IndustryItem) {
                    vm.selectIndustry(item)
                } else if (item is ToneItem) {
                    // Choosing a tone clears the missing-tone error before the new tone is
                    // published and stored.
                    vm.mutableNoToneError.postValue(false)
                    vm.mutableTones.postValue(item.name)
                    vm.state = vm.state.copy(
                        selectedTone = Tone(item.id, item.name),
                        tones = vm.moveSelectedToTop(vm.state.tones, false)
                    )
                }
                // Dismissal comes after the view model is updated, so the selection is saved
                // before the dialog goes away.
                dialog.dismiss()
            }
            13 -> {
                val holder = host as AudienceViewHolder
                val item = payload as AIIdeaItem
                val dialog = holder.callback as AIPostIdeasImageGeneratedDialog
                val completionId = item.postIdeaCompletionId
                dialog.viewModel.selectPostIdeaCompletion(completionId)
                // Both actions become available only once a completion has been selected.
                with(dialog) {
                    binding.buttonGenerate.setViewEnabledState(true)
                    binding.buttonAddToCaption.setViewEnabledState(true)
                }
            }
            12 -> {
                val holder = host as AdjustViewHolder
                val item = payload as AdjustItem
                holder.callback.onCategorySelected(item.name)
            }
            14 -> {
                val holder = host as com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption.CaptionViewHolder
                val item = payload as model.CaptionItem
                val fragment = holder.callback as SocialStartersFragment
                val captionText = item.content
                AppUtils.copyToClipboard(fragment.requireContext(), captionText)
                showSnackbar(
                    R.string.caption_has_been_copied_to_clipboard,
                    fragment.binding.root
                )
            }
            15 -> {
                val holder = host as CategoryViewHolder
                val item = payload as CategoryItem
                val dialog = holder.callback as CategoriesDialog
                dialog.viewModel.selectCategory(item.name)
                dialog.dismiss()
            }
            16 -> {
                val holder = host as CalendarPhotoAdapter
                val photo = payload as Photo
                holder.onPhotoClick?.invoke(photo)
            }
            20 -> {
                val holder = host as ConnectViewHolder
                val item = payload as ConnectAccount
                val dialog = holder.callback as ConnectLinkedinAccountDialog
                val accountId = item.id
                dialog.viewModel.attachLinkedinPage(
                    dialog.brandId.toInt(),
                    accountId,
                    dialog.from
                )
            }
            19 -> {
                val holder = host as ui.facebookpage.ConnectPageViewHolder
                val item = payload as FacebookPageItem
                (holder.callback as FacebookAccountsDialog).attachFbAccount(item.facebookId)
            }
            18 -> {
                val holder = host as connect.account.ConnectAccountViewHolder
                val item = payload as InstagramAccount
                val dialog = holder.callback as BusinessAccountsDialog
                dialog.connectAccount(item.facebookId, item.instagramId)
            }
            /* held back: the plan page in the build is another version (FragmentDashboardPlanPlusBinding, its purchase on its own
               click); DashboardPlanPlusBinding is in no file and nothing builds kind 17
            17 -> {
                val fragment = host as DashboardPlanPlusFragment
                val binding = payload as DashboardPlanPlusBinding
                val selectedPlan = fragment.selectedPlanView
                // Selection is matched by view identity against the two plan views. With neither
                // selected, a toast is shown and the click returns without buying.
                val productId = when {
                    selectedPlan == binding.monthlyPlan -> "com.planyourgramscheduler.power.p1m.v2"
                    selectedPlan == binding.yearlyPlan -> "com.planyourgramscheduler.power.p1y.v2"
                    else -> {
                        val ctx = fragment.requireContext()
                        ToastUtils.show(R.string.dashboard_subscription_not_selected, ctx)
                        return
                    }
                }
                fragment.buyProduct(productId)
            }
            */
            21 -> {
                val holder = host as AccountViewHolder
                val item = payload as EmptyAccount
                val platform = item.platform
                val dialog = holder.callback as ConnectSocialAccountsDialog
                dialog.connectPlatform(platform)
            }
            /* held back: the end-of-trial dialog in the build keeps its plan views and purchase private and taps through its own
               listener; nothing builds kind 23
            23 -> {
                val dialog = host as DialogEndFreeTrialFirstStep
                val productView = payload as FragmentContinueWithFreeStep1Binding
                val selectedPlan = dialog.selectedPlanView
                // Same plan-to-product mapping as kind 17, so the two purchase paths stay in step.
                val productId = when {
                    selectedPlan == productView.monthlyPlan -> "com.planyourgramscheduler.power.p1m.v2"
                    selectedPlan == productView.yearlyPlan -> "com.planyourgramscheduler.power.p1y.v2"
                    else -> {
                        val ctx = dialog.requireContext()
                        ToastUtils.show(R.string.dashboard_subscription_not_selected, ctx)
                        return
                    }
                }
                dialog.purchaseProduct(productId)
            }
            */
            24 -> {
                // Opens a folder, or downloads a file once storage permission is available.
                val item = host as DriveFileItem
                val callback = payload as DriveFilesClickCallback
                // Folders are recognised only by this exact Drive folder mime type. Anything else
                // is handled as a downloadable file.
                val isFolder = item.mimeType == "application/vnd.google-apps.folder"
                val fragment = callback.activity
                if (isFolder) {
                    val folderId = item.fileId
                    // A folder with a null id is neither pushed nor opened, so the folder stack
                    // never holds null.
                    if (folderId != null) {
                        // The id is pushed before opening, so back navigation can return to the
                        // parent.
                        fragment.folderStack.add(folderId)
                        fragment.openFolder(folderId)
                    }
                } else {
                    // The file is stored before any permission prompt, so the download can
                    // continue after the user grants permission.
                    fragment.pendingDownloadFile = item
                    // A check result other than -1 means granted. From API 29 the download runs
                    // whatever the result.
                    if (ContextCompat.checkSelfPermission(
                            fragment,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ) != -1 || Build.VERSION.SDK_INT >= 29
                    ) {
                        fragment.downloadFile()
                    } else {
                        // When a rationale should be shown (the permission was denied before), an
                        // explanatory dialog comes before the system prompt; its positive button
                        // requests the permission.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            AlertDialog.Builder(fragment)
                                .setMessage(fragment.getString(R.string.dropbox_file_activity_request_permission_1))
                                .setPositiveButton(R.string.ok) { _, _ ->
                                    ActivityCompat.requestPermissions(fragment, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 3456)
                                }
                                .setNegativeButton(
                                    R.string.dropbox_file_activity_cancel,
                                    null as DialogInterface.OnClickListener?
                                ).create().show()
                        } else {
                            // Request code 3456 lets the permission result be matched back to this
                            // pending download.
                            ActivityCompat.requestPermissions(
                                fragment,
                                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                3456
                            )
                        }
                    }
                }
            }
            /* held back: the image picker in the build toggles the sound through its own binding's imageViewVolume; nothing builds kind 25
            25 -> {
                // Toggles the video sound and updates the volume icon.
                val activity = host as CustomUIActivity
                val holder = payload as ListBinding
                val vh = activity.videoHolder
                // With no video holder the icon falls back to the muted state.
                var isMuted = true
                if (vh != null) {
                    val exoplayer = vh.player
                    // Any volume below 1.0, not just zero, counts as muted here and is raised to
                    // full volume. Only full volume is dropped to zero.
                    if (exoplayer.volume < 1.0f) {
                        exoplayer.volume = 1.0f
                    } else {
                        exoplayer.volume = 0.0f
                    }
                    // The icon follows the player's volume as read back after the change, not a
                    // separate flag.
                    isMuted = exoplayer.volume == 0.0f
                }
                val ivAudio = holder.leadingIcon
                if (isMuted) {
                    ivAudio.setImageResource(R.drawable.ic_volume_off)
                } else {
                    ivAudio.setImageResource(R.drawable.ic_volume_up)
                }
            }
            */
            26 -> {
                val fragment = host as RecoveryFragment
                val binding = payload as FragmentLoginRecoveryBinding
                val baseActivity = fragment.activity as BaseActivity
                baseActivity.hideKeyboard()
                val email = binding.editTextEmail.text
                // Loading is set before the request. If the view model is null, both calls are
                // skipped and no request is sent.
                fragment.viewModel?.setLoading(true)
                fragment.viewModel?.sendRecoverLink(email.toString())
            }
            27 -> {
                val binding = host as FragmentSetNewPassBinding
                val fragment = payload as SetNewPassFragment
                val error = binding.errorText
                // Mismatch is checked before length, so unequal passwords always show the mismatch
                // message even when both are short.
                if (binding.passwordInput.text.toString() != binding.editTextConfirmPassword.text.toString()) {
                    error.text = fragment.getString(R.string.login_new_password_and_confirmed)
                    error.visibility = android.view.View.VISIBLE
                } else if (binding.passwordInput.text.toString().length < 8) {
                    error.text = fragment.getString(R.string.login_new_password_too_short)
                    error.visibility = android.view.View.VISIBLE
                } else {
                    error.visibility = android.view.View.GONE
                    val baseActivity = fragment.activity as BaseActivity
                    baseActivity.hideKeyboard()
                    fragment.viewModel?.setLoading(true)
                    val password = binding.passwordInput.text.toString()
                    // A missing hash or email argument is sent as an empty string, not null.
                    val hash = fragment.arguments?.getString("hash") ?: ""
                    val email = fragment.arguments?.getString("email") ?: ""
                    fragment.viewModel?.changeUserPassword(password, hash, email)
                }
            }
            /* held back: the sign-up form in the build (FragmentLoginSignUpBinding) has other views and signs up on its own click;
               FragmentSignUpBinding is in no file
            28 -> {
                val fragment = host as SignUpFragment
                val binding = payload as FragmentSignUpBinding
                val baseActivity = fragment.activity as BaseActivity
                baseActivity.hideKeyboard()
                // Sign-up sends the raw field text with no local validation.
                fragment.viewModel?.setLoading(true)
                fragment.viewModel?.signUp(
                    binding.emailInput.text.toString(),
                    binding.passwordInput.text.toString(),
                    binding.nameInput.text.toString()
                )
            }
            */
            else -> {
                val holder = host as PhotoContainerDelegate
                val payloadItem = payload as PhotoContainerItemModel
                // The fallback branch, so any unmatched kind must be built with this host and
                // payload pair.
                holder.onItemClick.invoke(payloadItem)
            }
        }
    }
}
