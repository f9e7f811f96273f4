/*
 * Binds ButtonsTitleBinding to a fragment's root view; requireView throws if the fragment has no
 * view yet.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import androidx.fragment.app.Fragment
import app.databinding.ButtonsTitleBinding

class DropboxDialogViewBinder : (Fragment) -> j5.a {
    override fun invoke(fragment: Fragment): j5.a {
        return  ButtonsTitleBinding.bind(fragment.requireView())
    }
}
