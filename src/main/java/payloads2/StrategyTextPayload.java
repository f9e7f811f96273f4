/*
 * Wraps a non-null CharSequence. Equality uses the sequence's own equals through
 * Intrinsics.areEqual, and hashing uses its own hashCode.
 */
package payloads2;

import kotlin.jvm.internal.Intrinsics;

public final class StrategyTextPayload {
    public final CharSequence strategyText;

    public StrategyTextPayload(CharSequence strategyText) {
        // A null text throws here, so later calls on strategyText need no null check.
        Intrinsics.checkNotNullParameter(strategyText, "strategyText");
        this.strategyText = strategyText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrategyTextPayload)) {
            return false;
        }
        StrategyTextPayload other = (StrategyTextPayload) obj;
        // String compares by content, but other CharSequence types may compare by identity.
        // Whether two payloads match therefore depends on the kind of text passed in.
        if (!Intrinsics.areEqual(this.strategyText, other.strategyText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.strategyText.hashCode();
    }

    @Override
    public final String toString() {
        return "StrategyTextPayload(strategyText=" + this.strategyText + ")";
    }
}
