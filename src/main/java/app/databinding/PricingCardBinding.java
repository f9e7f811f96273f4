/*
 * Abstract base for a pricing card layout. It stores the card, its top FrameLayout and the current
 * and free labels, and passes the root view and binding component on to q_2. Parameter order
 * matters to callers: textCurrent comes before textFree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.q_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PricingCardBinding extends q_2 {

    public final MaterialCardView cardView;

    public final FrameLayout layoutTop;

    public final MaterialTextView textCurrent;

    public final MaterialTextView textFree;

    public PricingCardBinding(
            Object bindingComponent,
            View view,
            MaterialCardView cardView,
            FrameLayout layoutTop,
            MaterialTextView textCurrent,
            MaterialTextView textFree) {
        super(view, 0, bindingComponent);
        this.cardView = cardView;
        this.layoutTop = layoutTop;
        this.textCurrent = textCurrent;
        this.textFree = textFree;
    }
}
