package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the ScreenMembersInjector5 overload of the Pexels photos grid.
 */
public abstract class PexelsPhotosFragmentModule {}
