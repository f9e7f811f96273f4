package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the MembersInjector overload of the impulse offer dialog.
 */
public abstract class ImpulseOfferDependency {}
