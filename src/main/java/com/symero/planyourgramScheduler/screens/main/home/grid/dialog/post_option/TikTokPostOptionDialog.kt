/*
 * Shows a choice dialog for one TikTok post and reports the chosen action to a host. onAttach
 * picks the host, onCreate reads the post id and pin state from the fragment arguments, and
 * onViewCreated wires each button to call the host with that id and then dismiss. The pin state
 * decides which of the pin and unpin buttons is shown.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogPostOptionsSelectTiktokBinding
import com.symero.planyourgramScheduler.screens.main.home.PinAction

class TikTokPostOptionDialog : DialogFragment(R.layout.dialog_post_options_select_tiktok) {

    companion object

    private val binding: DialogPostOptionsSelectTiktokBinding by viewBinding(DialogPostOptionsSelectTiktokBinding::bind)

    /**
     * Nulled in onDetach so the dialog stops holding the host; the safe calls below then make late
     * clicks only dismiss.
     */
    private var listener: PostOptionActions? = null

    private lateinit var postId: String
    private lateinit var pinAction: PinAction

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context as listener.
        listener = (parentFragment ?: context) as? PostOptionActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required: a missing bundle or key throws here, so callers must set
        // post_id and pin_action before showing.
        this.postId = requireArguments().getString("post_id")!!
        this.pinAction = requireArguments().getParcelable<PinAction>("pin_action")!!
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            buttonPreview.debouncedClicks(lifecycle) {
                listener?.onPostPreview(postId)
                dismiss()
            }

            buttonPin.debouncedClicks(lifecycle) {
                listener?.onPostPin(postId)
                dismiss()
            }

            buttonUnpin.debouncedClicks(lifecycle) {
                listener?.onPostUnpin(postId)
                dismiss()
            }

            buttonCancel.debouncedClicks(lifecycle) {
                dismiss()
            }

            // At most one pin button shows: PIN shows Pin only, UNPIN shows Unpin only.
            buttonPin.isVisible = pinAction == PinAction.PIN
            buttonUnpin.isVisible = pinAction == PinAction.UNPIN
        }
    }
}
