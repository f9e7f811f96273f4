/*
 * Memberless abstract type; as a parameter it selects SocialFragmentMembersInjector's
 * IndustriesDialog overload, mode 8.
 */
package com.symero.planyourgramScheduler;

public abstract class IndustriesDialogModule {
}
