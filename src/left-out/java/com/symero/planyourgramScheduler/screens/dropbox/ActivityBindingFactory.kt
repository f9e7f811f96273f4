package com.symero.planyourgramScheduler.screens.dropbox

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.symero.planyourgramScheduler.core.android.properties.binding.internal.BindingInternals
import app.databinding.DropboxFolderBinding

/**
 * Binds DropboxFolderBinding to a view the activity has already inflated; it does not inflate a
 * layout itself.
 */
internal class ActivityBindingFactory : (ComponentActivity) -> ViewBinding {

    override fun invoke(activity: ComponentActivity): ViewBinding {
        return DropboxFolderBinding.bind(BindingInternals.rootView(activity))
    }
}
