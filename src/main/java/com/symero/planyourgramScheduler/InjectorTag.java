package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the ScreenMembersInjector overload of the reply list's screen.
 */
public abstract class InjectorTag {}
