/*
 * Memberless abstract type; as a parameter it selects SocialFragmentMembersInjector's
 * SocialStartersFragment overload, mode 9.
 */
package com.symero.planyourgramScheduler;

public abstract class SocialStartersFragmentModule {
}
