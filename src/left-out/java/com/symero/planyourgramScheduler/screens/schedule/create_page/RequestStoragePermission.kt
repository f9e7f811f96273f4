/*
 * Asks for write access to external storage through i_2.a, passing the activity, a one-element
 * permission array and a fixed request code.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.Manifest
import r1.i_2

class RequestStoragePermission(
    private val activity: CreatePageActivity
): () -> Unit
{
    override fun invoke()
    {
        i_2.a(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 3456)
    }
}
