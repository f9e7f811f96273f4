package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the MembersInjector overload of the hashtags screen.
 */
public abstract class HashtagsDependency {}
