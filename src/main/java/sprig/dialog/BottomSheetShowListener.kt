/*
 * When the wrapped dialog is shown, its sheet container is forced into the expanded state, so the
 * content appears fully open without a drag. The dialog is fixed at construction, and
 * SheetDismissAction is a function object that dismisses that same dialog.
 */
package sprig.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.symero.planyourgramScheduler.R

class BottomSheetShowListener(@JvmField val bottomSheetDialog: BottomSheetDialog) :
    DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        val bottomSheetDialog = bottomSheetDialog
        val frameLayout: FrameLayout? =
            bottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        frameLayout?.let {
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(it)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private class SheetDismissAction(private val dialog: BottomSheetDialog) : () -> Unit {
        override fun invoke() {
            dialog.dismiss()
        }
    }
}
