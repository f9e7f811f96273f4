/*
 * Stand-in for R8's name com.instabug.library.u_2 (in no file): the marker of the bug-report SDK's own
 * activities, on which the SDK puts none of its invocation views and traces nothing.
 */
package com.instabug.library;

public interface u_2 {
}
