package com.symero.planyourgramScheduler.core.android.properties.binding.internal

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity

/** Lookups shared by the binding delegates. */
object BindingInternals {

    /** The root of the activity's content view (what setContentView set). */
    fun findRootView(activity: ComponentActivity): View =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
}
