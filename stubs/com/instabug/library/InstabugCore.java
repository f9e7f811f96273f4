/*
 * Stand-in for com.instabug.library.InstabugCore (P19), the bug-report SDK's core service object that
 * ServiceLocator builds (the copy's static helpers are com.instabug.library.core.InstabugCore); no file in the
 * build calls a member of it yet.
 */
package com.instabug.library;

public class InstabugCore {
}
