/*
 * Companion type for WhatsNewType; it declares no members.
 */
package com.symero.planyourgramScheduler.screens.whatsNew;

public final class WhatsNewTypeCompanion {
}
