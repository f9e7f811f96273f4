/*
 * Tracks screen loading metrics per screen name in a LimitedLinkedHashmap created with 5.
 * replaceMetric swaps a placeholder capture in a screen's pipeline buffer for a real one.
 * reportLoadingMetric turns a wrapper's buffers into a metric through its processor. It hands the
 * metric, with the wrapper's milaTiaId, to u_2.i only when the metric passes its own checks and
 * the validator.
 */
package screenloading;

import android.support.v4.media.session.u_2;

import androidx.camera.core.impl.utils.q_2;

import com.instabug.library.util.collections.LimitedLinkedHashmap;

import app.apm.ZeroTimeCapture;

import io.sentry.hints.h_2;

import metrics.UiLoadingMetric;

import pipeline.ProcessorFactory;
import pipeline.ProcessorPipeline;

import com.instabug.apm.screenloading.validator.ScreenLoadingValidator;

public final class ScreenLoadingTracker{
    public final LimitedLinkedHashmap metricsByScreen;
    public final u_2 sessionHandler;
    public final ScreenLoadingValidator validator;
    public final h_2 hub;

    public ScreenLoadingTracker(h_2 hub, u_2 sessionHandler, com.instabug.apm.screenloading.validator.a validator) {
        this.hub = hub;
        this.sessionHandler = sessionHandler;
        this.validator = validator;
        this.metricsByScreen = new LimitedLinkedHashmap(5);
    }

    public final void replaceMetric(String screenName, q_2 newMetric, int slot) {
        ScreenLoadingWrapper metric = (ScreenLoadingWrapper) this.metricsByScreen.get(screenName);
        ProcessorPipeline uiLoadingMetricHandler = metric != null ? metric.uiLoadingMetricHandler : null;
        if (uiLoadingMetricHandler == null) {
            return;
        }
        q_2[] capturedMetricList = uiLoadingMetricHandler.buffers;
        // Only an in-range slot that still holds a ZeroTimeCapture is replaced, so a real capture
        // is never overwritten; with three buffers, slot 3 or -1 is ignored.
        if (slot >= 0 && slot < capturedMetricList.length && (capturedMetricList[slot] instanceof ZeroTimeCapture)) {
            capturedMetricList[slot] = newMetric;
        }
    }

    public final void reportLoadingMetric(ScreenLoadingWrapper screenLoadingMetricHandler) {
        UiLoadingMetric builtMetric;
        ProcessorPipeline uiLoadingMetricHandler = screenLoadingMetricHandler.uiLoadingMetricHandler;
        ProcessorFactory pipeline = uiLoadingMetricHandler.processor;
        // Null when there is no processor, the processor returns null, or startTime or duration is
        // not positive; a duration of 0 drops the metric.
        UiLoadingMetric uiLoadingMetric = (pipeline == null || (builtMetric = pipeline.process(uiLoadingMetricHandler.buffers)) == null || !(builtMetric.startTime > 0L && builtMetric.duration > 0L)) ? null : builtMetric;
        if (uiLoadingMetric == null) {
            return;
        }
        ScreenLoadingValidator screenLoadingValidator = this.validator;
        // A metric the validator rejects is not reported.
        if (!screenLoadingValidator.isValid(uiLoadingMetric)) {
            uiLoadingMetric = null;
        }
        if (uiLoadingMetric == null) {
            return;
        }
        u_2.i(uiLoadingMetric, screenLoadingMetricHandler.milaTiaId);
    }
}
