/*
 * Adds nothing to WorkspaceViewModel: it passes the data source to the parent constructor, then
 * throws if that source is null.
 */
package com.symero.planyourgramScheduler.screens.main;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.workspace.WorkspaceViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MainWorkspaceViewModel extends WorkspaceViewModel {
    public MainWorkspaceViewModel(DataSource dataSource) {
        super(dataSource);
        Intrinsics.checkNotNullParameter(dataSource, "repository");
    }
}
