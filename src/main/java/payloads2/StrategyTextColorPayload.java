/*
 * Immutable value holding one int, strategyTextColorRes, and compared and hashed by that int
 * alone.
 */
package payloads2;

public final class StrategyTextColorPayload {
    public final int strategyTextColorRes;

    /**
     * Accepts any int; nothing checks that it names a resource.
     */
    public StrategyTextColorPayload(int strategyTextColorRes) {
        this.strategyTextColorRes = strategyTextColorRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrategyTextColorPayload)) {
            return false;
        }
        StrategyTextColorPayload other = (StrategyTextColorPayload) obj;
        if (this.strategyTextColorRes != other.strategyTextColorRes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a payload holding 7 hashes to 7 and equal
        // payloads always hash alike.
        return Integer.hashCode(this.strategyTextColorRes);
    }

    @Override
    public final String toString() {
        // Prints the raw int, for example StrategyTextColorPayload(strategyTextColorRes=7).
        StringBuilder sb = new StringBuilder("StrategyTextColorPayload(strategyTextColorRes=");
        sb.append(this.strategyTextColorRes);
        sb.append(')');
        return sb.toString();
    }
}
