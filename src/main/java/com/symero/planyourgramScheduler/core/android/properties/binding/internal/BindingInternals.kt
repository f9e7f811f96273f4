package com.symero.planyourgramScheduler.core.android.properties.binding.internal

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity

object BindingInternals {

    /** The root of the activity's layout: the first child of its content frame, once setContentView ran. */
    @JvmStatic
    fun findRootView(activity: ComponentActivity): View =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /** Calls the binding class's static bind(View), which every generated binding class has. */
    @JvmStatic
    fun <T : Any> bind(bindingClass: Class<T>, view: View): T =
        bindingClass.cast(bindingClass.getMethod("bind", View::class.java).invoke(null, view))!!
}
