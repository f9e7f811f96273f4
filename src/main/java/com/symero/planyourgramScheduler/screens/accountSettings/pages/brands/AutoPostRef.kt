/*
 * Exposes the view model's setAccountCanAutoPost as a two-argument function value, passing the Int
 * and Boolean through unchanged on each call.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AutoPostRef(
  receiver: Any,
) : FunctionReferenceImpl(2, receiver, SettingsBrandViewModel::class.java, "setAccountCanAutoPost", "setAccountCanAutoPost(IZ)V", 0), Function2<Int, Boolean, Any?> {
  public override operator fun invoke(p0: Int, p1: Boolean): Unit = (receiver as SettingsBrandViewModel).setAccountCanAutoPost(p0, p1)

}
