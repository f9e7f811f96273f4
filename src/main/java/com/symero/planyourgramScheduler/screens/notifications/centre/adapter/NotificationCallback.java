package com.symero.planyourgramScheduler.screens.notifications.centre.adapter;

/**
 * Callback passed to notification view holders.
 * Extends {@link NotificationCallbackBase}.
 */
public interface NotificationCallback extends NotificationCallbackBase {}
