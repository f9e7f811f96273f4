/*
 * Holds an empty final class that declares no fields or methods.
 */
package com.symero.planyourgramScheduler.screens.login;

public final class LoginPlaceholder {
}
