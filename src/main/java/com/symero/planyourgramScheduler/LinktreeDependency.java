package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the MembersInjector overload of the Linktree links screen.
 */
public abstract class LinktreeDependency {}
