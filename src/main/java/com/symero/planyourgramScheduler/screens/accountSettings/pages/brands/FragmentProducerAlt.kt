/*
 * A function value that returns the same fragment given at construction on every call, holding no
 * other state.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProducerAlt(
  private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
  override operator fun invoke(): Fragment {
    return fragment
  }
}
