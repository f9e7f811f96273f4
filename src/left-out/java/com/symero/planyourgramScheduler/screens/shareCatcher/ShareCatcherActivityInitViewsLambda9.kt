/*
 * Opens a viewer for the tapped image. It builds f_2 from the single path and a
 * ShareCatcherImageLoader, calls E, sets d.enabled and d.originView to the tapped ImageView, then
 * calls C(true).
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import android.widget.ImageView
import com.instabug.library.settings.f_2

/**
 * Functional object for lambda expression in [ShareCatcherActivity.initViews]
 */
internal class ShareCatcherActivityInitViewsLambda9(private val activity: ShareCatcherActivity) : Function2<ImageView, String, Unit> {
    override fun invoke(view: ImageView, path: String) {
        val viewer = f_2(activity, arrayOf(path), ShareCatcherImageLoader(activity))
        viewer.E()
        viewer.d.enabled = true
        viewer.d.originView = view
        viewer.C(true)
    }
}
