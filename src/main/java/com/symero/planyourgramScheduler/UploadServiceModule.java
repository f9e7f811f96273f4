/*
 * Memberless abstract type; as a parameter it selects ScreenMembersInjector3's UploadService
 * overload, mode 5.
 */
package com.symero.planyourgramScheduler;

public abstract class UploadServiceModule {
}
