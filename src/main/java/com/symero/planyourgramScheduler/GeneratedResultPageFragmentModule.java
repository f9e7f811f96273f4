/*
 * Memberless abstract type; as a parameter it selects SocialFragmentMembersInjector's
 * GeneratedResultPageFragment overload, mode 7.
 */
package com.symero.planyourgramScheduler;

public abstract class GeneratedResultPageFragmentModule {
}
