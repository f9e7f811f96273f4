/*
 * Value pairing a loading pipeline with a milaTiaId, equal to another wrapper only when both parts
 * match.
 */
package screenloading;

import androidx.compose.animation.i_2;

import pipeline.ProcessorPipeline;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenLoadingWrapper {
    public final long milaTiaId;
    public final ProcessorPipeline uiLoadingMetricHandler;

    public ScreenLoadingWrapper(ProcessorPipeline uiLoadingMetricHandler, long milaTiaId) {
        this.uiLoadingMetricHandler = uiLoadingMetricHandler;
        this.milaTiaId = milaTiaId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenLoadingWrapper)) {
            return false;
        }
        ScreenLoadingWrapper other2 = (ScreenLoadingWrapper) other;
        // Intrinsics.areEqual compares with equals and accepts null pipelines.
        if (Intrinsics.areEqual(this.uiLoadingMetricHandler, other2.uiLoadingMetricHandler)) {
            return this.milaTiaId == other2.milaTiaId;
        }
        return false;
    }

    public final int hashCode() {
        // Unlike equals, this needs a non-null pipeline. A pipeline hash of 2 and an id of 5 give
        // 2 * 31 + 5 = 67.
        int hashCode = this.uiLoadingMetricHandler.hashCode() * 31;
        return Long.hashCode(this.milaTiaId) + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ScreenLoadingWrapper(uiLoadingMetricHandler=");
        sb.append(this.uiLoadingMetricHandler);
        sb.append(", milaTiaId=");
        // Yields ScreenLoadingWrapper(uiLoadingMetricHandler=..., milaTiaId=...), with i_2.t given
        // the id and the closing parenthesis.
        return i_2.t(sb, this.milaTiaId, ')');
    }
}
