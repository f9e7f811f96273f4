/*
 * Stand-in for com.instabug.library.tracking.ActivityTracker (P19), the bug-report SDK's activity tracker that
 * ServiceLocator holds; no file in the build calls a member of it.
 */
package com.instabug.library.tracking;

public class ActivityTracker {
}
