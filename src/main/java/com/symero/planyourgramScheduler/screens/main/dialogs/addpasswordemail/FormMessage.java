/*
 * Abstract base, with no members, for the form error message types.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail;

public abstract class FormMessage {
}
