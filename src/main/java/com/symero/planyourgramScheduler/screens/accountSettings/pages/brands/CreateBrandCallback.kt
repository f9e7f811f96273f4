/*
 * Opens the brand dialog in UPDATE mode from a two-Int callback.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.StateType
import kotlin.jvm.internal.Lambda

internal class CreateBrandCallback(
  private val fragment: SettingsBrandsFragment,
) : Lambda<Unit>(2), Function2<Int, Int, Unit> {
  public override operator fun invoke(p0: Int, p1: Int) {
    // The arguments go in swapped: p1 becomes newInstance's second parameter and p0 its third, so
    // their order must not be changed.
    CreateBrandDialog.newInstance(StateType.UPDATE, p1, p0).show(fragment.getParentFragmentManager(), "")
  }
}
