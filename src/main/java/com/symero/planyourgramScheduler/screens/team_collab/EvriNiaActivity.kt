/*
 * Shows one chat thread for a post, story or reel container, where the user can send, edit and
 * delete messages, delete the thread and toggle approval. onCreate wires the list, input field and
 * buttons. It then subscribes to the view model's live data and flows, and only after that calls
 * setContainer with the intent's id and type. Outgoing text goes to the view model together with
 * the field's tagged users. List updates are diffed per message class. A minute-tick receiver is
 * registered only between onResume and onPause, and the web socket view model observes this
 * lifecycle until onDestroy.
 */
package com.symero.planyourgramScheduler.screens.team_collab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import adapterutils.updateListWithDiff
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.data.model.ContainerType
import app.databinding.ActivityEvriNiaBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus
import com.symero.planyourgramScheduler.screens.team_collab.adapter.EvriNiaLayoutManager
import com.symero.planyourgramScheduler.screens.team_collab.dialog.EvriNiaOptionsDialog
import com.symero.planyourgramScheduler.services.webSocket.WebSocketViewModel
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import te.DebugLog
import viewutils.applyNavigationBarPadding
import viewutils.applySystemBarPadding
import javax.inject.Inject
import messages.MessageApprove
import messages.MessageRegular
import org.json.JSONObject
import androidx.activity.enableEdgeToEdge
import app.evrinia.ApprovalMessageDelegate
import app.evrinia.ApprovalMessageDiffCallback
import app.evrinia.MessageItemDecoration
import app.evrinia.RegularMessageDelegate
import app.evrinia.RegularMessageDiffCallback

class EvriNiaActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val webSocketViewModel: WebSocketViewModel by viewModels { viewModelFactory }

    private val viewModel: EvriNiaViewModel by viewModels { viewModelFactory }
    private val binding by viewBinding(ActivityEvriNiaBinding::bind)

    //params
    private val extraContainerType: ContainerType by lazy { ContainerType.valueOf(intent.getStringExtra("containerType") ?: "POST") }

    /**
     * Diff callbacks are looked up by item class, so every message class put in the list needs an
     * entry here. NONE skips locking, and every access here comes from UI callbacks.
     */
    private val diffBuilder by lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry().apply {
            register(MessageRegular::class.java, RegularMessageDiffCallback.INSTANCE)
            register(MessageApprove::class.java, ApprovalMessageDiffCallback.INSTANCE)
        }
    }
    /**
     * Regular messages get onMore as their options handler, while approval messages are built with
     * the container type.
     */
    private val messagesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter({ lifecycleScope }).apply {
            addDelegates(
                RegularMessageDelegate(::onMore),
                ApprovalMessageDelegate(extraContainerType)
            )
        }
    }

    /**
     * Assigned in onCreate, before onResume first registers it.
     */
    private lateinit var timeTickReceiver: BroadcastReceiver

    override fun onNetworkChanged(offline: Boolean) {
        // The flag is the base's isConnected: the banner is hidden while connected.
        binding.textViewOffline.visibility = if (offline) View.GONE else View.VISIBLE
        // The offline value is passed through unchanged, whatever the banner does with it.
        webSocketViewModel.onInternetConnectivityChanged(offline)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_team_collab)

        with(binding) {
            rvMessages.apply {
                layoutManager = EvriNiaLayoutManager(this@EvriNiaActivity)
                adapter = messagesAdapter
                addItemDecoration(MessageItemDecoration())
            }
            etMessage.addTextChangedListener(etMessage.tagTextWatcher)

            ivChatMore.debouncedClicks(lifecycle) {
                // Passes canMarkAsUnread as the dialog flag, whereas onMore always passes true.
                val dialog = EvriNiaOptionsDialog.newInstance(
                    R.string.team_collab_dialog_mark_as_unread,
                    R.string.team_collab_dialog_delete_thread,
                    viewModel.canMarkAsUnread()
                )
                // The event is tracked first, then the thread data is reloaded.
                dialog.onAccentButtonCallback = {
                    trackEvent("User mark chat as unread")
                    viewModel.loadData()
                }
                // Deleting takes two steps: this opens a confirmation dialog, and only that
                // dialog's red button calls deleteThread.
                dialog.onRedButtonCallback = {
                    val warningDialog = RegularWarningBottomTwoOptionsDialog.newInstance(
                        getString(R.string.team_collab_confirmation_delete_thread),
                        getString(R.string.team_collab_confirmation_delete_thread_details),
                        R.string.schedule_delete_photo_dialog_delete,
                        R.string.cancel
                    )
                    warningDialog.onRedButtonCallback = { viewModel.deleteThread() }
                    warningDialog.show(supportFragmentManager, "")
                }
                dialog.show(supportFragmentManager, "")
            }
            ivBack.debouncedClicks(lifecycle) { finish() }
            ivSend.launchClicks(lifecycle = lifecycle) {
                val message = etMessage.htmlText
                val tags = etMessage.taggedUsers

                // Empty text is not sent, but the field and its tags are cleared in either case.
                if (message.isNotEmpty()) {
                    trackEvent("User left a comment on a post")
                    if (tags.isNotEmpty()) MixpanelHelper.setPushToken(this@EvriNiaActivity, "Tagged user in chat")
                    viewModel.updateMessages(message, tags)
                }
                etMessage.setText("")
                etMessage.clearTaggedUsers()
            }
            // Drops the update listener that onMore armed, so a later tap cannot resubmit under
            // the old message id, then restores send mode.
            ivRevertMessage.debouncedClicks(lifecycle) {
                etMessage.setText("")
                etMessage.clearTaggedUsers()
                ivUpdateMessage.setOnClickListener(null)
                setEditMode(false)
            }
            tvApproveStatus.launchClicks(lifecycle = lifecycle) {
                // Flips the current state, for example approved becomes unapproved. The event is
                // tracked after the status is set.
                if (viewModel.isContainerApproved()) {
                    viewModel.setApprovalStatus(MessageApprovalStatus.unapproved)
                    trackEvent("User unapproved post")
                } else {
                    viewModel.setApprovalStatus(MessageApprovalStatus.approved)
                    trackEvent("User approved post")
                }
            }
        }

        // Built here but not registered; registration is tied to onResume and onPause.
        timeTickReceiver = object : BroadcastReceiver() {
            // Each minute's tick posts the thread again, so its times ago move on.
            override fun onReceive(context: Context, intent: Intent) = viewModel.clearState()
        }

        with(viewModel) {
            observeInOwner(accountsFlow) { showToastText(it) }
            // Each emission pairs a scroll flag with the full list. An empty list shows the empty
            // label and hides the thread menu.
            observeInOwner(headerLiveData) { (scrollToFirst, list) ->
                val hasMessages = list.isNotEmpty()
                binding.tvEmptyList.visibility = if (hasMessages) View.GONE else View.VISIBLE
                binding.ivChatMore.visibility = if (hasMessages) View.VISIBLE else View.GONE

                // The scroll is handed over as the diff update's callback rather than run straight
                // away.
                updateListWithDiff(messagesAdapter, list, diffBuilder) {
                    scrollIfNeeded(scrollToFirst)
                }
            }
            observeInOwner(avatarsLiveData) { (color, text) ->
                with(binding) {
                    tvAvatar.text = text
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    tvAvatar.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                }
            }
            observeInOwner(approvalLiveData, ::updateApprovalStatus)
            // The emitted value is ignored. The snackbar title is picked by container type, so a
            // REEL container shows the reel title. The when covers all three constants.
            observeInOwner(uiStateLiveData) {
                with(binding) {
                    val resourceId = when (extraContainerType) {
                        ContainerType.POST -> R.string.team_collab_dialog_celebration_title_post
                        ContainerType.STORY -> R.string.team_collab_dialog_celebration_title_story
                        ContainerType.REEL -> R.string.team_collab_dialog_celebration_title_reel
                    }
                    showSnackbar(resourceId, root)
                }
            }
            observeInOwner(progressLiveData) {
                binding.progress.root.visibility = if (it) View.VISIBLE else View.GONE
            }
            // Any emission closes the screen; its value is unused.
            observeInOwner(loadState) { finish() }
            // The tag cache is replaced on each emission, not merged.
            observeInOwner(containerMessagesFlow) {
                with(binding.etMessage) {
                    clearCachedTags()
                    cacheTaggedUsers(it)
                }
            }
        }

        onKeyboard { onKeyboard(it) }
        // The id is -1 when the intent has no containerId extra.
        viewModel.setContainer(intent.getIntExtra("containerId", -1), extraContainerType)
        // Removed again in onDestroy, before super.onDestroy.
        lifecycle.addObserver(webSocketViewModel)

        with(binding) {
            content.applySystemBarPadding()
            content.applyNavigationBarPadding()
            // Pushes the offline banner's content below the status bar.
            textViewOffline.updatePadding(top = DebugLog.getStatusBarHeight(resources))
        }
    }

    override fun onDestroy() {
        lifecycle.removeObserver(webSocketViewModel)
        super.onDestroy()
    }

    override fun onPause() {
        // Matches the registration in onResume, so ticks arrive only while the screen is resumed.
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(timeTickReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // ACTION_TIME_TICK can only be received through runtime registration. On Android 13 and
        // newer the receiver is registered with an explicit not-exported flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(this, timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK), ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        }
    }

    /**
     * Edit mode swaps the send button for the update and revert buttons and widens the field's end
     * padding to match.
     */
    private fun setEditMode(isEditMode: Boolean) {
        with(binding) {
            ivSend.visibility = if (isEditMode) View.GONE else View.VISIBLE
            ivUpdateMessage.visibility = if (isEditMode) View.VISIBLE else View.GONE
            ivRevertMessage.visibility = if (isEditMode) View.VISIBLE else View.GONE

            val currentLayoutParams = etMessage.layoutParams
            // Edit mode shows two trailing buttons instead of one, and the value passed goes from
            // 36 to 72.
            val paddingRightEnd = com.bumptech.glide.c_2.k(if (isEditMode) 72 else 36)
            etMessage.setPadding(
                etMessage.paddingLeft,
                etMessage.paddingTop,
                paddingRightEnd,
                etMessage.paddingBottom
            )
            // Setting the same params object again requests a fresh layout pass.
            etMessage.layoutParams = currentLayoutParams
        }
    }

    /**
     * Edit loads the message into the field and arms the update button with a listener that
     * captures messageId and the original text. Delete hands messageId to onAccountSelected.
     */
    private fun onMore(
        messageId: String,
        message: String
    ) {
        val dialog = EvriNiaOptionsDialog.newInstance(
            R.string.team_collab_dialog_edit_message,
            R.string.team_collab_dialog_delete_message,
            true
        )
        dialog.onAccentButtonCallback = {
            with(binding) {
                ivUpdateMessage.debouncedClicks(lifecycle) {
                    val newMessage = etMessage.htmlText
                    val tags = etMessage.taggedUsers

                    // Unchanged or emptied text submits nothing, but edit mode still ends and the
                    // listener is cleared.
                    if (message != newMessage && newMessage.isNotEmpty()) {
                        if (tags.isNotEmpty()) MixpanelHelper.setPushToken(this@EvriNiaActivity, "Tagged user in chat")
                        viewModel.createMessage(messageId, newMessage, tags)
                    }
                    etMessage.setText("")
                    etMessage.clearTaggedUsers()
                    ivUpdateMessage.setOnClickListener(null)
                    setEditMode(false)
                }

                with(etMessage) {
                    setMessageForEditing(message)
                    setEditMode(true)
                    // Moves the cursor to the end after 300 ms. A null text gives position 0.
                    postDelayed({ setSelection(text?.length ?: 0) }, 300)
                }
            }
        }
        dialog.onRedButtonCallback = { viewModel.onAccountSelected(messageId) }

        dialog.show(supportFragmentManager, "")
    }

    /**
     * Approved shows green text and a green icon on a faint green background. Otherwise the text
     * is dark gray on light blue.
     */
    private fun updateApprovalStatus(isApproved: Boolean) {
        with(binding.tvApproveStatus) {
            setText(if (isApproved) R.string.team_collab_approved else R.string.team_collab_approve)
            val colorInt = ContextCompat.getColor(
                this@EvriNiaActivity,
                if (isApproved) R.color.light_green_toggle else R.color.dark_gray
            )
            val colorStateList = ColorStateList.valueOf(colorInt)
            TextViewCompat.setCompoundDrawableTintList(this, colorStateList)
            setTextColor(colorInt)
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@EvriNiaActivity,
                    if (isApproved) R.color.light_green_toggle_alpha_16 else R.color.blue_light
                )
            )
        }
    }

    private fun scrollIfNeeded(shouldScrollToFirst: Boolean) {
        if (shouldScrollToFirst) {
            with(binding) { rvMessages.smoothScrollToPosition(0) }
        }
    }

    /**
     * A shown keyboard only counts when the message field has focus. Otherwise the hidden path
     * runs even if the keyboard is up.
     */
    private fun onKeyboard(isShown: Boolean) {
        with(binding.etMessage) {
            if (hasFocus() && isShown) {
                onKeyboardShown(text)
            } else {
                onKeyboardHidden()
            }
        }
    }

    /**
     * Sends a Mixpanel event with three properties: Platform, User and Post type. Platform comes
     * from getSelectedAccountId, mapped to a network name: "IG_BUSINESS" gives "instagram", and an
     * unlisted "SNAP" falls through to "snap". User carries the isEditor result.
     */
    private fun trackEvent(eventName: String) {
        val postType = extraContainerType.type
        val platform = viewModel.getSelectedAccountId()
        val email = viewModel.isEditor()

        val network = when (platform) {
            "FB" -> "facebook"
            "IG_PERSONAL" -> "instagram"
            "IG_BUSINESS" -> "instagram"
            "TIKTOK" -> "tiktok"
            "LINKEDIN_PERSONAL" -> "linkedin"
            "LINKEDIN_PAGES" -> "linkedin"
            "Nude" -> "nude"
            else -> platform.lowercase()
        }

        val obj = JSONObject().apply {
            put("Platform", network)
            put("User", email)
            put("Post type", postType)
        }
        val mixpanel = MixpanelHelper.getMixpanelInstance(this)
        mixpanel.track(obj, eventName)
    }

    companion object
}
