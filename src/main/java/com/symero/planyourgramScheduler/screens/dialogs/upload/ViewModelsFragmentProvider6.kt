package com.symero.planyourgramScheduler.screens.dialogs.upload

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view-model owner
class ViewModelsFragmentProvider6(
  private val fragment: Fragment
) : () -> Fragment {
  /**
   * Returns the same fragment on every call, so all view-models resolved through it share that
   * fragment's scope.
   */
  override fun invoke(): Fragment = fragment
}
