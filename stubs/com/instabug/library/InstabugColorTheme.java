/*
 * Stand-in for com.instabug.library.InstabugColorTheme, the bug-report SDK's colour themes.
 */
package com.instabug.library;

public enum InstabugColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
