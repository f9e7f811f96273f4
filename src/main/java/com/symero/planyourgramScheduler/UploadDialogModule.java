/*
 * Memberless abstract type; as a parameter it selects ScreenMembersInjector3's UploadDialog
 * overload, mode 4.
 */
package com.symero.planyourgramScheduler;

public abstract class UploadDialogModule {
}
