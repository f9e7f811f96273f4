/*
 * Value wrapping a CardSelectorType that may be null, since the constructor does not check it.
 * Equality, hash and text all handle the null case.
 */
package payloads2;

import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;

public final class SelectorTypePayload {
    public final CardSelectorType selectorType;

    public SelectorTypePayload(CardSelectorType selectorType) {
        this.selectorType = selectorType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectorTypePayload)) {
            return false;
        }
        SelectorTypePayload other = (SelectorTypePayload) obj;
        // Compared with !=, so payloads are equal only when they hold the same selector object or
        // both hold null.
        if (this.selectorType != other.selectorType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CardSelectorType cardSelectorType = this.selectorType;
        // A null selector hashes to 0, matching the equals rule that two null selectors are equal.
        return cardSelectorType == null ? 0 : cardSelectorType.hashCode();
    }

    @Override
    public final String toString() {
        // A null selector prints as SelectorTypePayload(selectorType=null).
        return "SelectorTypePayload(selectorType=" + this.selectorType + ")";
    }
}
