/*
 * Defines an empty final class; SignedType keeps one shared instance.
 */
package com.symero.planyourgramScheduler.screens.login;

public final class SignedTypeCompanion {
}
