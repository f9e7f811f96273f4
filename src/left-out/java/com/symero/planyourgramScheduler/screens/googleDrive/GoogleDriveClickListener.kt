/*
 * Handles taps on the Drive screen controls, choosing what to do from the action code given at
 * construction. Action 0 signs out of Google, drops the drive session, empties the adapter and the
 * search box, hides the email and turns the logout label into a login label. It then asks to
 * connect an account again. Every other code clears the search and hides the keyboard.
 */
package com.symero.planyourgramScheduler.screens.googleDrive

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.symero.planyourgramScheduler.R
import app.databinding.DropboxFolderBinding

class GoogleDriveClickListener(
    private val activity: GoogleDriveFilesActivity,
    private val binding: DropboxFolderBinding,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (action) {
                // sign out and reset the screen to the logged-out state
                0 -> {
                    activity.googleSignInClient.signOut()
                    activity.driveSession = null
                    adapter?.clearItems(null)
                    with(binding.searchEdit) {
                        setText("")
                        clearFocus()
                    }
                    binding.textEmail.visibility = View.GONE
                    binding.textDropboxLogout.text = getString(R.string.dropbox_file_activity_login)
                    // Runs after the reset, so reconnecting starts from the logged-out screen.
                    activity.connectGoogleAccount()
                }
                else -> {
                    resetSearch()
                    with(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                        hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
                    }
                }
            }
        }
    }
}
