/*
 * Supplies the fragment's view-lifecycle coroutine scope, reading viewLifecycleOwner at call time,
 * so it must be invoked while the fragment has a view.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

internal class WorkspaceAdapterScope(
  private val fragment: SettingsBrandsFragment,
) : Lambda<CoroutineScope>(0), Function0<CoroutineScope> {
  override operator fun invoke(): CoroutineScope {
    return fragment.viewLifecycleOwner.lifecycleScope
  }
}
