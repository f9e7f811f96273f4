/*
 * Memberless abstract type; as a parameter it selects SocialFragmentMembersInjector's TonesDialog
 * overload, mode 10.
 */
package com.symero.planyourgramScheduler;

public abstract class TonesDialogModule {
}
