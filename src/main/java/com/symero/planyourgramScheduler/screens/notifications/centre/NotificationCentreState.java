/*
 * Common base for notification-centre states such as LoadingState, EmptyState and LimitState; it
 * declares no members.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

public abstract class NotificationCentreState {}
