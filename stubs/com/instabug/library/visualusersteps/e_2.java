/*
 * Stand-in for com.instabug.library.visualusersteps.e_2 (P20), the bug-report SDK's repro steps configuration
 * under its merged name, which app.repro.StepsListener extends. Its members as analytics/ReproStepsAnalyticsCollector
 * reads them: whether the flow of actions (user steps) is on, the repro steps mode (1 or another), whether the flow
 * of actions' mode is on, whether media (screenshots) are collected, and whether the common analytics' counters are
 * reported with the repro steps' codes. Nothing in the build makes one yet.
 */
package com.instabug.library.visualusersteps;

public interface e_2 {
    boolean e();

    int c();

    boolean j();

    boolean b();

    boolean f();
}
