/*
 * Stand-in for com.instabug.library.visualusersteps.UserStepsCapture, a service of the bug-report SDK that
 * ServiceLocator builds; no file in the build calls a member of it yet.
 */
package com.instabug.library.visualusersteps;

public class UserStepsCapture {
}
