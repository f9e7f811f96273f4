/*
 * Immutable set of six flags for one subscription choice: whether it is current, whether its
 * monthly and annual periods are active, and which of monthly, annual or general is selected. The
 * masked constructor and withSelectionFlags build new values from bit masks instead of mutating
 * one. Equality and hash look only at the two active flags, so selection changes never make two
 * values unequal.
 */
package app.subscription2;

public final class OfferSelection {
    public final boolean isCurrent;
    public final boolean isMonthlyActive;
    public final boolean isAnnuallyActive;
    public final boolean isMonthlySelected;
    public final boolean isAnnuallySelected;
    public final boolean isGenerallySelected;

    // Bits 2 and 4 of the mask reset the active flags to false.
    public OfferSelection(
            boolean isCurrent,
            boolean isMonthlyActive,
            boolean isAnnuallyActive,
            int mask
    ) {
        // Examples: mask 0 keeps both active flags as passed and mask 6 clears both. Other bits
        // such as 1 have no effect, isCurrent is always taken as passed, and the three selected
        // flags always start false.
        this(isCurrent, (mask & 2) != 0 ? false : isMonthlyActive, (mask & 4) != 0 ? false : isAnnuallyActive,
                false, false, false);
    }

    public OfferSelection(
            boolean isCurrent,
            boolean isMonthlyActive,
            boolean isAnnuallyActive,
            boolean isMonthlySelected,
            boolean isAnnuallySelected,
            boolean isGenerallySelected
    ) {
        this.isCurrent = isCurrent;
        this.isMonthlyActive = isMonthlyActive;
        this.isAnnuallyActive = isAnnuallyActive;
        this.isMonthlySelected = isMonthlySelected;
        this.isAnnuallySelected = isAnnuallySelected;
        this.isGenerallySelected = isGenerallySelected;
    }

    // A set bit of the mask keeps the existing value; the first three flags otherwise become false.
    public static OfferSelection withSelectionFlags(
            OfferSelection offerSelection,
            boolean isMonthlySelected,
            boolean isAnnuallySelected,
            boolean isGenerallySelected,
            int mask
    ) {
        // Bits 1, 2 and 4 guard the first three fields, and bits 8, 0x10 and 0x20 guard the last
        // three, which take the arguments when their bit is clear. Mask 7 keeps current and active
        // state while replacing all three selected flags, and mask 0x3F returns a field-for-field
        // copy of the input, ignoring the arguments.
        boolean newCurrent = (mask & 1) != 0 ? offerSelection.isCurrent : false;
        boolean newMonthlyActive = (mask & 2) != 0 ? offerSelection.isMonthlyActive : false;
        boolean newAnnuallyActive = (mask & 4) != 0 ? offerSelection.isAnnuallyActive : false;
        boolean newMonthlySelected = (mask & 8) != 0 ? offerSelection.isMonthlySelected : isMonthlySelected;
        boolean newAnnuallySelected = (mask & 0x10) != 0 ? offerSelection.isAnnuallySelected : isAnnuallySelected;
        boolean newGenerallySelected = (mask & 0x20) != 0 ? offerSelection.isGenerallySelected : isGenerallySelected;
        return new OfferSelection(
                newCurrent,
                newMonthlyActive,
                newAnnuallyActive,
                newMonthlySelected,
                newAnnuallySelected,
                newGenerallySelected
        );
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OfferSelection)) {
            return false;
        }

        final OfferSelection offerSelection = (OfferSelection) object;
        // isCurrent and the three selected flags are not compared, so values differing only in
        // them are equal.
        if (this.isMonthlyActive == offerSelection.isMonthlyActive &&
                this.isAnnuallyActive == offerSelection.isAnnuallyActive) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums Boolean.hashCode of the two compared flags, 1231 for true and 1237 for false, so
        // monthly active alone gives 1231 + 1237 = 2468, the same as annual active alone.
        int result = Boolean.hashCode(this.isMonthlyActive);
        result = result + Boolean.hashCode(this.isAnnuallyActive);
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OfferSelection(");

        stringBuilder.append("isCurrent=");
        stringBuilder.append(this.isCurrent);
        stringBuilder.append(", ");

        stringBuilder.append("isMonthlyActive=");
        stringBuilder.append(this.isMonthlyActive);
        stringBuilder.append(", ");

        stringBuilder.append("isAnnuallyActive=");
        stringBuilder.append(this.isAnnuallyActive);
        stringBuilder.append(", ");

        stringBuilder.append("isMonthlySelected=");
        stringBuilder.append(this.isMonthlySelected);
        stringBuilder.append(", ");

        stringBuilder.append("isAnnuallySelected=");
        stringBuilder.append(this.isAnnuallySelected);
        stringBuilder.append(", ");

    	stringBuilder.append("isGenerallySelected=");
    	stringBuilder.append(this.isGenerallySelected);

    	stringBuilder.append(')');
    	return stringBuilder.toString();
    }
}
