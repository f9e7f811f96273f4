/*
 * Immutable value describing a strategy badge: its text, background colour and text colour
 * resource, with value equality and a readable toString.
 */
package app.grid;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyInfo {

    public final int backColor;

    /**
     * Held as a CharSequence, though the constructor takes a String. hashCode dereferences it, so
     * a null text can be compared by equals but not hashed.
     */
    public final CharSequence text;

    public final int textColorRes;

    public StrategyInfo(String text, int backColor, int textColorRes) {
        this.text = text;
        this.backColor = backColor;
        this.textColorRes = textColorRes;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrategyInfo)) {
            return false;
        }
        StrategyInfo strategyInfo = (StrategyInfo) other;
        return Intrinsics.areEqual(this.text, strategyInfo.text) && this.backColor == strategyInfo.backColor && this.textColorRes == strategyInfo.textColorRes;
    }

    public final int hashCode() {
        return Integer.hashCode(this.textColorRes) + i_2.b(this.backColor, this.text.hashCode() * 31, 31);
    }

    /**
     * The labels use strategy-prefixed names rather than the field names.
     */
    public final String toString() {
        StringBuilder sbU = new StringBuilder("Strategy(strategyText=").append((Object) this.text)
                .append(", strategyBackColor=").append(this.backColor).append(", strategyTextColorRes=");
        return sbU.append(this.textColorRes).append(')').toString();
    }
}
