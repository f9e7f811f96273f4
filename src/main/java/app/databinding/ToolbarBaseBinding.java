/*
 * abstract base that forwards the root view and binding component to q_2 and keeps twelve toolbar
 * views: two image buttons, a divider, five image views, a LinearLayoutCompat row and three
 * MaterialTextViews, all fixed at construction
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarBaseBinding extends androidx.databinding.q_2 {
    /**
     * a blank final set in the static block, so unlike an inline constant its value is read at run
     * time and a change needs no recompiling of classes that read it
     */
    public static final int DEFAULT_STATE;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton secondButton;
    public final View dividerView;
    public final AppCompatImageView actionIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final AppCompatImageView fifthIcon;
    public final LinearLayoutCompat tabRow;
    public final MaterialTextView statusText;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * arguments bind by position; five AppCompatImageView and three MaterialTextView parameters
     * share types, so a swapped order still compiles
     */
    public ToolbarBaseBinding(final Object bindingComponent, final View view, final AppCompatImageButton backButton, final AppCompatImageButton secondButton, final View dividerView, final AppCompatImageView actionIcon, final AppCompatImageView secondIcon, final AppCompatImageView thirdIcon, final AppCompatImageView fourthIcon, final AppCompatImageView fifthIcon, final LinearLayoutCompat tabRow, final MaterialTextView statusText, final MaterialTextView titleText, final MaterialTextView subtitleText) {
        super(view, 0, bindingComponent);
        this.backButton = backButton;
        this.secondButton = secondButton;
        this.dividerView = dividerView;
        this.actionIcon = actionIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.tabRow = tabRow;
        this.statusText = statusText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
