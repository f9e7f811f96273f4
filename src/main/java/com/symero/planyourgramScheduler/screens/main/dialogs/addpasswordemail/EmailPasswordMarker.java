/*
 * Declares no members, so it only marks types that implement it.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail;

public interface EmailPasswordMarker {
}
