/*
 * Binds the Dropbox folder layout to the root view found for a given activity and returns that
 * binding typed as j5.a.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import androidx.activity.ComponentActivity

import com.symero.planyourgramScheduler.core.android.properties.binding.internal.BindingInternals
import app.databinding.DropboxFolderBinding

internal class ActivityBindingFactory : (ComponentActivity) -> j5.a {

    override fun invoke(activity: ComponentActivity): j5.a {
        return DropboxFolderBinding.bind(BindingInternals.findRootView(activity))
    }
}
