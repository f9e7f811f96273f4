package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.sessionV3.configurations.BaseSessionConfigurations;
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations;
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfigurations;
import com.instabug.library.sessionV3.configurations.SessionConfigurations;

import java.util.concurrent.Executor;

import features.FeatureProvider;

public final class RatingDialogController {

    // timestamp of the last custom rating dialog API call
    public Long customApiTimestamp;

    public final FeatureProvider featureProvider;
    public final RateDetectionConfigurations ratingDialogConfigs;
    public final BaseSessionConfigurations sessionConfigurations;
    public final Executor executor;

    public RatingDialogController(RatingDialogDetectionConfigurations ratingDialogConfigurations, SessionConfigurations sessionConfigurations, Executor executor) {
        // The provider comes from a static field and is not a constructor argument.
        featureProvider = com.facebook.appevents.integrity.c_2.f;
        io.sentry.util.a.p(ratingDialogConfigurations, "rateDetectionConfigurations");
        io.sentry.util.a.p(sessionConfigurations, "sessionConfigurations");
        this.ratingDialogConfigs = ratingDialogConfigurations;
        this.sessionConfigurations = sessionConfigurations;
        // The executor is not null-checked, unlike the two configurations.
        this.executor = executor;
    }

    /**
     * All three must hold; the flag is read only when both enable switches are on, because &&
     * stops at the first false value.
     */
    public final boolean shouldShowRatingDialog() {
        return ((SessionConfigurations) sessionConfigurations).isEnabled()
                && ((RatingDialogDetectionConfigurations) ratingDialogConfigs).isEnabled()
                && (Boolean) RatingDialogDetectionConfigurations.showRatingDialogFlag.getValue(ratingDialogConfigs,
                        RatingDialogDetectionConfigurations.delegatedProperties[1]);
    }

}
