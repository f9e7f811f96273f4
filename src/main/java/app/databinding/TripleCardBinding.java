/*
 * Groups three nested BenefitTextBaseBinding instances, for left, center and right positions,
 * under one root view.
 */
package app.databinding;

import android.view.View;

public abstract class TripleCardBinding extends androidx.databinding.q_2 {

    public static final int DEFAULT_VALUE;

    public final BenefitTextBaseBinding leftSlot;

    public final BenefitTextBaseBinding centerSlot;

    public final BenefitTextBaseBinding rightSlot;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes the root, a constant and the first argument to the superclass, then stores the three
     * nested bindings as given, with no null checks.
     */
    public TripleCardBinding(Object _bindingComponent, View _root,
                             BenefitTextBaseBinding leftSlot,
                             BenefitTextBaseBinding centerSlot, BenefitTextBaseBinding rightSlot) {
        super(_root,3, _bindingComponent);
        this.leftSlot = leftSlot;
        this.centerSlot = centerSlot;
        this.rightSlot = rightSlot;
    }

}
