/*
 * Shows a dialog of actions for one post and hands each chosen action to a PostOptionHost, then
 * closes itself. newInstance packs the post id, pin action and TikTok account id into the fragment
 * arguments, and onCreate reads them back before onViewCreated wires the buttons. The listener is
 * resolved in onAttach and cleared in onDetach. Each button forwards postId, plus the account id
 * for TikTok recreation, to that listener and dismisses. Argument values also decide which pin and
 * TikTok buttons are visible.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogPostOptionsSelectInstagramBinding
import com.symero.planyourgramScheduler.screens.main.home.PinAction
import kotlin.properties.Delegates

class InstagramPostOptionDialog :
    DialogFragment(
        R.layout.dialog_post_options_select_instagram,
    ) {
    private val binding by viewBindingFragment(DialogPostOptionsSelectInstagramBinding::bind)

    private lateinit var postId: String
    private lateinit var pinAction: PinAction

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it. A value of -1 means
     * there is no TikTok account.
     */
    private var tiktokAccountId: Int by Delegates.notNull()

    private var listener: PostOptionHost? = null
    /**
     * If neither the parent fragment nor the context implements PostOptionHost, the listener stays
     * null and every button only dismisses.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context as listener
        listener = (parentFragment ?: context) as? PostOptionHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws when the dialog was built without newInstance's arguments.
        postId = requireArguments().getString(ARG_POST_ID)!!
        pinAction = requireArguments().getParcelable(ARG_PIN_ACTION)!!
        tiktokAccountId = requireArguments().getInt(ARG_TIKTOK_ACCOUNT_ID)
    }

    override fun onDetach() {
        // After detach, clicks no longer reach the former host.
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler notifies the listener before dismissing, so the host receives the action
        // while this dialog is still attached.
        binding.buttonPreview.debouncedClicks(lifecycle) {
            listener?.publishItemEvent(postId)
            dismiss()
        }

        binding.buttonMissingContent.debouncedClicks(lifecycle) {
            listener?.addPlaceholderDialog(postId)
            dismiss()
        }

        binding.buttonPin.debouncedClicks(lifecycle) {
            listener?.pinSocialMedia(postId)
            dismiss()
        }

        binding.buttonUnpin.debouncedClicks(lifecycle) {
            listener?.unpinSocialMedia(postId)
            dismiss()
        }

        binding.buttonRecreateTiktok.debouncedClicks(lifecycle) {
            listener?.recreateContainerForTikTok(tiktokAccountId, postId)
            dismiss()
        }

        binding.buttonHideFromGrid.debouncedClicks(lifecycle, action = {
            listener?.hideFromGrid(postId)
            dismiss()
        })

        binding.buttonCancel.debouncedClicks(lifecycle) {
            dismiss()
        }

        // Pin shows only for PIN and Unpin only for UNPIN. Any other value hides both buttons.
        binding.buttonPin.visibility = if (pinAction == PinAction.PIN) View.VISIBLE else View.GONE
        binding.buttonUnpin.visibility =
            if (pinAction == PinAction.UNPIN) View.VISIBLE else View.GONE
        // For example, newInstance(id, PinAction.PIN) defaults the account id to -1 and hides this
        // button, while passing 42 shows it.
        binding.buttonRecreateTiktok.visibility =
            if (tiktokAccountId == -1) View.GONE else View.VISIBLE
    }

    companion object {
        private const val ARG_POST_ID: String = "post_id"
        private const val ARG_PIN_ACTION: String = "pin_action"
        private const val ARG_TIKTOK_ACCOUNT_ID: String = "arg_tiktok_account_id"

        /**
         * @param tiktokAccountId account id for recreating content. Set it to -1 to hide the recreate content button for TikTok.
         */
        fun newInstance(
            postId: String,
            pinAction: PinAction,
            tiktokAccountId: Int = -1,
        ): InstagramPostOptionDialog {
            // Fragment arguments are kept when the system recreates the fragment, so the values
            // survive where constructor parameters would not.
            return InstagramPostOptionDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_POST_ID, postId)
                    putParcelable(ARG_PIN_ACTION, pinAction)
                    putInt(ARG_TIKTOK_ACCOUNT_ID, tiktokAccountId)
                }
            }
        }
    }
}
