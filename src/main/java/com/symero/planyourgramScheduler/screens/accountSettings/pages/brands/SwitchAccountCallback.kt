/*
 * Forwards the chosen Int to switchAccount on the fragment's workspace view model, reading that
 * view model anew on each call.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import kotlin.jvm.internal.Lambda

internal class SwitchAccountCallback(
  private val fragment: SettingsBrandsFragment,
) : Lambda<Unit>(1), Function1<Int, Unit> {
  public override operator fun invoke(p0: Int) {
    fragment.workspaceViewModel.switchAccount(p0)
  }
}
