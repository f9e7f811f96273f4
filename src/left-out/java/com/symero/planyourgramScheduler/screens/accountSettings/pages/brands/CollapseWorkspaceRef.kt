package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards a collapse of the workspace at the given position to the view model.
 */
internal class CollapseWorkspaceRef(
  receiver: Any,
) : FunctionReferenceImpl(1, receiver, SettingsBrandViewModel::class.java, "onCollapseWorkspace", "onCollapseWorkspace(I)V", 0), Function1<Int, Unit> {
  public override operator fun invoke(p0: Int): Unit = (receiver as SettingsBrandViewModel).onCollapseWorkspace(p0)

}
