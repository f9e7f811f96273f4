/*
 * Stand-in for com.instabug.library.sessionprofiler.c_2, R8's merged name (in no file, not served) of
 * the bug-report SDK's session profiler repository, which app/session4/RepositoryHolder takes; no
 * member is called.
 */
package com.instabug.library.sessionprofiler;

public class c_2 {
}
