package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the ScreenMembersInjector2 overload of the comments grid.
 */
public abstract class CommentsTag {}
