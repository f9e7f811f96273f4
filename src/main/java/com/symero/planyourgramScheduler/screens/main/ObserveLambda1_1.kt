/*
 * Returns an observer that opens AddEmailAndPasswordDialog on the activity's fragment manager and
 * passes the pair's two flags as the is_new_user and from_fb arguments.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.AddEmailAndPasswordDialog
import kotlin.Pair

typealias ObserveLambda1_1 = (Pair<Boolean, Boolean>) -> Unit

fun observeLambda1_1(activity: MainActivity): ObserveLambda1_1 = { (isNewUser, isFromFb) ->
    val supportFragmentManager = activity.supportFragmentManager
    AddEmailAndPasswordDialog().apply {
        // Arguments are set before show is called. The empty tag means the dialog cannot be found
        // by tag later.
        arguments = bundleOf(
            "is_new_user" to isNewUser,
            "from_fb" to isFromFb
        )
    }
        .show(
            supportFragmentManager, ""
        )
}
