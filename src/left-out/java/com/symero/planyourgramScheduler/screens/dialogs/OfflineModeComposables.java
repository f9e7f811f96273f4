package com.symero.planyourgramScheduler.screens.dialogs;

public abstract class OfflineModeComposables {
    /**
     * A shared composable lambda held in a static field, so it is created once per process.
     */
    public static final androidx.compose.runtime.internal.a offlineModeDialogContent =
        new androidx.compose.runtime.internal.a(
            624820887,
            ComposableSingletons$OfflineModeDialogKt$lambda_1$1.INSTANCE, false);
}
