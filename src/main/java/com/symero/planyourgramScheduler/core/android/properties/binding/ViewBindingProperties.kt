package com.symero.planyourgramScheduler.core.android.properties.binding

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.symero.planyourgramScheduler.core.android.properties.binding.internal.BindingInternals
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the activity's content view on first read (after setContentView) and keeps the binding.
 */
fun <A : ComponentActivity, T : Any> A.viewBinding(bind: (View) -> T): ReadOnlyProperty<A, T> =
    object : ReadOnlyProperty<A, T> {
        private var binding: T? = null

        override fun getValue(thisRef: A, property: KProperty<*>): T =
            binding ?: bind(BindingInternals.findRootView(thisRef)).also { binding = it }
    }

/**
 * Binds the fragment's view on read; a new view (after the old one was destroyed) is bound anew.
 */
fun <F : Fragment, T : Any> F.viewBindingFragment(bind: (View) -> T): ReadOnlyProperty<F, T> =
    object : ReadOnlyProperty<F, T> {
        private var binding: T? = null
        private var boundView: View? = null

        override fun getValue(thisRef: F, property: KProperty<*>): T {
            val view = thisRef.requireView()
            if (view !== boundView) {
                binding = bind(view)
                boundView = view
            }
            return binding!!
        }
    }

/** The same, for a fragment's view. */
fun <F : Fragment, T : Any> F.viewBinding(bind: (View) -> T): ReadOnlyProperty<F, T> = viewBindingFragment(bind)

fun <A : ComponentActivity, T : Any> A.viewBindingActivity(bind: (View) -> T): ReadOnlyProperty<A, T> = viewBinding(bind)

/** Binds through the binding class's own bind(View). */
inline fun <reified T : Any> ComponentActivity.viewBinding(): ReadOnlyProperty<ComponentActivity, T> =
    viewBinding { BindingInternals.bind(T::class.java, it) }

inline fun <reified T : Any> ComponentActivity.viewBindingActivity(): ReadOnlyProperty<ComponentActivity, T> =
    viewBinding<T>()

inline fun <reified T : Any> Fragment.viewBindingFragment(): ReadOnlyProperty<Fragment, T> =
    viewBindingFragment { BindingInternals.bind(T::class.java, it) }
