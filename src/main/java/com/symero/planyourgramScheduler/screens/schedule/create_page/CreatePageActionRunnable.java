/*
 * Runs one of three deferred actions, chosen by an int code. It casts the untyped target to the
 * type that the chosen action expects.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePageActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public CreatePageActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        Object target = this.target;
        // Codes 0 and 1 expect a CreatePageActivity. Any other code expects a DropdownHelper, so a
        // target of the wrong type fails with ClassCastException.
        switch (action) {
            case 0:
                ObserveLambda28.Companion.scrollToSection((CreatePageActivity) target);
                return;
            case 1:
                CreatePageObserveLambda32.Companion.resetFocus((CreatePageActivity) target);
                return;
            default:
                DropdownHelper dropdownHelper = (DropdownHelper) target;
                Intrinsics.checkNotNullParameter(dropdownHelper, "this$0");
                // Restores the background with true and clears the showing flag, which marks the
                // popup as closed.
                dropdownHelper.applyBackground(true);
                dropdownHelper.isPopupShowing = false;
                return;
        }
    }
}
