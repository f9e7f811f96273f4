/*
 * Shows the block held in blockBody as a dialog. onCreateView inflates the layout, then
 * onViewCreated gets a binding for it and fills it: the title and description go into two text
 * views, and the third view gets a click handler. blockBody is fixed at construction.
 */
package app.dialog.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.ThreeTextBinding
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.user.BlockBody
import com.symero.planyourgramScheduler.screens.main.dialogs.BlockDialogBinder
import ui.results.DialogClickDispatcher

/**
 * The server's block of this app version (MainActivityObserveLambda20): its title and text, and its link, which
 * opens the page it names (DialogClickDispatcher 18).
 */
class BlockDialog(@JvmField val blockBody: BlockBody) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_block, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after the layout is inflated, so the binder can find views in it; the result is
        // cast to ThreeTextBinding, and any other type fails with ClassCastException.
        val binding = BlockDialogBinder()(this) as ThreeTextBinding
        binding.titleText.text = blockBody.title
        binding.subtitleText.text = blockBody.description
        // Only the click handler is set on the third text here; the dispatcher gets this dialog
        // and the kind 18.
        binding.valueText.setOnClickListener(DialogClickDispatcher(this, 18))
    }
}
