/*
 * keeps a card's root layout, avatar image and three text views as final public fields, each set
 * once by the constructor
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding implements j5.a {
    public final ConstraintLayout cardLayout;
    public final AppCompatImageView avatarView;
    public final TextView nameView;
    public final TextView detailView;
    public final TextView timeView;

    /**
     * stores each argument unchecked; the three TextView parameters share a type, so a swapped
     * order still compiles
     */
    public CardBinding(final ConstraintLayout cardLayout, final AppCompatImageView avatarView, final TextView nameView, final TextView detailView, final TextView timeView) {
        this.cardLayout = cardLayout;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.detailView = detailView;
        this.timeView = timeView;
    }
}
