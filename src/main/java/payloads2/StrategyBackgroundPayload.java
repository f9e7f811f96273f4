/*
 * Immutable value holding one int, strategyBackColor. equals compares the int, and hashCode
 * returns it unchanged through Integer.hashCode.
 */
package payloads2;

public final class StrategyBackgroundPayload {
    public final int strategyBackColor;

     /**
      * Any int is accepted; no range is checked.
      */
     public StrategyBackgroundPayload(int strategyBackColor) {
        this.strategyBackColor = strategyBackColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrategyBackgroundPayload)) {
            return false;
        }
        StrategyBackgroundPayload other = (StrategyBackgroundPayload) obj;
        if (this.strategyBackColor != other.strategyBackColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a payload holding 5 hashes to 5.
        return Integer.hashCode(this.strategyBackColor);
    }

    @Override
    public final String toString() {
        // Prints the raw int, for example StrategyBackgroundPayload(strategyBackColor=5).
        StringBuilder sb = new StringBuilder("StrategyBackgroundPayload(strategyBackColor=");
        sb.append(this.strategyBackColor);
        sb.append(')');
        return sb.toString();
    }
}
