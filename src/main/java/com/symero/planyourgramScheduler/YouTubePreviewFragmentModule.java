package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the injector overload of its screen.
 */
public abstract class YouTubePreviewFragmentModule {}
