/*
 * Holds what rating dialog detection shares: the detection and session configurations, an
 * executor, and a feature provider fixed to IntegrityChecker.INSTANCE. customApiTimestamp is set
 * by RatingDialogRunnable when the custom rating API is called. GatedTaskRunnable reads the same
 * two enabled flags before running work.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.facebook.appevents.integrity.IntegrityChecker;
import com.instabug.library.sessionV3.configurations.BaseSessionConfigurations;
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfigurations;
import com.instabug.library.sessionV3.configurations.SessionConfigurations;

import java.util.concurrent.Executor;

import session.data.IntegrityHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogController {

    // timestamp of the last custom rating dialog API call
    public Long customApiTimestamp;

    public final IntegrityHelper featureProvider;
    public final RatingDialogDetectionConfigurations ratingDialogConfigs;
    /**
     * The field is declared as the base type, but the constructor only accepts
     * SessionConfigurations, so casts back to that type elsewhere hold.
     */
    public final BaseSessionConfigurations sessionConfigurations;
    public final Executor executor;

    public RatingDialogController(RatingDialogDetectionConfigurations ratingDialogConfigurations, SessionConfigurations sessionConfigurations, Executor executor) {
        // Assigned before the null checks, so it is set even when a check then throws.
        featureProvider = IntegrityChecker.INSTANCE;
        Intrinsics.checkNotNullParameter(ratingDialogConfigurations, "rateDetectionConfigurations");
        Intrinsics.checkNotNullParameter(sessionConfigurations, "sessionConfigurations");
        this.ratingDialogConfigs = ratingDialogConfigurations;
        this.sessionConfigurations = sessionConfigurations;
        this.executor = executor;
    }

    /**
     * The three conditions short-circuit in order. For example, with sessions disabled this
     * returns false without reading either rating setting.
     */
    public final boolean shouldShowRatingDialog() {
        return ((SessionConfigurations) sessionConfigurations).isEnabled()
                && ratingDialogConfigs.isEnabled()
                && ratingDialogConfigs.getShowRatingDialog();
    }

}
