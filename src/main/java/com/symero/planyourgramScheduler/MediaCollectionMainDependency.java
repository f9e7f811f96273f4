package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the MembersInjector overload of the media collections screen.
 */
public abstract class MediaCollectionMainDependency {}
