/*
 * On click, shows a new TopSheetDialog on the fragment's parent fragment manager with an empty
 * tag.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog

internal class ShowTopSheetAction(private val resultFragment: ResultFragment) {
    operator fun invoke(it: View) {
        TopSheetDialog().show(resultFragment.parentFragmentManager, "")
    }
}
