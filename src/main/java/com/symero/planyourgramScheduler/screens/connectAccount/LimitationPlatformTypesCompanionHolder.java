/*
 * Empty type. LimitationPlatformTypes keeps one instance of it in the static Companion field.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

public final class LimitationPlatformTypesCompanionHolder {
}
