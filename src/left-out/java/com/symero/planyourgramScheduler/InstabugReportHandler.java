/*
 * Holds a coroutine scope and the PlannApplication, and on each onReport call passes both,
 * together with the report model, straight to PlannApplication$onCreate$1.b.
 */
package com.symero.planyourgramScheduler;

public final class InstabugReportHandler {
    public final kotlinx.coroutines.b0_2 scope;
    public final PlannApplication application;

    public InstabugReportHandler(final kotlinx.coroutines.b0_2 scope, final PlannApplication application) {
        this.scope = scope;
        this.application = application;
    }

    public final void onReport(final com.instabug.library.model.b_2 model) {
        PlannApplication$onCreate$1.b(this.scope, this.application, model);
    }
}
