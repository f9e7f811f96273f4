/*
 * Memberless abstract type; as a parameter it selects the CategoriesDialog overload of
 * SocialFragmentMembersInjector.
 */
package com.symero.planyourgramScheduler;

public abstract class CategoriesDialogModule {
}
