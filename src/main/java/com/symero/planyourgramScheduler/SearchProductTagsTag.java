package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the ScreenMembersInjector overload of its screen (the product search).
 */
public abstract class SearchProductTagsTag {}
