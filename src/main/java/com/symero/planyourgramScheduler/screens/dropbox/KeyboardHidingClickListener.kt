/*
 * Clears the search, then hides the soft keyboard when a view is clicked.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.DropboxFolderBinding

internal class KeyboardHidingClickListener(
    private val activity: DropboxFilesActivity,
    private val binding: DropboxFolderBinding,
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.clearSearch()
        // The keyboard is hidden through the search field's window token, so that field must be
        // attached to a window.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
    }
}
