package com.symero.planyourgramScheduler.core.android.properties.binding

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the activity's content view on first read (after setContentView) and keeps the binding.
 */
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(bind: (View) -> T): ReadOnlyProperty<A, T> =
    object : ReadOnlyProperty<A, T> {
        private var binding: T? = null

        override fun getValue(thisRef: A, property: KProperty<*>): T =
            binding ?: bind(thisRef.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).also { binding = it }
    }

/**
 * Binds the fragment's view on read; a new view (after the old one was destroyed) is bound anew.
 */
fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(bind: (View) -> T): ReadOnlyProperty<F, T> =
    object : ReadOnlyProperty<F, T> {
        private var binding: T? = null

        override fun getValue(thisRef: F, property: KProperty<*>): T {
            val view = thisRef.requireView()
            return binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
        }
    }
