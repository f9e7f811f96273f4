package com.symero.planyourgramScheduler.screens.notifications.centre.adapter;

/**
 * Base callback interface for notification view holders. Extended by {@link NotificationCallback}.
 */
public interface NotificationCallbackBase {}
