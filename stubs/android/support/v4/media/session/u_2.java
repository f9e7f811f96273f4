/*
 * Stand-in for android.support.v4.media.session.u_2, R8's merged name of the bug-report SDK's APM core pieces (not
 * served, in no file). Of it, what screenloading/ScreenLoadingTracker uses: the locator's instance it keeps
 * (com.instabug.apm.di.f_2.j()) and the static i, a screen's loading metric reported to its UI trace, kept by the
 * trace's id in the UI traces repository (app.milatia.MilaTiaDependencies').
 */
package android.support.v4.media.session;

import app.milatia.MilaTiaDependencies;
import metrics.UiLoadingMetric;

public final class u_2 {
    public static void i(UiLoadingMetric metric, long milaTiaId) {
        MilaTiaDependencies.milaTiaRepository.d(milaTiaId, metric);
    }
}
