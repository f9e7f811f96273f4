/*
 * Turns monitoring callbacks and error events into updates of a single mutable SrAnalytics and
 * forwards each update to the data store. Each handler first mutates currentData through a
 * function object, then enqueues SrAnalytics.copy of it rather than the live instance. When
 * currentData is null nothing is mutated or enqueued. The data store must be a NorlaVoDataStore,
 * since every enqueue casts to it.
 */
package com.instabug.library.norlavo.monitoring;

import analytics.Event;
import analytics.ErrorEvent;
import configurations.ConfigurationsProvider;
import kotlin.jvm.functions.Function1;
import logging.LogEntry;

public final class NorlaVoEventHandler implements MonitoringListener {

    public final MonitoringDataStore dataStore;

    /**
     * Public and never assigned in this class; while it is null every handler does nothing.
     */
    public SrAnalytics currentData;

    public final ConfigurationsProvider configurationsProvider;

    public NorlaVoEventHandler(MonitoringDataStore dataStore, ConfigurationsProvider configurationsProvider) {
        this.dataStore = dataStore;
        this.configurationsProvider = configurationsProvider;
    }

    @Override
    public final void onEvent(Object eventObject) {
        SrAnalytics data;
        Event event = (Event) eventObject;
        // Only ErrorEvent is handled; other events are ignored.
        if (event instanceof ErrorEvent) {
            data = this.currentData;
            // With configurations disabled the error is neither recorded nor enqueued.
            if (!this.configurationsProvider.isEnabled()) {
                data = null;
            }
            // A null errors list also skips recording and enqueueing.
            if (data != null && (data.errors != null)) {
                data.errors.add(((ErrorEvent) event).errorCode);
                data = this.currentData;
                if (data != null) {
                    SrAnalytics copy = SrAnalytics.copy(data);
                    ((NorlaVoDataStore) this.dataStore).enqueue(copy);
                }
            }
        }
    }

    @Override
    public final void onSessionUpdated(LogEntry log, int option) {
        Function1 function1;
        SrAnalytics updated;
        // 160 is bits 128 and 32: option 32 runs only the log counter, option 128 or 160 also runs
        // the dropped-hits mutator, and option 64 returns at once.
        if ((option & 160) <= 0) {
            return;
        }
        function1 = new LogTypeCounter(log);
        updated = this.currentData;
        if (updated != null) {
            function1.invoke(updated);
        }
        // The dropped-hits counter is wrapped in a ConditionalMutator that receives the full
        // option value.
        DroppedHitsCounter droppedHitsCounter = DroppedHitsCounter.INSTANCE;
        if ((option & 128) > 0) {
            Function1 m = new ConditionalMutator(option, droppedHitsCounter);
            updated = this.currentData;
            if (updated != null) {
                m.invoke(updated);
            }
        }

        updated = this.currentData;
        if (updated != null) {
            SrAnalytics copy = SrAnalytics.copy(updated);
            ((NorlaVoDataStore) this.dataStore).enqueue(copy);
        }
    }

     /**
      * Applies settings through FeatureFlagsMutator with no option gating, then enqueues a copy.
      */
     public final void applyUpdate(MonitoringSettings cacheResult) {
         Function1 function1;
         SrAnalytics updated;
         function1 = new FeatureFlagsMutator(cacheResult);
         updated = this.currentData;
         if (updated != null) {
             function1.invoke(updated);
         }

         updated = this.currentData;
         if (updated != null) {
             SrAnalytics copy = SrAnalytics.copy(updated);
             ((NorlaVoDataStore) this.dataStore).enqueue(copy);
         }
     }

    @Override
    public final void onError(Throwable throwable) {
        Throwable error = throwable;
        // A null throwable returns before anything is enqueued.
        if (error == null) {
            return;
        }
        NorlaVoException exc = null;
        Throwable cause = error.getCause();

        // Uses the innermost NorlaVoException in the cause chain, if any.
        if (cause != null) {
            // Later matches overwrite earlier ones, so the deepest NorlaVoException wins;
            // otherwise the top-level error is checked itself.
            do {
                if (cause instanceof NorlaVoException) {
                    error = cause;
                }
                cause = cause.getCause();
            } while (cause != null);
        }

        if (error instanceof NorlaVoException) {
            exc = (NorlaVoException) error;
        }

        // Example: an IOException caused by NorlaVoException A, itself caused by NorlaVoException
        // B, tags the data with B.
        if (exc != null) {
            Function1 m = new SessionTagMutator(exc);
            SrAnalytics current = this.currentData;
            if (current != null) {
                m.invoke(current);
            }
        }
        // A copy is enqueued even when no NorlaVoException was found.
        SrAnalytics current = this.currentData;
        if (current != null) {
            SrAnalytics copy = SrAnalytics.copy(current);
            ((NorlaVoDataStore) this.dataStore).enqueue(copy);
        }
    }

    @Override
    public final void onProgress(int option) {
        Function1 function1;
        SrAnalytics updated;
        // Same gating as onSessionUpdated: option 32 only counts a screenshot, and any option with
        // bit 128 also runs the dropped-batches mutator.
        if ((option & 160) <= 0) {
            return;
        }
        function1 = ScreenshotCounter.INSTANCE;
        updated = this.currentData;
        if (updated != null) {
            function1.invoke(updated);
        }
        DroppedBatchesCounter droppedBatchesCounter = DroppedBatchesCounter.INSTANCE;
        if ((option & 128) > 0) {
            Function1 m = new ConditionalMutator(option, droppedBatchesCounter);
            updated = this.currentData;
            if (updated != null) {
                m.invoke(updated);
            }
        }
        updated = this.currentData;
        if (updated != null) {
            SrAnalytics copy = SrAnalytics.copy(updated);
            ((NorlaVoDataStore) this.dataStore).enqueue(copy);
        }
    }
}
