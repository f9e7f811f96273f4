/*
 * Bundles two Material buttons, a nested ProgressBarMediaBinding and a BrandOptionItemView as
 * final references set once by the constructor; it performs no view lookup or null checks, so
 * callers supply every part as it should be kept.
 */
package app.databinding;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.widgets.BrandOptionItemView;

public final class BrandOptionBinding implements j5.a {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ProgressBarMediaBinding itemBinding;
    public final BrandOptionItemView brandOptionView;
    public BrandOptionBinding(final MaterialButton firstButton, final MaterialButton secondButton, final ProgressBarMediaBinding itemBinding, final BrandOptionItemView brandOptionView) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.itemBinding = itemBinding;
        this.brandOptionView = brandOptionView;
    }

}
