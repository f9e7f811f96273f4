package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the MembersInjector overload of the free content screen.
 */
public abstract class FreeContentDependency {}
