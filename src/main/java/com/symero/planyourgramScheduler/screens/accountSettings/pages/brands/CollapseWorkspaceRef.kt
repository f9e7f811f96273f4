/*
 * Wraps collapseWorkspace on a SettingsBrandViewModel receiver as a one-argument function; invoke
 * casts the stored receiver and forwards the Int.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CollapseWorkspaceRef(
  receiver: Any,
) : FunctionReferenceImpl(1, receiver, SettingsBrandViewModel::class.java, "collapseWorkspace", "collapseWorkspace(I)V", 0), Function1<Int, Any?> {
  public override operator fun invoke(p0: Int): Unit = (receiver as SettingsBrandViewModel).collapseWorkspace(p0)

}
