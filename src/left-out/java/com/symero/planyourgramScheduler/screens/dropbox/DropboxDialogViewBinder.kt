package com.symero.planyourgramScheduler.screens.dropbox

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonsTitleBinding

class DropboxDialogViewBinder : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // Binds to the already inflated view; requireView throws if called before onCreateView or
        // after the view is destroyed.
        return  ButtonsTitleBinding.bind(fragment.requireView())
    }
}
