/*
 * Holds direct references to the eighteen views of one grid item layout: three cards, five frame
 * layouts, two rows and eight text views. Callers can then reach each view without lookups. A
 * concrete subclass supplies the views through the single constructor. That constructor passes the
 * root view, the first argument and a constant to the superclass, then stores each view in a
 * public final field. Nothing changes after construction, so the fields stay fixed for the
 * binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract, so it is usable only through a subclass that calls the constructor below with the
 * inflated views.
 */
public abstract class GridItemBinding extends androidx.databinding.q_2 {

    public final MaterialCardView firstCard;

    public final FrameLayout firstSlot;

    public final MaterialTextView footerView;

    public final MaterialCardView secondCard;

    public final FrameLayout secondSlot;

    public final MaterialCardView thirdCard;

    public final LinearLayoutCompat leftRow;

    public final LinearLayoutCompat rightRow;

    public final FrameLayout overlaySlot;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView captionView;

    public final MaterialTextView badgeView;

    public final MaterialTextView priceView;

    public final MaterialTextView ratingView;

    public final MaterialTextView countView;

    public final FrameLayout bottomSlot;

    public final FrameLayout topContainer;

    /**
     * Parameter order differs from field order: cards come before slots, slots before rows, and
     * the text views end with footerView. Many parameters share a type, so swapping two of them
     * still compiles but wires the wrong view into a field. Callers must keep this exact order.
     */
    public GridItemBinding(Object localizedError, View rootView, FrameLayout topContainer,
                           MaterialCardView firstCard, MaterialCardView secondCard,
                           MaterialCardView thirdCard,
                           FrameLayout firstSlot, FrameLayout secondSlot,
                           LinearLayoutCompat leftRow, LinearLayoutCompat rightRow,
                           FrameLayout bottomSlot, FrameLayout overlaySlot,
                           MaterialTextView titleView,
                           MaterialTextView subtitleView,
                           MaterialTextView captionView,
                           MaterialTextView badgeView,
                           MaterialTextView priceView,
                           MaterialTextView ratingView,
                           MaterialTextView countView, MaterialTextView footerView) {
        // The superclass receives the root view first and the incoming first argument last.
        super(rootView,0, localizedError);
        this.topContainer = topContainer;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.bottomSlot = bottomSlot;
        this.overlaySlot = overlaySlot;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.badgeView = badgeView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.countView = countView;
        this.footerView = footerView;
    }

}
