/*
 * Marker base type for the one-off events the account-tagging view model posts to its screen.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts;

public abstract class AccountTagEvent {
}
