/*
 * Stand-in for com.instabug.library.visualusersteps.e_2 (P20), the bug-report SDK's repro steps configuration
 * under its merged name, which app.repro.StepsListener extends; no file in the build calls a member of it yet.
 */
package com.instabug.library.visualusersteps;

public interface e_2 {
}
