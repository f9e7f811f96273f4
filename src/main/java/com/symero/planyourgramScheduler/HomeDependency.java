package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the MembersInjector overload of the home screen.
 */
public abstract class HomeDependency {}
